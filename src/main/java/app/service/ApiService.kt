/*
 * Gathers the app's network requests and its locally stored settings in one class that has no
 * fields of its own. Each request method builds a Retrofit client from the given Context and
 * ServiceConfigObject and calls one ApiEndpoints endpoint; the outcome reaches the caller's RxJava
 * Observer on the main thread, and only becomePremiumAsync waits for its result, inside a
 * coroutine. Preference methods each read or write one key. Most use SharedPreference on the
 * pref_mixed file, some use AppPrefs, and one pair uses a raw prev_alert SharedPreferences file,
 * so a getter and its setter must agree on both store and key. applyUserSettings,
 * applyPartialSettings and saveSplashData copy server data into those keys and into the
 * AppDatabase settings table. The alias block at the end forwards the names and call forms the
 * screens use to the core methods, turning a null versionApi into that method's default.
 */
package app.service

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.gson.Gson
import com.beltera.data.storage.db.AppDatabase
import com.beltera.data.storage.db.CopyEntity
import com.beltera.data.storage.prefs.AppPrefs
import com.beltera.data.storage.prefs.SharedPreference
import com.beltera.domain.model.data.DataSplash
import com.beltera.domain.model.dto.Advertising
import com.beltera.domain.model.dto.AllCountryCodes
import com.beltera.domain.model.dto.CountryCode
import com.beltera.domain.model.dto.RequestSendVideo
import com.beltera.domain.model.dto.ServiceConfigObject
import com.beltera.domain.model.dto.User
import com.beltera.domain.model.dto.UserSettings
import com.beltera.domain.model.request.PinRequest
import com.beltera.domain.model.request.RequestAddTrustedPhones
import com.beltera.domain.model.request.RequestDeleteUser
import com.beltera.domain.model.request.RequestLogin
import com.beltera.domain.model.request.RequestNotificationVisible
import com.beltera.domain.model.request.RequestPremium
import com.beltera.domain.model.request.RequestSendBluetoothDevices
import com.beltera.domain.model.request.RequestSendLocations
import com.beltera.domain.model.request.RequestSendSurvey
import com.beltera.domain.model.request.RequestSplash
import com.beltera.domain.model.request.RequestStartAlert
import com.beltera.domain.model.request.RequestUpdateUser
import app.network.ApiService as ApiEndpoints
import app.network.getRetrofit
import com.beltera.beltera.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.RetrofitFactory
import io.reactivex.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * applyUserSettings stores this number as the emergency phone when the User has no
 * emergencyNumber. applyPartialSettings and saveSplashData never fall back to it.
 */
const val DEFAULT_EMERGENCY_PHONE = "112"

/**
 * Raw resource with the country list (name, dial_code, code) that getAllCountryCodes reads.
 */
val COUNTRY_CODE = R.raw.country_codes

/**
 * Servicio que contiene todos los metodos de llamadas a los endpoints
 * y el acceso a las preferencias de la app
 */
class ApiService {

