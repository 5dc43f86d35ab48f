package app.alarm

import adapters.StringCache
import adapters.isNotificationPolicyAccessGranted2
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R

/**
 * View model of the running night-alarm screen (AlarmScreenFragment): the last alarm time, the
 * first-time info flag and the running alarm id, and the three actions of the screen (stop the
 * alarm, start an SOS, open the info). The screen hands in its callbacks through the setters.
 */
class InputHelper(app: Application) : AndroidViewModel(app) {
    val timeText = MutableLiveData<String>()
    val alarmInfo = MutableLiveData<Boolean>()
    val idAlarmRunning = MutableLiveData<Int>()

    private var showProgress: (Boolean, Boolean) -> Unit = { _, _ -> }
    private var onAlarmCanceled: () -> Unit = {}
    private var showDialogInfo: (String, Int) -> Unit = { _, _ -> }
    private var goToInfo: () -> Unit = {}
    private var showCancelSheet: () -> Unit = {}
    private var checkPermissions: () -> Unit = {}
    private var settingsChecked = false
    private val main = Handler(Looper.getMainLooper())

    fun setShowProgress(callback: (Boolean, Boolean) -> Unit) { showProgress = callback }
    fun setOnAlarmCanceled(callback: () -> Unit) { onAlarmCanceled = callback }
    fun setShowDialogInfo(callback: (String, Int) -> Unit) { showDialogInfo = callback }
    fun setGoToInfo(callback: () -> Unit) { goToInfo = callback }
    fun setShowCancelSheet(callback: () -> Unit) { showCancelSheet = callback }
    fun setCheckPermissions(callback: () -> Unit) { checkPermissions = callback }

    /** Back from the notification-policy settings (or no settings screen): go on to the SOS. */
    fun setSettingsChecked(checked: Boolean) {
        settingsChecked = checked
        if (checked) checkPermissions()
    }

    /** Third action (the button): stop the alarm, through the cancel sheet. */
    fun onStopClicked() = showCancelSheet()

    /**
     * First action (the SOS image): start an SOS. Without Do-Not-Disturb access the user is first
     * asked (dialog code 11 opens the settings); once checked, the permissions are checked.
     */
    fun onSosClicked() {
        val app = getApplication<Application>()
        if (settingsChecked || app.isNotificationPolicyAccessGranted2()) {
            checkPermissions()
        } else {
            showDialogInfo(
                StringCache.getInstance().getTranslation(app.getString(R.string.disturb_permission_description)),
                11
            )
        }
    }

    /** Second action (the info image): the night-alarm tutorial. */
    fun onInfoClicked() = goToInfo()

    /** Deletes the running alarm on the server, then forgets its id. */
    fun stopAlarm() {
        val app = getApplication<Application>()
        val id = idAlarmRunning.value ?: ApiService().getIdAlarmRunning(app)
        showProgress(true, true)
        ApiService().cancelAlarm(app, id, object : ProgressObserver<Any>() {
            // Results may arrive off the main thread; the screen callbacks run on it.
            override fun onApiSuccess(data: Any?) {
                ApiService().setIdAlarmRunning(app, 0)
                idAlarmRunning.postValue(0)
                main.post {
                    showProgress(false, false)
                    onAlarmCanceled()
                }
            }

            override fun onApiError(code: Int, message: String) {
                main.post {
                    showProgress(false, false)
                    showDialogInfo(message, code)
                }
            }
        }, configServiceObject = App.serviceConfig)
    }

    companion object {
        fun create(fragment: Fragment): InputHelper =
            ViewModelProvider(fragment).get(InputHelper::class.java)
    }
}
