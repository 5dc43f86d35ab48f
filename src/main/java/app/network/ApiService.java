/*
 * Declares the backend's REST endpoints for Retrofit, which builds the implementation at runtime.
 * Every method takes the API version as its first argument and puts it in as the leading segment
 * of a path resolved against the configured base URL. Each returns a cold RxJava Observable of a
 * ResponseGlobal wrapper, so no request is sent until something subscribes. Endpoints cover
 * sessions, the user and PIN, alerts of several kinds with their locations, media and Bluetooth
 * devices, protectors and the security group, and premium.
 */
package app.network;

import io.reactivex.Observable;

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

    /**
     * Retrofit URL-encodes path values such as alarmId; a null one makes the call throw instead of
     * sending a request.
     */
    @DELETE("{version}/preventive-alerts/{alarm_id}")
    Observable<ResponseGlobal<Object>> deletePreventiveAlert(@Path("version") String version, @Path("alarm_id") String alarmId);

    /**
     * Deletes an alert by its String id with no PIN; deleteAlertWithPin is the variant that sends
     * a PinRequest body.
     */
    @DELETE("{version}/alert/{alert}")
    Observable<ResponseGlobal<Object>> deleteAlert(@Path("version") String version, @Path("alert") String alert);

    /**
     * Protected-phone and protector deletions both take a numeric id and return a TrustPhone in
     * the wrapper.
     */
    @DELETE("{version}/protected/{id}")
    Observable<ResponseGlobal<TrustPhone>> deleteProtectedPhone(@Path("version") String version, @Path("id") int id);

    @DELETE("{version}/protectors/{id}")
    Observable<ResponseGlobal<TrustPhone>> deleteProtector(@Path("version") String version, @Path("id") int id);

    /**
     * Adds the trusted phones described by the request body; the response uses the same TrustPhone
     * wrapper type as the delete calls.
     */
    @POST("{version}/protectors")
    Observable<ResponseGlobal<TrustPhone>> addProtectors(@Path("version") String version, @Body RequestAddTrustedPhones requestAddTrustedPhones);

    @GET("{version}/user/advertising")
    Observable<ResponseGlobal<Advertising>> getAdvertising(@Path("version") String version);

    /**
     * Read endpoints for one alert take its id as a String path segment, unlike the upload and
     * send endpoints, which take an int.
     */
    @GET("{version}/alert/{alert}/videos")
    Observable<ResponseGlobal<ArrayList<Video>>> getAlertVideos(@Path("version") String version, @Path("alert") String alert);

    /**
     * PIN handling uses three verbs on the same path: POST creates, PUT updates and GET reads it
     * for a user given as a query parameter.
     */
    @PUT("{version}/user/pin")
    Observable<ResponseGlobal<Object>> updatePin(@Path("version") String version, @Body PinRequest pinRequest);

    /**
     * Preventive alerts have their own location and video uploads; the alert id goes in the path
     * here but in the query for centinela locations.
     */
    @POST("{version}/alert/{id}/preventive-locations")
    Observable<ResponseGlobal<DataSendAlert>> sendPreventiveLocations(@Path("version") String version, @Path("id") int id, @Body RequestSendLocations requestSendLocations);

    @GET("{version}/alert/{alert}/locations")
    Observable<ResponseGlobal<ArrayList<LocationDto>>> getAlertLocations(@Path("version") String version, @Path("alert") String alert);

    /**
     * Audio items are parsed into the same Video type as the alert's videos.
     */
    @GET("{version}/alert/{alert}/audios")
    Observable<ResponseGlobal<ArrayList<Video>>> getAlertAudios(@Path("version") String version, @Path("alert") String alert);

    @GET("{version}/user/magic-link")
    Observable<ResponseGlobal<Object>> getMagicLink(@Path("version") String version);

    @PUT("{version}/user/advertising")
    Observable<ResponseGlobal<Advertising>> updateAdvertising(@Path("version") String version, @Body Advertising advertising);

    @GET("{version}/user/pin")
    Observable<ResponseGlobal<User>> getPin(@Path("version") String version, @Query("user") String user);

    /**
     * Paged history: page and limit become query parameters, for example ?page=2&limit=20;
     * getProtectedPhonesHistory pages the same way.
     */
    @GET("{version}/alert/my-history")
    Observable<ResponseGlobal<ArrayList<Alert>>> getAlertHistory(@Path("version") String version, @Query("page") int page, @Query("limit") int limit);

    @HTTP(hasBody = true, method = "DELETE", path = "{version}/alert/{alert}/with-pin")
    Observable<ResponseGlobal<Object>> deleteAlertWithPin(@Path("version") String version, @Path("alert") String alert, @Body PinRequest pinRequest);

    @POST("{version}/alert/{id}/locations")
    Observable<ResponseGlobal<DataSendAlert>> sendAlertLocations(@Path("version") String version, @Path("id") int id, @Body RequestSendLocations requestSendLocations);

    /**
     * The id is a boxed Integer so it can be null, and Retrofit then leaves the id query parameter
     * out of the URL.
     */
    @POST("{version}/alert")
    Observable<ResponseGlobal<DataSendAlert>> startAlert(@Path("version") String version, @Query("id") Integer id, @Body RequestStartAlert requestStartAlert);

    /**
     * The settings update returns the full User, unlike updateUser, which returns an untyped
     * Object.
     */
    @PUT("{version}/user/settings")
    Observable<ResponseGlobal<User>> updateUserSettings(@Path("version") String version, @Body UserSettings userSettings);

    /**
     * createSession and login post the same RequestLogin body to different paths and both return
     * DataLogin.
     */
    @POST("{version}/session")
    Observable<ResponseGlobal<DataLogin>> createSession(@Path("version") String version, @Body RequestLogin requestLogin);

    /**
     * Multipart upload: each map entry becomes a form part named by its key, and filePart carries
     * the file with its own part headers; the alert id goes in the query here, whereas the video
     * uploads put it in the path.
     */
    @Multipart
    @POST("{version}/alert/audios")
    Observable<ResponseGlobal<DataSendAlert>> uploadAlertAudios(@Path("version") String version, @Query("id") int id, @PartMap HashMap<String, RequestBody> hashMap, @Part MultipartBody.Part filePart);

    @Multipart
    @POST("{version}/alert/{id}/preventive-videos")
    Observable<ResponseGlobal<DataSendAlert>> uploadPreventiveVideos(@Path("version") String version, @Path("id") int id, @PartMap HashMap<String, RequestBody> hashMap, @Part MultipartBody.Part filePart);

    @POST("{version}/surveys")
    Observable<ResponseGlobal<Object>> sendSurvey(@Path("version") String version, @Body RequestSendSurvey requestSendSurvey);

    @GET("{version}/user/security-group")
    Observable<ResponseGlobal<ArrayList<TrustPhone>>> getSecurityGroup(@Path("version") String version);

    @PUT("{version}/alert/{alert}/block")
    Observable<ResponseGlobal<Object>> blockAlert(@Path("version") String version, @Path("alert") String alert);

    @POST("{version}/session/login")
    Observable<ResponseGlobal<DataLogin>> login(@Path("version") String version, @Body RequestLogin requestLogin);

    /**
     * deleteValleNex and createValleNex share the night-alarms resource and both return
     * DataCreateAlarm; a null alarmId makes Retrofit throw before sending.
     */
    @DELETE("{version}/night-alarms/{alarm_id}")
    Observable<ResponseGlobal<DataCreateAlarm>> deleteValleNex(@Path("version") String version, @Path("alarm_id") Integer alarmId);

    /**
     * code and phone travel in the URL query, while verificationKey is sent as a request header;
     * Retrofit skips the header when its value is null.
     */
    @GET("{version}/user/sms")
    Observable<ResponseGlobal<Object>> verifySms(@Path("version") String version, @Query("code") String code, @Query("phone") String phone, @Header("verificationKey") String verificationKey);

    @DELETE("{version}/pending-protectors/{id}")
    Observable<ResponseGlobal<TrustPhone>> deletePendingProtector(@Path("version") String version, @Path("id") int id);

    /**
     * isRegistered is written into the query as the text true or false, and the response carries
     * an Integer.
     */
    @DELETE("{version}/user/security-group/{id}")
    Observable<ResponseGlobal<Integer>> removeSecurityGroupMember(@Path("version") String version, @Path("id") int id, @Query("isRegistered") boolean isRegistered);

    @GET("{version}/alert/my-protected-phones-history")
    Observable<ResponseGlobal<ArrayList<Alert>>> getProtectedPhonesHistory(@Path("version") String version, @Query("page") int page, @Query("limit") int limit);

    @GET("{version}/local-notifications")
    Observable<ResponseGlobal<ArrayList<InboxMessage>>> getLocalNotifications(@Path("version") String version);

    @Multipart
    @POST("{version}/alert/{id}/videos")
    Observable<ResponseGlobal<DataSendAlert>> uploadAlertVideos(@Path("version") String version, @Path("id") int id, @PartMap HashMap<String, RequestBody> hashMap, @Part MultipartBody.Part filePart);

    @GET("{version}/alert/{alert}/bluetooth-devices")
    Observable<ResponseGlobal<ArrayList<BluetoothDto>>> getBluetoothDevices(@Path("version") String version, @Path("alert") String alert);

    @HTTP(hasBody = true, method = "DELETE", path = "{version}/user")
    Observable<ResponseGlobal<Object>> deleteUser(@Path("version") String version, @Body RequestDeleteUser requestDeleteUser);

    /**
     * The rating is sent as a query parameter on a POST that has no body.
     */
    @POST("{version}/ratings")
    Observable<ResponseGlobal<Object>> sendRating(@Path("version") String version, @Query("rating") int rating);

    @DELETE("{version}/centinela-alerts/{alert}")
    Observable<ResponseGlobal<Object>> deleteCentinelaAlert(@Path("version") String version, @Path("alert") String alert);

    @PUT("{version}/user")
    Observable<ResponseGlobal<Object>> updateUser(@Path("version") String version, @Body RequestUpdateUser requestUpdateUser);

    @PUT("{version}/alert/{alert}/unblock")
    Observable<ResponseGlobal<Object>> unblockAlert(@Path("version") String version, @Path("alert") String alert);

    @PUT("{version}/user/alarm-date")
    Observable<ResponseGlobal<Object>> updateAlarmDate(@Path("version") String version);

    /**
     * appVersion is sent as a request header alongside the RequestSplash body.
     */
    @POST("{version}/splash")
    Observable<ResponseGlobal<DataSplash>> sendSplash(@Path("version") String version, @Header("appVersion") String appVersion, @Body RequestSplash requestSplash);

    /**
     * Preventive and centinela alerts start from the same RequestStartAlert body as startAlert, at
     * separate paths and without an id query.
     */
    @POST("{version}/preventive-alerts")
    Observable<ResponseGlobal<DataSendAlert>> startPreventiveAlert(@Path("version") String version, @Body RequestStartAlert requestStartAlert);

    @POST("{version}/alert/centinela-locations")
    Observable<ResponseGlobal<DataSendAlert>> sendCentinelaLocations(@Path("version") String version, @Query("id") int id, @Body RequestSendLocations requestSendLocations);

    @POST("{version}/centinela-alerts")
    Observable<ResponseGlobal<DataSendAlert>> startCentinelaAlert(@Path("version") String version, @Body RequestStartAlert requestStartAlert);

    @POST("{version}/night-alarms")
    Observable<ResponseGlobal<DataCreateAlarm>> createValleNex(@Path("version") String version);

    @GET("{version}/premium")
    Observable<ResponseGlobal<PremiumDto>> getPremium(@Path("version") String version);

    @PUT("{version}/user/notification-visible")
    Observable<ResponseGlobal<Object>> updateNotificationVisible(@Path("version") String version, @Body RequestNotificationVisible requestNotificationVisible);

    /**
     * Posts Bluetooth devices for an alert by numeric id; getBluetoothDevices reads them back by
     * String id.
     */
    @POST("{version}/alert/{id}/bluetooth-devices")
    Observable<ResponseGlobal<DataSendAlert>> sendBluetoothDevices(@Path("version") String version, @Path("id") int id, @Body RequestSendBluetoothDevices requestSendBluetoothDevices);

    @GET("{version}/user/home")
    Observable<ResponseGlobal<DataHome>> getHome(@Path("version") String version);

    @GET("{version}/user")
    Observable<ResponseGlobal<User>> getUser(@Path("version") String version);

    @POST("{version}/user/pin")
    Observable<ResponseGlobal<Object>> createPin(@Path("version") String version, @Body PinRequest pinRequest);

    @POST("{version}/premium")
    Observable<ResponseGlobal<Object>> purchasePremium(@Path("version") String version, @Body RequestPremium requestPremium);

    /**
     * The names ApiService.kt calls for two endpoints above: POST premium (purchasePremium) and
     * GET local-notifications (getLocalNotifications).
     */
    @POST("{version}/premium")
    Observable<ResponseGlobal<Object>> becomePremium(@Path("version") String version, @Body RequestPremium requestPremium);

    @GET("{version}/local-notifications")
    Observable<ResponseGlobal<ArrayList<InboxMessage>>> getInboxMessages(@Path("version") String version);
}
