package app.network;

import Z8.e_2;

import com.beltera.domain.model.data.DataCreateAlarm;
import com.beltera.domain.model.data.DataHome;
import com.beltera.domain.model.data.DataLogin;
import com.beltera.domain.model.data.DataSendAlert;
import com.beltera.domain.model.data.DataSplash;
import com.beltera.domain.model.dto.Advertising;
import com.beltera.domain.model.dto.Alert;
import com.beltera.domain.model.dto.BluetoothDto;
import com.beltera.domain.model.dto.InboxMessage;
import com.beltera.domain.model.dto.LocationDto;
import com.beltera.domain.model.dto.PremiumDto;
import com.beltera.domain.model.dto.TrustPhone;
import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.dto.UserSettings;
import com.beltera.domain.model.dto.Video;
import com.beltera.domain.model.request.PinRequest;
import com.beltera.domain.model.request.RequestAddTrustedPhones;
import com.beltera.domain.model.request.RequestDeleteUser;
import com.beltera.domain.model.request.RequestLogin;
import com.beltera.domain.model.request.RequestNotificationVisible;
import com.beltera.domain.model.request.RequestPremium;
import com.beltera.domain.model.request.RequestSendBluetoothDevices;
import com.beltera.domain.model.request.RequestSendLocations;
import com.beltera.domain.model.request.RequestSendSurvey;
import com.beltera.domain.model.request.RequestSplash;
import com.beltera.domain.model.request.RequestStartAlert;
import com.beltera.domain.model.request.RequestUpdateUser;
import com.beltera.domain.model.response.ResponseGlobal;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    @DELETE("{version}/preventive-alerts/{alarm_id}")
    e_2<ResponseGlobal<Object>> deletePreventiveAlert(@Path("version") String version, @Path("alarm_id") String alarmId);

    @DELETE("{version}/alert/{alert}")
    e_2<ResponseGlobal<Object>> deleteAlert(@Path("version") String version, @Path("alert") String alert);

    @DELETE("{version}/protected/{id}")
    e_2<ResponseGlobal<TrustPhone>> deleteProtectedPhone(@Path("version") String version, @Path("id") int id);

    @DELETE("{version}/protectors/{id}")
    e_2<ResponseGlobal<TrustPhone>> deleteProtector(@Path("version") String version, @Path("id") int id);

    @POST("{version}/protectors")
    e_2<ResponseGlobal<TrustPhone>> addProtectors(@Path("version") String version, @Body RequestAddTrustedPhones requestAddTrustedPhones);

    @GET("{version}/user/advertising")
    e_2<ResponseGlobal<Advertising>> getAdvertising(@Path("version") String version);

    @GET("{version}/alert/{alert}/videos")
    e_2<ResponseGlobal<ArrayList<Video>>> getAlertVideos(@Path("version") String version, @Path("alert") String alert);

    @PUT("{version}/user/pin")
    e_2<ResponseGlobal<Object>> updatePin(@Path("version") String version, @Body PinRequest pinRequest);

    @POST("{version}/alert/{id}/preventive-locations")
    e_2<ResponseGlobal<DataSendAlert>> sendPreventiveLocations(@Path("version") String version, @Path("id") int id, @Body RequestSendLocations requestSendLocations);

    @GET("{version}/alert/{alert}/locations")
    e_2<ResponseGlobal<ArrayList<LocationDto>>> getAlertLocations(@Path("version") String version, @Path("alert") String alert);

    @GET("{version}/alert/{alert}/audios")
    e_2<ResponseGlobal<ArrayList<Video>>> getAlertAudios(@Path("version") String version, @Path("alert") String alert);

    @GET("{version}/user/magic-link")
    e_2<ResponseGlobal<Object>> getMagicLink(@Path("version") String version);

    @PUT("{version}/user/advertising")
    e_2<ResponseGlobal<Advertising>> updateAdvertising(@Path("version") String version, @Body Advertising advertising);

    @GET("{version}/user/pin")
    e_2<ResponseGlobal<Object>> getPin(@Path("version") String version, @Query("user") String user);

    @GET("{version}/alert/my-history")
    e_2<ResponseGlobal<ArrayList<Alert>>> getAlertHistory(@Path("version") String version, @Query("page") int page, @Query("limit") int limit);

    @HTTP(hasBody = true, method = "DELETE", path = "{version}/alert/{alert}/with-pin")
    e_2<ResponseGlobal<Object>> deleteAlertWithPin(@Path("version") String version, @Path("alert") String alert, @Body PinRequest pinRequest);

    @POST("{version}/alert/{id}/locations")
    e_2<ResponseGlobal<DataSendAlert>> sendAlertLocations(@Path("version") String version, @Path("id") int id, @Body RequestSendLocations requestSendLocations);

    /**
     * A null id leaves the query parameter out. The alert is then created without one.
     */
    @POST("{version}/alert")
    e_2<ResponseGlobal<DataSendAlert>> startAlert(@Path("version") String version, @Query("id") Integer id, @Body RequestStartAlert requestStartAlert);

    @PUT("{version}/user/settings")
    e_2<ResponseGlobal<User>> updateUserSettings(@Path("version") String version, @Body UserSettings userSettings);

    @POST("{version}/session")
    e_2<ResponseGlobal<DataLogin>> createSession(@Path("version") String version, @Body RequestLogin requestLogin);

    /**
     * Form fields travel in the map and the file as one extra part. Unlike the video uploads, the
     * id here is a query parameter, not a path segment.
     */
    @Multipart
    @POST("{version}/alert/audios")
    e_2<ResponseGlobal<DataSendAlert>> uploadAlertAudios(@Path("version") String version, @Query("id") int id, @PartMap HashMap<String, RequestBody> hashMap, @Part MultipartBody.Part filePart);

    @Multipart
    @POST("{version}/alert/{id}/preventive-videos")
    e_2<ResponseGlobal<DataSendAlert>> uploadPreventiveVideos(@Path("version") String version, @Path("id") int id, @PartMap HashMap<String, RequestBody> hashMap, @Part MultipartBody.Part filePart);

    @POST("{version}/surveys")
    e_2<ResponseGlobal<Object>> sendSurvey(@Path("version") String version, @Body RequestSendSurvey requestSendSurvey);

    @GET("{version}/user/security-group")
    e_2<ResponseGlobal<ArrayList<TrustPhone>>> getSecurityGroup(@Path("version") String version);

    @PUT("{version}/alert/{alert}/block")
    e_2<ResponseGlobal<Object>> blockAlert(@Path("version") String version, @Path("alert") String alert);

    @POST("{version}/session/login")
    e_2<ResponseGlobal<DataLogin>> login(@Path("version") String version, @Body RequestLogin requestLogin);

    /**
     * Boxed Integer in a path: Retrofit rejects a null value when building the request, so callers
     * must pass an id.
     */
    @DELETE("{version}/night-alarms/{alarm_id}")
    e_2<ResponseGlobal<DataCreateAlarm>> deleteValleNex(@Path("version") String version, @Path("alarm_id") Integer alarmId);

    /**
     * Retrofit leaves out a null header, so a request with no key reaches the server without it.
     */
    @GET("{version}/user/sms")
    e_2<ResponseGlobal<Object>> verifySms(@Path("version") String version, @Query("code") String code, @Query("phone") String phone, @Header("verificationKey") String verificationKey);

    @DELETE("{version}/pending-protectors/{id}")
    e_2<ResponseGlobal<TrustPhone>> deletePendingProtector(@Path("version") String version, @Path("id") int id);

    /**
     * Sent as the literal text true or false.
     */
    @DELETE("{version}/user/security-group/{id}")
    e_2<ResponseGlobal<Integer>> removeSecurityGroupMember(@Path("version") String version, @Path("id") int id, @Query("isRegistered") boolean isRegistered);

    @GET("{version}/alert/my-protected-phones-history")
    e_2<ResponseGlobal<ArrayList<Alert>>> getProtectedPhonesHistory(@Path("version") String version, @Query("page") int page, @Query("limit") int limit);

    @GET("{version}/local-notifications")
    e_2<ResponseGlobal<ArrayList<InboxMessage>>> getLocalNotifications(@Path("version") String version);

    @Multipart
    @POST("{version}/alert/{id}/videos")
    e_2<ResponseGlobal<DataSendAlert>> uploadAlertVideos(@Path("version") String version, @Path("id") int id, @PartMap HashMap<String, RequestBody> hashMap, @Part MultipartBody.Part filePart);

    @GET("{version}/alert/{alert}/bluetooth-devices")
    e_2<ResponseGlobal<ArrayList<BluetoothDto>>> getBluetoothDevices(@Path("version") String version, @Path("alert") String alert);

    @HTTP(hasBody = true, method = "DELETE", path = "{version}/user")
    e_2<ResponseGlobal<Object>> deleteUser(@Path("version") String version, @Body RequestDeleteUser requestDeleteUser);

    @POST("{version}/ratings")
    e_2<ResponseGlobal<Object>> sendRating(@Path("version") String version, @Query("rating") int rating);

    @DELETE("{version}/centinela-alerts/{alert}")
    e_2<ResponseGlobal<Object>> deleteCentinelaAlert(@Path("version") String version, @Path("alert") String alert);

    @PUT("{version}/user")
    e_2<ResponseGlobal<Object>> updateUser(@Path("version") String version, @Body RequestUpdateUser requestUpdateUser);

    @PUT("{version}/alert/{alert}/unblock")
    e_2<ResponseGlobal<Object>> unblockAlert(@Path("version") String version, @Path("alert") String alert);

    @PUT("{version}/user/alarm-date")
    e_2<ResponseGlobal<Object>> updateAlarmDate(@Path("version") String version);

    /**
     * The app version goes in a header here, not in the request body.
     */
    @POST("{version}/splash")
    e_2<ResponseGlobal<DataSplash>> sendSplash(@Path("version") String version, @Header("appVersion") String appVersion, @Body RequestSplash requestSplash);

    @POST("{version}/preventive-alerts")
    e_2<ResponseGlobal<DataSendAlert>> startPreventiveAlert(@Path("version") String version, @Body RequestStartAlert requestStartAlert);

    /**
     * Centinela locations take the alert id as a query parameter; the other location endpoints put
     * it in the path.
     */
    @POST("{version}/alert/centinela-locations")
    e_2<ResponseGlobal<DataSendAlert>> sendCentinelaLocations(@Path("version") String version, @Query("id") int id, @Body RequestSendLocations requestSendLocations);

    @POST("{version}/centinela-alerts")
    e_2<ResponseGlobal<DataSendAlert>> startCentinelaAlert(@Path("version") String version, @Body RequestStartAlert requestStartAlert);

    @POST("{version}/night-alarms")
    e_2<ResponseGlobal<DataCreateAlarm>> createValleNex(@Path("version") String version);

    @GET("{version}/premium")
    e_2<ResponseGlobal<PremiumDto>> getPremium(@Path("version") String version);

    @PUT("{version}/user/notification-visible")
    e_2<ResponseGlobal<Object>> updateNotificationVisible(@Path("version") String version, @Body RequestNotificationVisible requestNotificationVisible);

    @POST("{version}/alert/{id}/bluetooth-devices")
    e_2<ResponseGlobal<DataSendAlert>> sendBluetoothDevices(@Path("version") String version, @Path("id") int id, @Body RequestSendBluetoothDevices requestSendBluetoothDevices);

    @GET("{version}/user/home")
    e_2<ResponseGlobal<DataHome>> getHome(@Path("version") String version);

    @GET("{version}/user")
    e_2<ResponseGlobal<User>> getUser(@Path("version") String version);

    @POST("{version}/user/pin")
    e_2<ResponseGlobal<Object>> createPin(@Path("version") String version, @Body PinRequest pinRequest);

    @POST("{version}/premium")
    e_2<ResponseGlobal<Object>> purchasePremium(@Path("version") String version, @Body RequestPremium requestPremium);
}
