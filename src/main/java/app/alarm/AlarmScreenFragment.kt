/*
 * Runs the screen shown while an alarm is active. It inflates a data-binding layout, creates the
 * InputHelper view model, seeds it with stored alarm values read through ApiService, and registers
 * fragment functions as the view model's callbacks. Through those callbacks the view model can
 * show progress, dialogs and sheets, open the tutorial, or start the permission check that leads
 * to StartingAlertActivity. A partial wake lock is taken when the view is created and released in
 * onDestroy. The copies and viewModel fields must be assigned before any sheet, dialog or callback
 * runs, because they are lateinit.
 */
package app.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import app.ui.binding.ActionListBindingImpl
import com.beltera.domain.model.dto.Dialog
import com.beltera.beltera.R
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.servicestutorial.ServicesTutorialActivity
import model.ServiceType
import app.service.ApiService
import app.ui.ActionDialogFragment
import app.ui.BaseFragment
import adapters.StringCache
import adapters.canResolveIntent
import adapters.getMissingPermissions
import adapters.matches
import viewmodels.showAlertDialog

class AlarmScreenFragment : BaseFragment() {

    /**
     * Nullable, but it is assigned as soon as the fragment is constructed; it receives the array
     * of missing permission names from checkPermissionsAndContinue.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = initPermissionLauncher()
    private var pendingPermissions: ArrayList<String>? = null
    /**
     * Assigned in onCreateView, so any callback or sheet that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: InputHelper
    private lateinit var binding: ActionListBindingImpl

    /**
     * Kept in a field so that onDestroy can release the same lock that onCreateView acquired.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private lateinit var copies: StringCache

    /**
     * The returned ActivityResult is not read, so any return from the settings screen marks
     * settings as checked.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSettingsResult(it)
        }

    private fun acquireWakeLock() {
        // onCreateView can run again on the same instance when the view is recreated, and this
        // guard stops a second lock from being created while the first is held.
        if (wakeLock?.isHeld == true) return
        val powerManager = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "MyApp:MyWakeLockTag"
        )
        // Acquired without a timeout, so the CPU stays awake until the lock is released in onDestroy.
        wakeLock?.acquire()
    }

    private fun checkPermissionsAndContinue() {
        val missing = requireContext().getMissingPermissions()

        // With nothing missing, the alert opens at once; otherwise the system permission dialog
        // shows and the flow continues in onPermissionsResult.
        if (missing.isEmpty()) {
            openStartingAlert()
        } else {
            permissionLauncher?.launch(missing)
        }
    }

    private fun goToInfo() {
        val intent = Intent(requireContext(), ServicesTutorialActivity::class.java)
        intent.putExtra("extra_service_type", ServiceType.ALARM)
        // NEW_TASK lets the activity start from the plain Context returned by requireContext().
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireContext().startActivity(intent)
    }

    /**
     * Must run after viewModel is assigned in onCreateView; each setter hands the view model a
     * lambda or reference that calls back into this fragment.
     */
    private fun observeViewModel() {
        viewModel.setShowProgress(::showProgress)
        viewModel.setOnAlarmCanceled {
            onAlarmCanceled()
        }

        viewModel.setShowDialogInfo { message, requestCode ->
            showDialogInfo(message, requestCode)
        }

        viewModel.setGoToInfo { goToInfo() }

        viewModel.setShowCancelSheet { showCancelSheet() }

        viewModel.setCheckPermissions { checkPermissionsAndContinue() }
    }

    /* ---------- Permisos ---------- */

