package app.ui.constraints

import android.app.Application
import app.service.ApiService
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * State of the important-tasks screen. needsSetup is set by ImportantTaskActivity when it opens;
 * isPermissionGranted re-reads the special permissions that the wizard of its first row asks for,
 * so the screen can re-check them on each resume.
 */
class PendingTaskViewModel(app: Application) : AndroidViewModel(app) {
    val needsSetup = MutableLiveData(false)

    fun isPermissionGranted(): Boolean = ApiService().hasSpecialPermissions(getApplication())
}