    /**
     * Every request method follows the same pattern. It builds a new RetrofitFactory and
     * ApiEndpoints instance per call, subscribes on Schedulers.io() and observes on
     * AndroidSchedulers.mainThread(). All results and errors go only to the given observer, and
     * nothing is returned to the caller.
     * versionApi is the first argument of every endpoint, so changing a default changes which API
     * version that one call reaches.
     */
    fun sessionLogin(
        applicationContext: Context,
        requestLogin: RequestLogin,
        observer: Observer<Any>,
        versionApi: String = "v3",
        configServiceObject: ServiceConfigObject
    ) {
        // sessionLogin reaches the endpoint named login with v3 by default, while the login method
        // below reaches createSession. Choose between them by the endpoint, not by the method
        // name.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .login(versionApi, requestLogin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * versionApi has no default here. A caller must pass it, or use the four-argument overload
     * near the end of the class, which always sends v1.
     */
    fun login(
        applicationContext: Context,
        requestLogin: RequestLogin,
        observer: Observer<Any>,
        versionApi: String,
        configServiceObject: ServiceConfigObject
    ) {
        // This is the same Retrofit chain as sessionLogin with the same RequestLogin body, so only
        // the endpoint and the version differ.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .createSession(versionApi, requestLogin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * alertId is nullable and is handed to startAlert as it is, so a call with null still goes out
     * and does not fail locally. startAlertRequest forwards here with v1.
     */
    fun startAlert(
        applicationContext: Context,
        alertId: Int?,
        requestStartAlert: RequestStartAlert,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .startAlert(versionApi, alertId, requestStartAlert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Unlike startAlert, the preventive start takes no alert id, only the RequestStartAlert body.
     */
    fun startPrevAlert(
        applicationContext: Context,
        requestStartAlert: RequestStartAlert,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .startPreventiveAlert(versionApi, requestStartAlert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The default here is v3, and startSentinelRequest also hardcodes v3. Change both together if
     * the sentinel start version moves.
     */
    fun startSentinel(
        applicationContext: Context,
        requestStartAlert: RequestStartAlert,
        observer: Observer<Any>,
        versionApi: String = "v3",
        configServiceObject: ServiceConfigObject
    ) {
        // The endpoint is startCentinelaAlert. Its matching stop is deleteCentinelaAlert, reached
        // through cancelSentinel.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .startCentinelaAlert(versionApi, requestStartAlert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }

    /**
     * loadCurrentUser and getUserProfile both forward here, so they issue the identical getUser
     * request.
     */
    fun user(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getUser(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * updateUser sends the whole RequestUpdateUser body. The five-argument overload near the end
     * forwards here with v1, the same as this default.
     */
    fun updateUser(
        applicationContext: Context,
        requestUpdateUser: RequestUpdateUser,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .updateUser(versionApi, requestUpdateUser)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This method reaches the updatePin endpoint. The alias createPin forwards here, although an
     * endpoint named createPin is reached only through savePin.
     */
    fun updatePin(
        applicationContext: Context,
        pin: PinRequest,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .updatePin(versionApi, pin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * savePin reaches the createPin endpoint. savePinCode and sendPin both forward here, so all
     * three names send the same request.
     */
    fun savePin(
        applicationContext: Context,
        pin: PinRequest,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .createPin(versionApi, pin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The RequestAddTrustedPhones body goes to the addProtectors endpoint unchanged. The local
     * pref_has_protectors flag is not touched here.
     */
    fun addTrustedPhones(
        applicationContext: Context,
        contacts: RequestAddTrustedPhones,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .addProtectors(versionApi, contacts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * cancelAlert reaches deleteAlert with the alert id as a string. The alias stopSentinel
     * forwards here and not to cancelSentinel.
     */
    fun cancelAlert(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteAlert(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This is the PIN-guarded variant of cancelAlert: the PinRequest travels with the alert id to
     * deleteAlertWithPin. Both requestPin overloads forward here.
     */
    fun removeAlert(
        applicationContext: Context,
        alert: String,
        pinRequest: PinRequest,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteAlertWithPin(versionApi, alert, pinRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The preventive alert is cancelled through its own endpoint. The local
     * pref_prev_alert_running flag is not changed here.
     */
    fun cancelPrevAlert(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deletePreventiveAlert(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * cancelSentinel reaches deleteCentinelaAlert. Both finishSentinel overloads forward here.
     */
    fun cancelSentinel(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteCentinelaAlert(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The night alarm is created with no body. Nothing in this method stores the returned id, and
     * isValleNexSet only turns true once setIdAlarmRunning has stored a non-zero value.
     */
    fun startAlarm(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .createValleNex(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The server alarm is deleted by its Int id, but the local pref_id_alarm_running is left as it
     * was. dismissValleNex clears that key separately.
     */
    fun cancelAlarm(
        applicationContext: Context,
        alarmId: Int,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteValleNex(versionApi, alarmId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * versionApi comes before offset and limit, so positional callers must pass a version to reach
     * the paging arguments. Both values go to getProtectedPhonesHistory unchanged. getMoreAlerts
     * forwards here.
     */
    fun getMyProtectedAlerts(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v2",
        offset: Int,
        limit: Int,
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getProtectedPhonesHistory(versionApi, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This is the same paging form as getMyProtectedAlerts, but for the user's own alert history.
     * getAlerts forwards here.
     */
    fun getMyAlerts(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v2",
        offset: Int,
        limit: Int,
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getAlertHistory(versionApi, offset, limit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This call reads the locations stored for one alert, using v2 by default. sendLocations
     * uploads to the same alert at v2.
     */
    fun alertLocations(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getAlertLocations(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This call reads the videos of one alert at v2 by default, the same version that sendVideo
     * uploads with.
     */
    fun alertVideos(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getAlertVideos(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This call reads the Bluetooth devices recorded for an alert. The upload side is
     * sendBluetoothDevices, also at v1.
     */
    fun alertBluetoothDevices(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getBluetoothDevices(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * sentinelAudios reaches getAlertAudios for the given alert; the uploads come from sendAudio.
     */
    fun sentinelAudios(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getAlertAudios(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * punctuation goes to sendRating as it is. No range check happens here, so any Int reaches the
     * server.
     */
    fun rate(
        applicationContext: Context,
        punctuation: Int,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendRating(versionApi, punctuation)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * appInstalled reaches updateAlarmDate at v2 with no body. getAlarmDate forwards here with a
     * fixed v2.
     */
    fun appInstalled(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .updateAlarmDate(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * The only suspending call in this class. It runs the endpoint call on Dispatchers.IO and
     * waits for the POST premium response, handing back the ResponseGlobal typed as Any. It attaches
     * no scheduler and no observer; a server refusal throws the HttpException to the caller.
     */
    suspend fun becomePremiumAsync(
        context: Context,
        requestPremium: RequestPremium,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ): Any =
        withContext(Dispatchers.IO) {
            // blockingFirst waits for the first emission and rethrows the stream's error. An empty
            // stream throws NoSuchElementException. Cancelling the calling coroutine does not
            // interrupt this wait, and nothing here updates pref_my_premium.
            RetrofitFactory().getRetrofit(context, configServiceObject = configServiceObject)
                .create(ApiEndpoints::class.java)
                .becomePremium(versionApi, requestPremium)
                .blockingFirst()
        }


    /**
     * getPremium is only a read request. The local premium flags change only through setMyPremium
     * and setMyPremiumForLife.
     */
    fun getPremium(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getPremium(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The default alertId is read from pref_idalert_running when the call is made, so it falls
     * back to 0 when no running alert id has been stored.
     */
    fun sendAudio(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendVideo: RequestSendVideo,
        audio: File,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // asRequestBody opens the file when OkHttp writes the request, not now. The file must
        // still exist when the upload actually runs on the scheduler thread.
        val requestFile = audio.asRequestBody("audio/*".toMediaTypeOrNull())
        // There is one file per call, under the form field audios[0], with the file's own name as
        // the multipart filename.
        val body = MultipartBody.Part.createFormData("audios[0]", audio.name, requestFile)
        // The map key becomes the form field name, and each value is sent as its own text/plain
        // part beside the file part.
        val parameters = HashMap<String, RequestBody>()
        parameters["connectivity"] =
            requestSendVideo.connectivity.toRequestBody("text/plain".toMediaTypeOrNull())
        // battery and gpsActive are sent as their toString text. For example, battery 57 becomes
        // the part 57, and gpsActive true becomes true.
        parameters["battery"] =
            requestSendVideo.battery.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        parameters["gpsActive"] =
            requestSendVideo.gpsActive.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // Uploads pass false as the second argument of getRetrofit, where the other requests keep
        // the factory default. They also subscribe on Schedulers.computation() instead of io().
        // Keep the three upload methods the same in both respects.
        RetrofitFactory().getRetrofit(applicationContext, false, configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .uploadAlertAudios(versionApi, alertId, parameters, body)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun sendVideo(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendVideo: RequestSendVideo,
        video: File,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        val requestFile = video.asRequestBody("video/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("videos[0]", video.name, requestFile)
        val parameters = HashMap<String, RequestBody>()
        parameters["connectivity"] =
            requestSendVideo.connectivity.toRequestBody("text/plain".toMediaTypeOrNull())
        parameters["battery"] =
            requestSendVideo.battery.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        parameters["gpsActive"] =
            requestSendVideo.gpsActive.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // This upload uses the false flag and the computation scheduler, matching sendAudio and
        // sendPrevAlertVideo.
        RetrofitFactory().getRetrofit(applicationContext, false, configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .uploadAlertVideos(versionApi, alertId, parameters, body)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The preventive video upload uses v1 by default, while sendVideo uses v2. Its default alertId
     * still comes from pref_idalert_running, not from a preventive-specific key.
     */
    fun sendPrevAlertVideo(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendVideo: RequestSendVideo,
        video: File,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // The form field name videos[0] and the three text fields are identical to sendVideo, so
        // only the endpoint and the version differ.
        val requestFile = video.asRequestBody("video/*".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("videos[0]", video.name, requestFile)
        val parameters = HashMap<String, RequestBody>()
        parameters["connectivity"] =
            requestSendVideo.connectivity.toRequestBody("text/plain".toMediaTypeOrNull())
        parameters["battery"] =
            requestSendVideo.battery.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        parameters["gpsActive"] =
            requestSendVideo.gpsActive.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        // uploadPreventiveVideos receives the same parameters map and file part that sendVideo
        // passes to uploadAlertVideos.
        RetrofitFactory().getRetrofit(applicationContext, false, configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .uploadPreventiveVideos(versionApi, alertId, parameters, body)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The Bluetooth upload is a plain body request. It defaults its alert id from
     * pref_idalert_running at call time, like the uploads above.
     */
    fun sendBluetoothDevices(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendBluetoothDevices: RequestSendBluetoothDevices,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // This is a JSON body rather than multipart, so it uses the shared io scheduler and the
        // factory's default flag.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendBluetoothDevices(versionApi, alertId, requestSendBluetoothDevices)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun sendSurvey(
        applicationContext: Context,
        requestSurvey: RequestSendSurvey,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // The survey is sent with no alert id. The RequestSendSurvey body passes through
        // unchanged.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendSurvey(versionApi, requestSurvey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Location upload for a running alert uses v2 by default. sendLocationsAlert forwards here.
     */
    fun sendLocations(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendLocations: RequestSendLocations,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        // alertId becomes part of the sendAlertLocations call. With the default it is the stored
        // running alert id, and 0 if none is stored.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendAlertLocations(versionApi, alertId, requestSendLocations)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The preventive location upload defaults to v1 and reads the same pref_idalert_running key
     * for its default id.
     */
    fun sendPrevAlertLocations(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendLocations: RequestSendLocations,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendPreventiveLocations(versionApi, alertId, requestSendLocations)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The sentinel location upload also takes its default id from pref_idalert_running. Pass the
     * sentinel's id explicitly if it is stored elsewhere.
     */
    fun sendSentinelLocations(
        applicationContext: Context,
        alertId: Int = getIdAlertRunning(applicationContext),
        requestSendLocations: RequestSendLocations,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendCentinelaLocations(versionApi, alertId, requestSendLocations)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * unblockAlert takes the alert id as a string. getAlertById forwards here, so that alias
     * unlocks the alert rather than fetching it.
     */
    fun unLockAlert(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .unblockAlert(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * blockAlert is reached through getAlertDetail as well, which therefore locks rather than
     * reads.
     */
    fun lockAlert(
        applicationContext: Context,
        alert: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .blockAlert(versionApi, alert)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }


    /**
     * A fresh SharedPreference is built on every call. Nothing is cached in this class, so each
     * read sees the latest stored value.
     */
    fun getServicesCheck(context: Context): Boolean {
        val userPref =
            SharedPreference(context, "pref_mixed", "pref_services_check")
        // The index form userPref[false] is the same read as get(false), with false as the default
        // value.
        return userPref[false]
    }

    fun setServicesCheck(context: Context, servicesCheck: Boolean) {
        val userPref =
            SharedPreference(context, "pref_mixed", "pref_services_check")
        userPref.put(servicesCheck)
    }

    /**
     * The default is true, and the only setter in this class writes false. Once
     * setAlarmSoundDialog has run, this getter returns false unless another writer resets the key.
     */
    fun getAlarmSoundDialog(context: Context): Boolean {
        return SharedPreference(
            context, "pref_mixed",
            "pref_alarm_sound_dialog"
        )[true]
    }

    fun setAlarmSoundDialog(context: Context) {
        SharedPreference(context, "pref_mixed", "pref_alarm_sound_dialog").put(
            false
        )
    }

    /**
     * The privacy URL is written only through saveSplashData. The empty string is the default
     * passed for a read before any splash data has been saved.
     */
    fun getPrivacyUrl(context: Context): String {
        return SharedPreference(context, "pref_mixed", "pref_url_privacy_politics")[""]
    }

    private fun setPrivacyUrl(context: Context, urlPrivacy: String) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_url_privacy_politics"
        ).put(urlPrivacy)
    }

    /**
     * The terms URL is filled the same way as the privacy URL, from DataSplash.termsUrl in
     * saveSplashData.
     */
    fun getTermsUrl(context: Context): String {
        return SharedPreference(
            context, "pref_mixed",
            "pref_url_terms_and_conditions"
        )[""]
    }

    private fun setTermsUrl(context: Context, termsUrl: String) {
        SharedPreference(
            context, "pref_mixed",
            "pref_url_terms_and_conditions"
        ).put(termsUrl)
    }

    /**
     * No getter for pref_url_video_tutorial exists in this class. saveSplashData is the only
     * writer.
     */
    private fun setVideoTutorialUrl(context: Context, tutorialUrl: String) {
        SharedPreference(context, "pref_mixed", "pref_url_video_tutorial").put(
            tutorialUrl
        )
    }

    /**
     * The emergency phone goes to AppPrefs under pref_emergency_phone. This key is distinct from
     * pref_phone_emergency, which saveEmergencyContacts writes into pref_mixed.
     */
    private fun setEmergencyPhone(context: Context, phone: String) {
        AppPrefs.put("pref_emergency_phone", phone)
    }

    /**
     * This setter is private, so the push reminder changes only through applyUserSettings or
     * applyPartialSettings.
     */
    private fun setPushReminder(context: Context, pushReminder: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_push_reminder").put(
            pushReminder
        )
    }

    fun getPushReminder(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_push_reminder").get(false)
    }

    /**
     * applyUserSettings and applyPartialSettings store true here only if the user's recordVideo is
     * true and overlay drawing is allowed at that moment.
     */
    fun setRecordWhileAlert(context: Context, recordWhileAlert: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_record_while_alert").put(
            recordWhileAlert
        )
    }

    /**
     * The default is true, so video recording counts as on until a value is stored.
     */
    fun getRecordWhileAlert(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_record_while_alert").get(
            true
        )
    }

    /**
     * Callers in this class store the inverse of the user's recordSound. For example, recordSound
     * false stores true here.
     */
    fun setBeepWhileAlert(context: Context, beepWhileAlert: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_beep_while_alert").put(
            beepWhileAlert
        )
    }

    fun getBeepWhileAlert(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_beep_while_alert").get(
            false
        )
    }

    /**
     * Any Int is stored as it is. applyUserSettings writes User.touchSensitivity here.
     */
    fun setTouchSensitive(context: Context, touchSensitive: Int) {
        SharedPreference(context, "pref_mixed", "pref_touch_sensitive").put(
            touchSensitive
        )
    }

    fun getTouchSensitivity(context: Context): Int {
        // The default depends on the device maker. Build.MANUFACTURER "Samsung" lowercases to
        // samsung and gives 5, while any other maker gives 3. A stored value always takes
        // precedence.
        val defaultValue =
            if (Build.MANUFACTURER.lowercase(Locale.getDefault()) == "samsung") 5 else 3
        return SharedPreference(context, "pref_mixed", "pref_touch_sensitive").get(
            defaultValue
        )
    }

    /**
     * This setter is private, so the click count changes only through the settings appliers.
     */
    private fun setClicksNumber(context: Context, clicksNumber: Int) {
        SharedPreference(context, "pref_mixed", "pref_clicks_number").put(
            clicksNumber
        )
    }

    fun getClicksNumber(context: Context, getByIntent: Boolean = false): Int {
        // The value 5 is passed as the default, so with nothing stored the count reads as 5.
        return SharedPreference(context, "pref_mixed", "pref_clicks_number").get(
            5
        )
    }

    /**
     * The floating service flag defaults to false in its getter below.
     */
    fun setFloatingService(context: Context, floatingService: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_floating_service").put(
            floatingService
        )
    }

    fun getFloatingService(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_floating_service").get(
            false
        )
    }

    /**
     * The public notification mode is an Int whose default in the getter is 1.
     */
    fun setPublicNotification(context: Context, publicNotification: Int) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_public_notification"
        ).put(
            publicNotification
        )
    }

    fun getPublicNotification(context: Context): Int {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_public_notification"
        ).get(1)
    }

    /**
     * The audio default flag is read back with false as the default.
     */
    fun setAudioDefault(context: Context, audioDefault: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_audio_default").put(
            audioDefault
        )
    }

    fun getAudioDefault(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_audio_default").get(
            false
        )
    }

    /**
     * The profile values from here to getUserUuid live in AppPrefs under pref_user_* keys, not in
     * pref_mixed. Their getters pass an empty string as the default.
     */
    fun setUserPhone(context: Context, phone: String) {
        AppPrefs.put("pref_user_phone", phone)
    }

    fun getUserPhone(context: Context): String {
        return AppPrefs.get("pref_user_phone", "")
    }

    fun setUserPhoneCode(context: Context, phone: String) {
        AppPrefs.put("pref_user_phone_code", phone)
    }

    fun getUserPhoneCode(context: Context): String {
        return AppPrefs.get("pref_user_phone_code", "")
    }

    /**
     * This class offers no getter for pref_user_birthday.
     */
    fun setUserBirthday(context: Context, birthday: String) {
        AppPrefs.put("pref_user_birthday", birthday)
    }

    fun setUserName(context: Context, name: String) {
        AppPrefs.put("pref_user_name", name)
    }

    fun getUserName(context: Context): String {
        return AppPrefs.get("pref_user_name", "")
    }

    /**
     * The token is stored in AppPrefs under pref_user_token and is read back by getUserToken.
     */
    fun setUserToken(context: Context, token: String) {
        AppPrefs.put("pref_user_token", token)
    }

    fun getUserToken(context: Context): String {
        return AppPrefs.get("pref_user_token", "")
    }

    /**
     * The uuid stored here is read back by forgetPassword when it builds the getPin request.
     */
    fun setUserUuid(context: Context, id: String) {
        AppPrefs.put("pref_user_uuid", id)
    }

    fun getUserUuid(context: Context): String {
        return AppPrefs.get("pref_user_uuid", "")
    }

    /**
     * The warning settings flag defaults to true.
     */
    fun getWarningSettings(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_warning_settings").get(
            true
        )
    }

    fun setWarningSettings(context: Context, warningSettings: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_warning_settings").put(
            warningSettings
        )
    }

    /**
     * This flag lives in AppPrefs, so reading it through SharedPreference on pref_mixed would not
     * find it.
     */
    fun setPhoneContact(context: Context, contact: Boolean) {
        AppPrefs.put("pref_phone_contact", contact)
    }

    fun getPhoneContact(context: Context): Boolean {
        return AppPrefs.get("pref_phone_contact", false)
    }

    /**
     * The only write stores true. No method in this class clears the hide-chat flag.
     */
    fun setHideChat(context: Context) {
        SharedPreference(context, "pref_mixed", "pref_hide_chat").put(true)
    }

    fun getHideChat(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_hide_chat").get(false)
    }

    /**
     * This class has no setter for pref_tuto_home, so without another writer the getter returns
     * its false default.
     */
    fun getTutoHome(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_tuto_home").get(false)
    }

    /**
     * The widget-added flag is in AppPrefs. The popup variant below is in pref_mixed.
     */
    fun setWidgetAdded(context: Context, isAdded: Boolean) {
        AppPrefs.put("pref_widget_added", isAdded)
    }

    fun getWidgetAdded(context: Context): Boolean {
        return AppPrefs.get("pref_widget_added", false)
    }

    /**
     * pref_is_popup_widget_added is separate from pref_widget_added, so the two flags change
     * independently.
     */
    fun setPopupWidgetAdded(context: Context, isAdded: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_is_popup_widget_added"
        ).put(isAdded)
    }

    fun getPopupWidgetAdded(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_is_popup_widget_added"
        ).get(false)
    }

    /**
     * X and Y are stored under separate keys, and each getter defaults to 100. A position never
     * saved therefore reads as (100, 100).
     */
    fun setFloatingX(context: Context, x: Int) {
        SharedPreference(context, "pref_mixed", "pref_floating_x").put(x)
    }

    fun setFloatingY(context: Context, y: Int) {
        SharedPreference(context, "pref_mixed", "pref_floating_y").put(y)
    }

    /**
     * getFloatingY is further down in the class, with the same default of 100.
     */
    fun getFloatingX(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_floating_x").get(100)
    }

    /**
     * This class has no setter for pref_is_widget_active.
     */
    fun getWidgetActive(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_is_widget_active").get(
            false
        )
    }

    /**
     * The test alert flag defaults to false. It is unrelated to pref_test_alert_launched, which is
     * only ever set to true.
     */
    fun setTestAlert(context: Context, isTestAlert: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_test_alert").put(isTestAlert)
    }

    fun getTestAlert(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_test_alert").get(false)
    }

    /**
     * pref_has_protectors is in AppPrefs. addTrustedPhones does not update it.
     */
    fun getHasProtectors(context: Context): Boolean {
        return AppPrefs.get("pref_has_protectors", false)
    }

    fun setHasProtectors(context: Context, hasProtectors: Boolean) {
        AppPrefs.put("pref_has_protectors", hasProtectors)
    }

    /**
     * This class only writes true here and has no getter for pref_protectors_checked.
     */
    fun setProtectorsChecked(context: Context) {
        SharedPreference(context, "pref_mixed", "pref_protectors_checked").put(true)
    }

    /**
     * This method only writes false and has no getter in this class.
     */
    fun setTrustPhonesFirstTime(context: Context) {
        SharedPreference(context, "pref_mixed", "pref_trust_phones_first_time").put(
            false
        )
    }

    /**
     * The caller supplies the default, so a read before any write returns whatever value the
     * caller passes.
     */
    fun getNotificationCurrentState(context: Context, default: Int): Int {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_notification_current_state"
        ).get(
            default
        )
    }

    fun setNotificationCurrentState(context: Context, currentState: Int) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_notification_current_state"
        ).put(
            currentState
        )
    }

    /**
     * This local flag is independent of updateNotificationVisible, which only informs the server
     * and writes nothing here.
     */
    fun getNotificationVisible(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_notification_visible"
        ).get(
            false
        )
    }

    fun setNotificationVisible(context: Context, isNotificationVisible: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_notification_visible"
        ).put(
            isNotificationVisible
        )
    }

    /**
     * This is the Y partner of getFloatingX, also defaulting to 100.
     */
    fun getFloatingY(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_floating_y").get(100)
    }

    /**
     * This is a one-way flag: it is only ever set to true here, and the getter defaults to false.
     */
    fun setBatteryChecked(context: Context) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_battery_checked"
        ).put(true)
    }

    fun getBatteryChecked(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_battery_checked"
        ).get(false)
    }

    /**
     * The flag is set only to true by setTestAlertLaunched and defaults to false.
     */
    fun getTestAlertLaunched(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_test_alert_launched"
        ).get(
            false
        )
    }

    fun setTestAlertLaunched(context: Context) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_test_alert_launched"
        ).put(
            true
        )
    }

    /**
     * This class has no setters for the alarm time keys. With nothing stored, hours 9 and minutes
     * 0 read as 9:00.
     */
    fun getLastHoursAlarm(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_last_hours_alarm").get(
            9
        )
    }

    /**
     * The minutes default is 0 and pairs with getLastHoursAlarm.
     */
    fun getLastMinsAlarm(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_last_mins_alarm").get(0)
    }

    /**
     * The sentinel time defaults are 0 hours and 0 minutes, so an unset time reads as 0:00.
     */
    fun getLastHoursSentinel(context: Context): Int {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_last_hours_sentinel"
        ).get(
            0
        )
    }

    fun setLastHoursSentinel(context: Context, lastHoursSentinel: Int) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_last_hours_sentinel"
        ).put(
            lastHoursSentinel
        )
    }

    fun getLastMinsSentinel(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_last_mins_sentinel").get(
            0
        )
    }

    /**
     * Despite the parameter name, this method writes pref_last_mins_sentinel, the minutes key.
     */
    fun setLastMinsSentinel(context: Context, lastHoursSentinel: Int) {
        SharedPreference(context, "pref_mixed", "pref_last_mins_sentinel").put(
            lastHoursSentinel
        )
    }

    /**
     * The key is pref_sheet_night_alarm. The flag defaults to false and is only ever set to true
     * by setSheetValleNex.
     */
    fun getSheetValleNex(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_sheet_night_alarm"
        ).get(
            false
        )
    }

    fun setSheetValleNex(context: Context) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_sheet_night_alarm"
        ).put(
            true
        )
    }

    /**
     * The alert history pop-up flag defaults to false and can be set either way.
     */
    fun getAlertHistoryPopUp(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_alert_history_pop_up"
        ).get(
            false
        )
    }

    fun setAlertHistoryPopUp(context: Context, isAlertHistoryPopUp: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_alert_history_pop_up"
        ).put(
            isAlertHistoryPopUp
        )
    }

    /**
     * The companions value is a single string, with an empty string passed as the default. Any
     * list format is up to the callers that build it.
     */
    fun getSentinelCompanions(context: Context): String {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_sentinel_companions"
        ).get(
            ""
        )
    }

    fun setSentinelCompanions(context: Context, companions: String) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_sentinel_companions"
        ).put(
            companions
        )
    }

    /**
     * The default is true, and setNightFirstTime only ever stores false.
     */
    fun getNightFirstTime(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_night_first_time").get(
            true
        )
    }

    fun setNightFirstTime(context: Context) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_night_first_time"
        ).put(
            false
        )
    }

    /**
     * The sentinel option flag defaults to false.
     */
    fun getSentinelOption(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_sentinel_option").get(
            false
        )
    }

    fun setSentinelOption(context: Context, sentinelOption: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_sentinel_option"
        ).put(
            sentinelOption
        )
    }

    /**
     * The app state verification flag defaults to true until false is stored.
     */
    fun getAppStateVerification(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_app_state_verification"
        ).get(
            true
        )
    }

    fun setAppStateVerification(context: Context, stateVerification: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_app_state_verification"
        ).put(
            stateVerification
        )
    }

    /**
     * The stored video pid is an Int with 0 as the default.
     */
    fun getVideoPid(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_video_pid").get(0)
    }

    fun setVideoPid(context: Context, videoPid: Int) {
        SharedPreference(context, "pref_mixed", "pref_video_pid").put(
            videoPid
        )
    }

    /**
     * The observer comes before the request body here, unlike most request methods, so positional
     * callers must keep that order.
     */
    fun deleteUser(
        applicationContext: Context,
        observer: Observer<Any>,
        deleteUserRequest: RequestDeleteUser,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // deleteUser sends the RequestDeleteUser body. No local preference or AppPrefs value is
        // cleared here.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteUser(
                versionApi, deleteUserRequest
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * home uses v2 by default. Both getHome overloads and fetchStatus forward here.
     */
    fun home(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v2",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(ApiEndpoints::class.java)
            .getHome(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }

    fun forgetPassword(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // A new ApiService reads the uuid from AppPrefs when the call is made, so setUserUuid must
        // have run earlier for the request to carry the user's uuid.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getPin(
                versionApi,
                ApiService().getUserUuid(applicationContext)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getMagicLinkMmSentinel(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // The magic link request takes only the version.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getMagicLink(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getAdvertising(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // getAdvertising is a plain read, and updateAdvertising below sends an Advertising body.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getAdvertising(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun updateAdvertising(
        applicationContext: Context,
        advertising: Advertising,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // The Advertising object is sent as the body unchanged.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .updateAdvertising(versionApi, advertising)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getInboxMessages(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // The inbox request takes only the version.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getInboxMessages(versionApi)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun getSecurityGroup(
        applicationContext: Context,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // getTrustedContacts forwards here, so trusted contacts and the security group are one
        // request.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .getSecurityGroup(
                versionApi
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The observer comes before the request body, the same order as deleteUser.
     */
    fun updateNotificationVisible(
        applicationContext: Context,
        observer: Observer<Any>,
        requestNotificationVisible: RequestNotificationVisible,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // Only the server is informed here. The local pref_notification_visible flag changes only
        // through setNotificationVisible.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .updateNotificationVisible(
                versionApi,
                requestNotificationVisible
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    fun removeContactProtector(
        applicationContext: Context,
        protectedChatId: Int,
        isAsking: Boolean,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // isAsking picks the endpoint. True goes through addProtectorRequest to deleteProtector,
        // and false goes through removeProtectorRequest to deletePendingProtector.
        if (isAsking) {
            addProtectorRequest(applicationContext, protectedChatId, observer, versionApi, configServiceObject)
        } else {
            removeProtectorRequest(applicationContext, protectedChatId, observer, versionApi, configServiceObject)
        }
    }

    /**
     * versionApi comes before isManual, so a positional call must pass a version to reach
     * isManual. The alias removeProtector avoids that.
     */
    fun removeFromGroup(
        applicationContext: Context,
        protectedPhoneId: Int,
        observer: Observer<Any>,
        versionApi: String = "v1",
        isManual: Boolean,
        configServiceObject: ServiceConfigObject
    ) {
        // isManual is forwarded to removeSecurityGroupMember together with the member id.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .removeSecurityGroupMember(versionApi, protectedPhoneId, isManual)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This helper has no default version. It always receives the versionApi that
     * removeContactProtector was given.
     */
    private fun removeProtectorRequest(
        context: Context,
        protectedChatId: Int,
        observer: Observer<Any>,
        versionApi: String,
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(context, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deletePendingProtector(
                versionApi,
                protectedChatId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Despite its name, this helper calls deleteProtector. removeContactProtector reaches it when
     * isAsking is true.
     */
    private fun addProtectorRequest(
        context: Context,
        protectedChatId: Int,
        observer: Observer<Any>,
        versionApi: String,
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(context, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteProtector(
                versionApi,
                protectedChatId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Ask for otp sms and Verify sms
     */

    fun askForSms(
        applicationContext: Context,
        code: String,
        phone: String,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject,
        verificationKey: String?
    ) {
        // verificationKey may be null and is passed to verifySms as it is, together with the code
        // and phone strings.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .verifySms(versionApi, code, phone, verificationKey)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Only the server settings change here. The local keys are updated separately, through
     * applyUserSettings or applyPartialSettings.
     */
    fun setSettings(
        applicationContext: Context,
        userSettings: UserSettings,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .updateUserSettings(versionApi, userSettings)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * This class offers no getter for pref_offer_testing_counter.
     */
    fun setOfferTestingCounter(context: Context, hasCounter: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_offer_testing_counter").put(
            hasCounter
        )
    }


    fun setHasPendingPermissions(context: Context, hasPendingPermissions: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_has_pending_permissions").put(
            hasPendingPermissions
        )
    }

    /**
     * The default is true, so permissions count as pending until false is stored.
     */
    fun getHasPendingPermissions(context: Context): Boolean {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_has_pending_permissions"
        ).get(
            true
        )
    }

    fun getPrevAlertRunning(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_prev_alert_running")
            .get(
                false
            )
    }

    fun setPrevAlertRunning(context: Context, isPrevAlertRunning: Boolean) {
        // The countdown flag is cleared before the running flag is written, so any call, with true
        // or false, leaves pref_alert_countdown false.
        updateAlertCountdown(context, false)
        SharedPreference(
            context,
            "pref_mixed",
            "pref_prev_alert_running"
        ).put(isPrevAlertRunning)
    }

    fun getAlertRunning(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_alert_running").get(
            false
        )
    }

    fun setAlertRunning(context: Context, isAlertRunning: Boolean) {
        // This is the same clearing as in setPrevAlertRunning, through setAlertCountdown. Both
        // helpers write pref_alert_countdown.
        setAlertCountdown(context, false)
        SharedPreference(context, "pref_mixed", "pref_alert_running").put(
            isAlertRunning
        )
    }

    /**
     * The connecting flag defaults to false.
     */
    fun getConnecting(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_connecting").get(false)
    }

    fun setConnecting(context: Context, connecting: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_connecting").put(connecting)
    }

    fun getAlarmFirstTime(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_alarm_info_first_time").get(
            true
        )
    }

    /**
     * Writes pref_alarm_info_first_time (the key the getter reads) and always stores false.
     */
    fun setAlarmFirstTime(context: Context) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_alarm_info_first_time"
        ).put(
            false
        )
    }


    /**
     * 0 is the default and means no alarm. isValleNexSet treats any non-zero value as set.
     */
    fun getIdAlarmRunning(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_id_alarm_running").get(
            0
        )
    }

    fun setIdAlarmRunning(context: Context, idAlarmRunning: Int) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_id_alarm_running"
        ).put(
            idAlarmRunning
        )
    }

    fun getIdAlertRunning(context: Context): Int {
        return SharedPreference(context, "pref_mixed", "pref_idalert_running").get(
            0
        )
    }

    /**
     * Despite the parameter name, this method writes pref_idalert_running. That key is separate
     * from pref_id_alarm_running, the night alarm id.
     */
    fun setIdAlertRunning(context: Context, idAlarmRunning: Int) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_idalert_running"
        ).put(
            idAlarmRunning
        )
    }

    fun getPrevalertTimeRemaining(context: Context): Long {
        // The stored value is an absolute deadline in epoch milliseconds, and 600000 is passed as
        // the default.
        val future =
            SharedPreference(
                context,
                "pref_mixed",
                "pref_prevalert_time"
            ).get(
                600000L
            )
        // Calendar.getInstance().timeInMillis is the wall clock, so a change to the device clock
        // shifts the remaining time.
        val today = Calendar.getInstance().timeInMillis
        // This returns deadline minus now. A deadline stored as now plus 600000 returns about
        // 600000 and falls by 1000 each second. With nothing stored, the result is 600000 minus
        // the current epoch time, a large negative number.
        return (future - today)
    }

    /**
     * Pass an absolute time, not a duration. To allow ten minutes, store the current time plus
     * 600000.
     */
    fun setPrevalertTime(context: Context, futureTime: Long) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_prevalert_time"
        ).put(
            futureTime
        )

    }

    /**
     * This mirrors getPrevalertTimeRemaining using pref_sentinel_time, with the same 600000
     * default and the same negative result when nothing is stored.
     */
    fun getSentinelRemainingTime(context: Context): Long {
        val future =
            SharedPreference(
                context,
                "pref_mixed",
                "pref_sentinel_time"
            ).get(
                600000L
            )
        val today = Calendar.getInstance().timeInMillis
        return future - today
    }

    /**
     * The sentinel time is an absolute epoch-millis deadline, the same convention as
     * setPrevalertTime.
     */
    fun setSentinelTime(context: Context, futureTime: Long) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_sentinel_time"
        ).put(
            futureTime
        )
    }

    /**
     * The sentinel running flag defaults to false.
     */
    fun getSentinelRunning(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_sentinel_running").get(
            false
        )
    }

    fun setSentinelRunning(context: Context, isSentinelRunning: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_sentinel_running"
        ).put(
            isSentinelRunning
        )
    }

    /**
     * This class has no getter for pref_sharing_sentinel.
     */
    fun setSharingSentinel(context: Context, sharingSentinel: Boolean) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_sharing_sentinel"
        ).put(
            sharingSentinel
        )
    }

    fun setNightFilter(context: Context, filter: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_night_filter").put(filter)
    }

    /**
     * The night filter flag defaults to false.
     */
    fun getNightFilter(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_night_filter").get(
            false
        )
    }

    /**
     * This is a one-way true write with no getter in this class.
     */
    fun setSensitiveSaved(context: Context) {
        SharedPreference(context, "pref_mixed", "pref_sensitive_saved").put(true)
    }

    /**
     * setAlertCountdown and updateAlertCountdown write the same key in the same way, so either one
     * can be used.
     */
    fun setAlertCountdown(context: Context, alertCountdown: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_alert_countdown").put(
            alertCountdown
        )
    }

    fun getAlertCountdown(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_alert_countdown").get(
            false
        )
    }