    // Registered while the fragment is constructed (see permissionLauncher), as AndroidX requires.
    private fun initPermissionLauncher() =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            onPermissionsResult(result)
        }

    /**
     * The outcome depends only on pendingPermissions: when it is null or empty the alert opens;
     * otherwise one entry is dropped and nothing opens.
     */
    private fun onPermissionsResult(result: Map<String, Boolean>) {
        // Only continue to the alert once no pending permissions remain
        if (!pendingPermissions.isNullOrEmpty()) {
            pendingPermissions?.removeFirstOrNull()
        } else {
            openStartingAlert()
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        viewModel.setSettingsChecked(true)
    }

    private fun onAlarmCanceled() {
        isAdded
    }

    private fun openNotificationPolicySettings() {
        val intentNotification =
            Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)

        // Both checks must pass to open the settings screen; otherwise settings are marked as
        // checked right away so the flow can still go on.
        if (intentNotification.canResolveIntent(requireContext())
            && intentNotification.matches()
        ) {
            settingsLauncher.launch(intentNotification)
        } else {
            viewModel.setSettingsChecked(true)
        }
    }

    private fun showCurrentTimes() {
        // %02d pads to two digits, so 7 hours and 5 minutes give "07 " and "05 ", and the text
        // becomes "07  : 05 ".
        val hours = String.format("%02d ", ApiService().getLastHoursAlarm(requireContext()))
        val minutes = String.format("%02d ", ApiService().getLastMinsAlarm(requireContext()))

        viewModel.timeText.value = ("$hours : $minutes")
    }

    private fun showSetupSheet() {
        // The button and the dismiss action both call setAlarmSoundDialog, so either way of
        // closing the sheet runs the same stored update.
        showAlertDialog(
            viewModel,
            R.layout.ic_alarm_info,
            buttonClick = { ApiService().setAlarmSoundDialog(requireContext()) },
            dismissClick = { ApiService().setAlarmSoundDialog(requireContext()) },
            copies = copies
        )
    }

    private fun showCancelSheet() {
        // Only the button stops the alarm; dismissing the sheet leaves it running.
        showAlertDialog(
            viewModel,
            R.layout.ic_alarm_stop,
            buttonClick = { viewModel.stopAlarm() },
            copies = copies
        )
    }

    override fun onActionButton(requestCode: Int, dialog: AppCompatDialogFragment) {
        super.onActionButton(requestCode, dialog)
        // Only request code 11 is handled here; the code comes from the one the view model passed
        // to showDialogInfo.
        when (requestCode) {
            11 -> {
                openNotificationPolicySettings()
            }
        }
    }

    private fun showDialogInfo(message: String, requestCode: Int) {
        // The positive button label goes through StringCache, so copies must already be set.
        val permissionDialog = Dialog()
            .text(message)
            .possitiveButton(copies.getTranslation(getString(R.string.lb_ok)))
            .requestCode(requestCode)

        ActionDialogFragment.newInstance(permissionDialog).show(
            childFragmentManager,
            requireActivity().localClassName
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; its root is the view returned at the end.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_alarm_running, container, false)

        copies = StringCache.getInstance()
        binding.copies = copies
        binding.fragment = this

        // Created before it is bound and before observeViewModel registers the callbacks.
        viewModel = InputHelper.create(this)

        binding.viewModel = viewModel
        // The view's lifecycle owner makes the binding's observers stop when the view is
        // destroyed, not when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        if (ApiService().getAlarmSoundDialog(requireContext())) {
            showSetupSheet()
        }

        viewModel.alarmInfo.value = (
            ApiService().getAlarmFirstTime(requireContext())
        )

        viewModel.idAlarmRunning.value = (
            ApiService().getIdAlarmRunning(requireContext())
        )

        showCurrentTimes()

        observeViewModel()

        // Comparing with true treats null arguments, a missing key or a non-Boolean value as
        // false.
        if (arguments?.get("extra_stop_alarm") == true) {
            showCancelSheet()
        }

        acquireWakeLock()

        return binding.root
    }

    override fun onDestroy() {
        wakeLock?.release()
        super.onDestroy()
    }

    fun openStartingAlert() {
        val starting = Intent(requireActivity(), StartingAlertActivity::class.java)
        // Starts a real alert, not a test, with camera position 0.
        starting.putExtra("extra_test_alert", false)
        starting.putExtra("extra_camera_position", 0)
        starting.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(starting)
    }

    override fun onDismissButton(requestCode: Int, dialog: AppCompatDialogFragment) {
        // Dismissing the dialog with code 13 runs the same stored update as closing the setup
        // sheet, and it runs before the base class handling.
        if (requestCode == 13) {
            ApiService().setAlarmSoundDialog(requireContext())
        }
        super.onDismissButton(requestCode, dialog)
    }

    /* -------------------- Navegaciones -------------------- */

    override fun handleBack(context: Context) {
        val mainIntent = Intent(requireContext(), MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears the current task, so MainActivity becomes the
        // new root and back does not return here.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        requireContext().startActivity(mainIntent)
    }
}
