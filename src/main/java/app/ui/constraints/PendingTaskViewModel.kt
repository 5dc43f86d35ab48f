package app.ui.constraints

import adapters.needsSetup
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * State of the important-tasks screen. needsSetup is set by ImportantTaskActivity when it opens;
 * isPermissionGranted re-reads the device state, so the screen can re-check it on each resume.
 */
class PendingTaskViewModel(app: Application) : AndroidViewModel(app) {
    val needsSetup = MutableLiveData(false)

    fun isPermissionGranted(): Boolean = !getApplication<Application>().needsSetup()
}