    /**
     * setPrevAlertRunning calls this method, while setAlertRunning calls setAlertCountdown, and
     * both clear the same flag.
     */
    fun updateAlertCountdown(context: Context, alertCountdown: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_alert_countdown").put(
            alertCountdown
        )
    }

    fun setLastNotiTime(context: Context, lastNotTime: Long) {
        SharedPreference(context, "pref_mixed", "pref_last_noti_time").put(
            lastNotTime
        )
    }

    /**
     * 0L is the default, so a read before any write looks like the epoch start.
     */
    fun getLastNotiTime(context: Context): Long {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_last_noti_time"
        ).get(0L)
    }

    fun getAllCountryCodes(context: Context): ArrayList<*> {
        // COUNTRY_CODE is reread from the raw resource and parsed again on every call, and nothing
        // is cached.
        val stream = context.resources.openRawResource(COUNTRY_CODE)
        val gson = Gson()
        // use closes the reader, and with it the resource stream, even if reading fails.
        val countryCodesJson = stream.bufferedReader().use { it.readText() }
        // Malformed JSON makes Gson throw here. getCountryCodes casts this result to a list of
        // CountryCode.
        return gson.fromJson(countryCodesJson, AllCountryCodes::class.java)
    }

    fun removeProtected(
        applicationContext: Context,
        protectedId: Int,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // unprotectContact forwards here with the same protectedId.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .deleteProtectedPhone(versionApi, protectedId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)

    }

    /**
     * pref_has_pin is a local flag. updatePin and savePin do not set it.
     */
    fun getHasPin(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_has_pin").get(false)
    }

    fun setHasPin(context: Context, hasPin: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_has_pin").put(hasPin)
    }

    /**
     * The local premium flag is written only by this setter. becomePremiumAsync and getPremium
     * leave it alone.
     */
    fun setMyPremium(context: Context, isPremium: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_my_premium").put(isPremium)
    }

    fun getMyPremium(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_my_premium").get(false)
    }

    /**
     * This class has no getter for pref_my_premium_for_life.
     */
    fun setMyPremiumForLife(context: Context, myPremiumForLife: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_my_premium_for_life").put(
            myPremiumForLife
        )
    }

    /**
     * This uses its own prev_alert file rather than pref_mixed. apply updates memory at once and
     * writes to disk later, so getPrevAlertEndTime in the same process sees the value immediately.
     */
    fun setPrevAlertEndTime(context: Context, endTime: Long) {
        context.getSharedPreferences("prev_alert", Context.MODE_PRIVATE).edit()
            .putLong("end_time", endTime).apply()
    }

    /**
     * The default is 0L when end_time was never written.
     */
    fun getPrevAlertEndTime(context: Context): Long {
        return context.getSharedPreferences("prev_alert", Context.MODE_PRIVATE)
            .getLong("end_time", 0L)
    }

    fun setLastVideoTime(context: Context, lastVideoTime: Long) {
        SharedPreference(context, "pref_mixed", "pref_last_video_time").put(
            lastVideoTime
        )
    }

    fun getLastVideoTime(context: Context): Long {
        // The default is the current time, so with nothing stored the elapsed time since the last
        // video reads as about zero.
        return SharedPreference(context, "pref_mixed", "pref_last_video_time").get(
            System.currentTimeMillis()
        )
    }

    /*
    * set sentinel begins time
    * */
    fun setSentinelBegins(context: Context, beginAt: Long) {
        // The start is stored as a Long. The end below is stored as a String, so read each back
        // with its own type.
        SharedPreference(context, "pref_mixed", "pref_sentinel_begins").put(
            beginAt
        )
    }

    /*
    * set sentinel ends time
    * */
    fun setSentinelEnds(context: Context, ends: String) {
        // The sentinel end is kept as text, unlike the numeric start.
        SharedPreference(context, "pref_mixed", "pref_sentinel_ends").put(
            ends
        )
    }

    fun setCameraPosition(context: Context, cameraPosition: Int) {
        SharedPreference(context, "pref_mixed", "pref_camera_position").put(
            cameraPosition
        )
    }


    /**
     * The camera position defaults to 0.
     */
    fun getCameraPosition(context: Context): Int {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_camera_position"
        ).get(
            0
        )
    }

    /**
     * This class has no getter for pref_invitation_pending_shown.
     */
    fun setInvitationPendingShown(context: Context, isShown: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_invitation_pending_shown").put(isShown)
    }

    fun applyUserSettings(context: Context, user: User) {
        // Recording is stored as on only when the user enabled it and overlay drawing is allowed
        // right now. For example, recordVideo true without that permission stores false.
        setRecordWhileAlert(
            context,
            user.recordVideo && Settings.canDrawOverlays(context)
        )
        // The beep flag is the inverse of recordSound, so recordSound true stores false.
        setBeepWhileAlert(context, !user.recordSound)
        // A null emergencyNumber stores DEFAULT_EMERGENCY_PHONE, so this method always writes the
        // emergency key.
        user.emergencyNumber?.let {
            setEmergencyPhone(
                context,
                it
            )
        } ?: run {
            setEmergencyPhone(
                context,
                DEFAULT_EMERGENCY_PHONE
            )
        }
        setPushReminder(context, user.sendPushReminder)
        setTouchSensitive(context, user.touchSensitivity)
        setClicksNumber(context, user.numberOfTouches)
        // A new ApiService instance is used, which behaves the same as this one because the class
        // holds no state.
        ApiService().setActiveAlertMethod(context, user.startAlertButton)
    }

    fun applyPartialSettings(
        context: Context,
        recordVideo: Boolean?,
        recordSound: Boolean?,
        emergencyNumber: String?,
        sendPushReminder: Boolean?,
        locationFrequency: Boolean?,
        touchSensitivity: Int?,
        numberOfTouches: Int?,
        startAlertButton: Int?
    ) {
        // Each argument that is null leaves its key unchanged. For example, passing only
        // touchSensitivity 4 rewrites pref_touch_sensitive alone.
        recordVideo?.let {
            setRecordWhileAlert(
                context,
                recordVideo && Settings.canDrawOverlays(context)
            )
        }
        recordSound?.let { setBeepWhileAlert(context, !recordSound) }
        // Unlike applyUserSettings, a null emergencyNumber keeps the stored phone instead of
        // writing the default.
        emergencyNumber?.let { setEmergencyPhone(context, it) }
        sendPushReminder?.let { setPushReminder(context, it) }
        touchSensitivity?.let { setTouchSensitive(context, it) }
        numberOfTouches?.let { setClicksNumber(context, it) }
    }

    fun setActiveAlertMethod(context: Context, startAlertButton: Int) {
        SharedPreference(context, "pref_mixed", "pref_active_alert_method").put(
            startAlertButton
        )
    }

    fun getActiveAlertMethod(context: Context): Int {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_active_alert_method"
        ).get(
            0
        )
    }

    private fun saveCopies(
        context: Context,
        copies: Map<String, String>,
        datetime: String,
        db: AppDatabase
    ) {
        // Each map entry becomes one CopyEntity insert. What happens to an existing key depends on
        // the DAO's insert.
        copies.forEach { db.SettingsDao().insert(CopyEntity(it.key, it.value)) }
        // The date is written only after every insert has returned, so an insert that throws
        // leaves the old date in place.
        setCopiesDate(context, datetime)
    }

    private fun setCopiesDate(context: Context, datetime: String) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_copies_date"
        ).put(datetime)
    }

    /**
     * The empty string is the default when no copies have been saved.
     */
    fun getCopiesDate(context: Context): String {
        return SharedPreference(
            context,
            "pref_mixed",
            "pref_copies_date"
        ).get("")
    }

    fun loadCopies(db: AppDatabase): Map<String, String?> {
        val copies = HashMap<String, String?>()
        val data = db.SettingsDao().getAll()

        // map is used only for its side effect of filling copies. If the rows repeat a key, the
        // later row wins, and an empty table gives an empty map.
        data.map { copies.put(it.key, it.value) }
        Log.d("copies", "copies lxoaded ${copies.size}")
        return copies
    }

    fun saveSplashData(context: Context, datSplash: DataSplash, db: AppDatabase) {
        val copies = datSplash.copies
        // When copies is null, neither the rows nor pref_copies_date are touched, so the previous
        // copies and date remain.
        copies?.let { saveCopies(context, it, datSplash.copiesUpdatedAt, db) }
        setVideoTutorialUrl(context, datSplash.videoTutorial)
        setTermsUrl(context, datSplash.termsUrl)
        setPrivacyUrl(context, datSplash.privacyUrl)
        // A null phone is stored as an empty string, which overwrites any number saved earlier.
        val phoneAssistance = datSplash.assistancePhone ?: ""
        val phoneEmergency = datSplash.emergencyPhone ?: ""
        val phoneViolence = datSplash.violencePhone ?: ""
        val phoneBully = datSplash.bullyPhone ?: ""

        saveEmergencyContacts(
            context,
            phoneAssistance,
            phoneEmergency,
            phoneViolence,
            phoneBully
        )
    }

    /**
     * The four numbers are stored under pref_phone_* keys in pref_mixed. pref_phone_emergency here
     * is separate from AppPrefs' pref_emergency_phone.
     */
    private fun saveEmergencyContacts(
        context: Context,
        phoneAssistance: String,
        phoneEmergency: String,
        phoneViolence: String,
        phoneBully: String
    ) {
        SharedPreference(
            context,
            "pref_mixed",
            "pref_phone_asistance"
        )
            .put(phoneAssistance)
        SharedPreference(
            context,
            "pref_mixed",
            "pref_phone_emergency"
        )
            .put(phoneEmergency)
        SharedPreference(
            context,
            "pref_mixed",
            "pref_phone_violence"
        )
            .put(phoneViolence)
        SharedPreference(
            context,
            "pref_mixed",
            "pref_phone_bully"
        )
            .put(phoneBully)
    }

    fun getConfiguration(
        applicationContext: Context,
        versionName: String,
        requestSplash: RequestSplash,
        observer: Observer<Any>,
        versionApi: String = "v1",
        configServiceObject: ServiceConfigObject
    ) {
        // versionName goes to sendSplash along with the API version. Nothing here stores the
        // response; saveSplashData does that once it is given a DataSplash.
        RetrofitFactory().getRetrofit(applicationContext, configServiceObject = configServiceObject)
            .create(
                ApiEndpoints::class.java
            )
            .sendSplash(
                versionApi, versionName, requestSplash
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    private fun isLockScreenReady(context: Context): Boolean {
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The result is true when the keyguard is not locked, or when overlay drawing is allowed.
        // For example, a locked screen without overlay permission gives false.
        return !km.isKeyguardLocked || Settings.canDrawOverlays(context)
    }

    private fun isNotificationPolicyGranted(context: Context): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This reports whether the app may change the Do Not Disturb policy.
        return notificationManager.isNotificationPolicyAccessGranted()
    }

    private fun hasOverlayPermission(context: Context): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * The log line evaluates all three checks, and the return evaluates them again, so each system
     * query runs twice.
     */
    fun hasSpecialPermissions(context: Context): Boolean {
        Log.d(
            "PERMISOS ESPECIALES",
            "overlay: ${hasOverlayPermission(context)} - notDisturb: ${isNotificationPolicyGranted(
                context
            )} - LockScreen: ${isLockScreenReady(context)}"
        )
        // && stops at the first false check, so the checks after it are not repeated once one
        // fails.
        return hasOverlayPermission(context) && isNotificationPolicyGranted(context) && isLockScreenReady(
            context
        )
    }

    fun setIsFreePeriod(context: Context, isFree: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_is_free_period").put(isFree)
    }

    /**
     * The free period flag defaults to false. setFreePeriod forwards to setIsFreePeriod.
     */
    fun getIsFreePeriod(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_is_free_period").get(
            false
        )
    }


    /*
     * The names the screens call, each the same request or preference as the method it forwards
     * to. Here versionApi may be null (Java callers pass null): null takes the default version.
     */

    fun requestPin(applicationContext: Context, alert: String, pinRequest: PinRequest, observer: Observer<Any>, versionApi: String? = "v1", config: ServiceConfigObject) =
        removeAlert(applicationContext, alert, pinRequest, observer, versionApi ?: "v1", config)

    /**
     * loadCurrentUser and getUserProfile both reach user(), so they send the same request.
     */
    fun loadCurrentUser(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        user(applicationContext, observer, versionApi ?: "v1", configServiceObject)

    fun getUserProfile(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        user(applicationContext, observer, versionApi ?: "v1", configServiceObject)

    /**
     * requestDeletePassword reaches forgetPassword, which sends getPin with the stored uuid.
     */
    fun requestDeletePassword(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        forgetPassword(applicationContext, observer, versionApi ?: "v1", configServiceObject)

    /**
     * savePinCode and sendPin both forward to savePin, which reaches the createPin endpoint.
     */
    fun savePinCode(applicationContext: Context, pin: PinRequest, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        savePin(applicationContext, pin, observer, versionApi ?: "v1", configServiceObject)

    /**
     * This alias reaches updatePin and its updatePin endpoint, not the createPin endpoint.
     */
    fun createPin(applicationContext: Context, pin: PinRequest, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        updatePin(applicationContext, pin, observer, versionApi ?: "v1", configServiceObject)

    fun sendPin(applicationContext: Context, pin: PinRequest, observer: Observer<Any>, versionApi: String? = "v1", config: ServiceConfigObject) =
        savePin(applicationContext, pin, observer, versionApi ?: "v1", config)

    /**
     * updateSettings only changes the server settings, the same as setSettings.
     */
    fun updateSettings(applicationContext: Context, userSettings: UserSettings, observer: Observer<Any>, versionApi: String? = "v1", serviceConfig: ServiceConfigObject) =
        setSettings(applicationContext, userSettings, observer, versionApi ?: "v1", serviceConfig)

    /**
     * Trusted contacts are read with the getSecurityGroup request.
     */
    fun getTrustedContacts(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        getSecurityGroup(applicationContext, observer, versionApi ?: "v1", configServiceObject)

    /**
     * This forwards to removeProtected with the same protectedId and a null versionApi mapped to
     * v1.
     */
    fun unprotectContact(applicationContext: Context, protectedId: Int, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        removeProtected(applicationContext, protectedId, observer, versionApi ?: "v1", configServiceObject)

    /**
     * This alias takes versionApi before isManual as well, but it is nullable, so Java callers can
     * pass null to get v1.
     */
    fun removeProtector(applicationContext: Context, protectedPhoneId: Int, observer: Observer<Any>, versionApi: String? = "v1", isManual: Boolean, configServiceObject: ServiceConfigObject) =
        removeFromGroup(applicationContext, protectedPhoneId, observer, versionApi ?: "v1", isManual, configServiceObject)

    /**
     * The cast does not check element types. An element that is not a CountryCode fails only where
     * it is used as one.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCountryCodes(context: Context): List<CountryCode>? = getAllCountryCodes(context) as List<CountryCode>?

    fun setFreePeriod(context: Context, isFree: Boolean) = setIsFreePeriod(context, isFree)

    /**
     * A null versionApi becomes v2 here, which matches home's own default.
     */
    fun getHome(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v2", config: ServiceConfigObject) =
        home(applicationContext, observer, versionApi ?: "v2", config)

    /** The night-alarm status travels in the home data (idAlarm). */
    fun fetchStatus(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v2", configServiceObject: ServiceConfigObject) =
        home(applicationContext, observer, versionApi ?: "v2", configServiceObject)

    /**
     * finishSentinel reaches cancelSentinel and deleteCentinelaAlert.
     */
    fun finishSentinel(applicationContext: Context, alert: String, observer: Observer<Any>, versionApi: String? = "v1", config: ServiceConfigObject) =
        cancelSentinel(applicationContext, alert, observer, versionApi ?: "v1", config)

    /**
     * stopSentinel reaches cancelAlert and deleteAlert, not the sentinel endpoint.
     */
    fun stopSentinel(applicationContext: Context, alert: String, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        cancelAlert(applicationContext, alert, observer, versionApi ?: "v1", configServiceObject)

    /**
     * These three forwarders keep the default alertId from pref_idalert_running, the same as their
     * targets.
     */
    fun sendLocationsAlert(context: Context, alertId: Int = getIdAlertRunning(context), requestBody: RequestSendLocations, observer: Observer<Any>, versionApi: String? = "v2", serviceConfig: ServiceConfigObject) =
        sendLocations(context, alertId, requestBody, observer, versionApi ?: "v2", serviceConfig)

    fun sendLocationsPrevAlert(context: Context, alertId: Int = getIdAlertRunning(context), requestBody: RequestSendLocations, observer: Observer<Any>, versionApi: String? = "v1", serviceConfig: ServiceConfigObject) =
        sendPrevAlertLocations(context, alertId, requestBody, observer, versionApi ?: "v1", serviceConfig)

    fun sendLocationsSentinel(context: Context, alertId: Int = getIdAlertRunning(context), requestBody: RequestSendLocations, observer: Observer<Any>, versionApi: String? = "v1", serviceConfig: ServiceConfigObject) =
        sendSentinelLocations(context, alertId, requestBody, observer, versionApi ?: "v1", serviceConfig)

    /**
     * This and the next three forwarders take no versionApi and hardcode one: v1 here, and v3 for
     * the sentinel start.
     */
    fun sendNotificationVisibleRequest(applicationContext: Context, observer: Observer<Any>, requestNotificationVisible: RequestNotificationVisible, configServiceObject: ServiceConfigObject) =
        updateNotificationVisible(applicationContext, observer, requestNotificationVisible, "v1", configServiceObject)

    fun startAlertRequest(applicationContext: Context, alertId: Int?, requestStartAlert: RequestStartAlert, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        startAlert(applicationContext, alertId, requestStartAlert, observer, "v1", configServiceObject)

    fun startPrevAlertRequest(applicationContext: Context, requestStartAlert: RequestStartAlert, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        startPrevAlert(applicationContext, requestStartAlert, observer, "v1", configServiceObject)

    fun startSentinelRequest(applicationContext: Context, requestStartAlert: RequestStartAlert, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        startSentinel(applicationContext, requestStartAlert, observer, "v3", configServiceObject)

    /**
     * getAlerts pages the user's own alerts, and getMoreAlerts pages the protected phones' alerts.
     */
    fun getAlerts(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v2", offset: Int, limit: Int, configServiceObject: ServiceConfigObject) =
        getMyAlerts(applicationContext, observer, versionApi ?: "v2", offset, limit, configServiceObject)

    fun getMoreAlerts(applicationContext: Context, observer: Observer<Any>, versionApi: String? = "v2", offset: Int, limit: Int, configServiceObject: ServiceConfigObject) =
        getMyProtectedAlerts(applicationContext, observer, versionApi ?: "v2", offset, limit, configServiceObject)

    /** Locks the alert (history dialog 1). */
    fun getAlertDetail(applicationContext: Context, alert: String, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        lockAlert(applicationContext, alert, observer, versionApi ?: "v1", configServiceObject)

    /** Unlocks the alert (history dialog 2). */
    fun getAlertById(applicationContext: Context, alert: String, observer: Observer<Any>, versionApi: String? = "v1", configServiceObject: ServiceConfigObject) =
        unLockAlert(applicationContext, alert, observer, versionApi ?: "v1", configServiceObject)

    /**
     * The version is fixed at v2, the same as appInstalled's default.
     */
    fun getAlarmDate(applicationContext: Context, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        appInstalled(applicationContext, observer, "v2", configServiceObject)

    /** The night alarm counts as set while a night-alarm id is stored. */
    fun isValleNexSet(context: Context): Boolean = getIdAlarmRunning(context) != 0

    /**
     * Only the local id is reset to 0, so isValleNexSet turns false. The server alarm is not
     * deleted here.
     */
    fun dismissValleNex(context: Context) = setIdAlarmRunning(context, 0)

    /**
     * pref_valle_nex_on is independent of the stored alarm id. isValleNexSet ignores this flag.
     */
    fun setValleNexOn(context: Context, isOn: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_valle_nex_on").put(isOn)
    }

    fun isValleNexOn(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_valle_nex_on").get(false)
    }

    /**
     * The home flag defaults to false in its getter.
     */
    fun setHomeFlagEnabled(context: Context, enabled: Boolean) {
        SharedPreference(context, "pref_mixed", "pref_home_flag_enabled").put(enabled)
    }

    fun getHomeFlagEnabled(context: Context): Boolean {
        return SharedPreference(context, "pref_mixed", "pref_home_flag_enabled").get(false)
    }

    /*
     * The first call forms of some methods above, as the screens write them (named arguments,
     * no versionApi): each forwards with that method's default version.
     */

    fun getConfiguration(context: Context, versionName: String, info: RequestSplash, progressObserver: Observer<Any>, serviceConfig: ServiceConfigObject) =
        getConfiguration(context, versionName, info, progressObserver, "v1", serviceConfig)

    /**
     * The version is fixed at v1 because the six-argument login has no default of its own.
     */
    fun login(applicationContext: Context, requestLogin: RequestLogin, observer: Observer<Any>, serviceConfig: ServiceConfigObject) =
        login(applicationContext, requestLogin, observer, "v1", serviceConfig)

    /**
     * A call with four arguments resolves here, because the six-argument form would need the
     * config in the version position.
     */
    fun updateUser(applicationContext: Context, requestUpdateUser: RequestUpdateUser, observer: Observer<Any>, serviceConfig: ServiceConfigObject) =
        updateUser(applicationContext, requestUpdateUser, observer, "v1", serviceConfig)

    /**
     * This forwards with v1 to the four-argument suspend form.
     */
    suspend fun becomePremiumAsync(context: Context, requestPremium: RequestPremium, serviceConfig: ServiceConfigObject): Any =
        becomePremiumAsync(context, requestPremium, "v1", serviceConfig)

    /**
     * The request parameter is named request here, so a named call that uses it selects this
     * overload over the one with requestSendBluetoothDevices.
     */
    fun sendBluetoothDevices(applicationContext: Context, alertId: Int = getIdAlertRunning(applicationContext), request: RequestSendBluetoothDevices, observer: Observer<Any>, serviceConfig: ServiceConfigObject) =
        sendBluetoothDevices(applicationContext, alertId, request, observer, "v1", serviceConfig)

    /** AudioService's call: sends the recording as an audio of the alert (alert/{id}/audios). */
    fun sendVideo(applicationContext: Context, alertId: Int = getIdAlertRunning(applicationContext), request: RequestSendVideo, file: File, progressObserver: Observer<Any>, config: ServiceConfigObject) =
        sendAudio(applicationContext, alertId, request, file, progressObserver, "v1", config)

    /*
     * The same aliases with the config parameter named configServiceObject, as other callers name
     * it (no versionApi: the default version).
     */

    fun requestPin(applicationContext: Context, alert: String, pinRequest: PinRequest, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        removeAlert(applicationContext, alert, pinRequest, observer, "v1", configServiceObject)

    /**
     * This matches the other updateSettings except for the config parameter's name. A named
     * argument picks the overload, and a positional five-argument call lands here.
     */
    fun updateSettings(applicationContext: Context, userSettings: UserSettings, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        setSettings(applicationContext, userSettings, observer, "v1", configServiceObject)

    /**
     * The version is fixed at v2, the same as home's default.
     */
    fun getHome(applicationContext: Context, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        home(applicationContext, observer, "v2", configServiceObject)

    /**
     * finishSentinel goes to the sentinel endpoint, as in its nullable-version twin.
     */
    fun finishSentinel(applicationContext: Context, alert: String, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        cancelSentinel(applicationContext, alert, observer, "v1", configServiceObject)

    /**
     * The version is fixed at v2 for alert locations.
     */
    fun sendLocationsAlert(context: Context, alertId: Int = getIdAlertRunning(context), requestBody: RequestSendLocations, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        sendLocations(context, alertId, requestBody, observer, "v2", configServiceObject)

    /**
     * The version is fixed at v1 for preventive locations.
     */
    fun sendLocationsPrevAlert(context: Context, alertId: Int = getIdAlertRunning(context), requestBody: RequestSendLocations, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        sendPrevAlertLocations(context, alertId, requestBody, observer, "v1", configServiceObject)

    /**
     * The version is fixed at v1 for sentinel locations. The alert id still defaults from
     * pref_idalert_running.
     */
    fun sendLocationsSentinel(context: Context, alertId: Int = getIdAlertRunning(context), requestBody: RequestSendLocations, observer: Observer<Any>, configServiceObject: ServiceConfigObject) =
        sendSentinelLocations(context, alertId, requestBody, observer, "v1", configServiceObject)
}
