/*
 * Guides the user through the special system permissions the app needs: drawing over other apps, a
 * lock-screen app op checked only when isXiaomiDevice() is true, and Do Not Disturb policy access.
 * addNeededPermissions rebuilds the shared permissions list from live system checks and binds its
 * last entry to the screen. The view model's callbacks call requestCurrentPermission, which shows
 * a bottom sheet and then opens a settings screen through one of three result launchers. When the
 * user returns, the grant is read back and the list is rebuilt. Once nothing is missing, the app's
 * background work starts and the flow leaves this screen.
 */
package com.beltera.beltera.usescase.permissions

import adapters.InfoBottomSheet
import adapters.StringCache
import adapters.canResolveIntent
import adapters.incrementLiveValue
import adapters.isXiaomiDevice
import adapters.scheduleNotificationVisibleAlarm
import adapters.sendAnalyticsEvents
import adapters.updateWidget

import app.service.ApiService
import app.ui.BaseActivity
import app.ui.binding.AbstractPermissionBinding

import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.beltera.domain.model.dto.Permission
import com.beltera.domain.model.dto.PermissionType
import com.beltera.beltera.R
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.widget.ResizableWidget

class SpecialPermissionsActivity : BaseActivity() {
    /**
     * Set in setupViews before addNeededPermissions first runs, so no method that reads it may run
     * earlier.
     */
    lateinit var binding: AbstractPermissionBinding
    lateinit var viewModel: PermissionInfoViewModel
    lateinit var copies: StringCache
    /**
     * Holds only the permissions still missing; it is cleared and refilled on every
     * addNeededPermissions call and never accumulates across checks.
     */
    private val permissions = arrayListOf<Permission>()

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started. The result code is ignored; the grant is read back from the
     * system instead.
     */
    private val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The check runs 500 ms after returning. If the permission is still missing, nothing
            // happens and the same step stays on screen.
            Handler(Looper.getMainLooper()).postDelayed({
                if (Settings.canDrawOverlays(this)) {
                    recheckPermissions()
                }
            }, 500)
        }

    private val lockScreenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAppOpAllowed()) {
                    recheckPermissions()
                }
            }, 500)
        }

    private fun addOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            permissions.add(
                Permission(
                    copies.getTranslation(getString(R.string.share_permissions_step1_header)),
                    copies.getTranslation(getString(R.string.share_permissions_step1_description)),
                    PermissionType.OVERLAY
                )
            )
        }
    }

    private fun addLockScreenPermission() {
        if (isXiaomiDevice() && !isAppOpAllowed()) {
            permissions.add(
                // You can't go to the exact setting, you should go to the apps detail window to grant "show on lock screen"
                Permission(
                    copies.getTranslation(getString(R.string.share_permissions_step3_header)),
                    copies.getTranslation(getString(R.string.share_permissions_step3_description)),
                    PermissionType.LOCK_SCREEN
                )
            )
        }
    }

    /**
     * Entries are added in a fixed order and last() is shown, so the newest missing type appears
     * first. For example, with all three missing the list is [OVERLAY, LOCK_SCREEN, NOT_DISTURB]
     * and NOT_DISTURB is shown; once it is granted, LOCK_SCREEN is shown next.
     */
    private fun addNeededPermissions() {
        permissions.clear()
        addOverlayPermission()
        addLockScreenPermission()
        addNotDisturbPermission()

        if (permissions.isNotEmpty()) {
            viewModel.updateIcon(permissions.last().type)
            binding.setPermission(permissions.last())
        } else {
            startService(Intent(applicationContext, ForegroundService::class.java))
            scheduleNotificationVisibleAlarm()
            ApiService().apply {
                // Clears the stored pending-permissions flag so other parts of the app no longer
                // treat setup as unfinished.
                setHasPendingPermissions(applicationContext, false)
            }
            updateWidget(ResizableWidget.WidgetAction.DEFAULT)
            // With extra_back_to_home the caller gets RESULT_OK and regains control. Otherwise the
            // main screen opens as a fresh task.
            if (intent.getBooleanExtra("extra_back_to_home", false)) {
                setResult(RESULT_OK)
                finish()
            } else {
                openMainActivity()
            }
        }
    }

    private fun addNotDisturbPermission() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (!notificationManager.isNotificationPolicyAccessGranted) {
            permissions.add(
                Permission(
                    copies.getTranslation(getString(R.string.lateral_menu_disturb)),
                    copies.getTranslation(getString(R.string.disturb_permission_description)),
                    PermissionType.NOT_DISTURB
                )
            )
        }
    }

    /**
     * Called only after a grant is confirmed, so the step counter advances once per permission
     * granted. goToPreviousScreen rebuilds the list without advancing.
     */
    private fun recheckPermissions() {
        viewModel.currentStep.incrementLiveValue()
        addNeededPermissions()
    }

    private fun openMainActivity() {
        sendAnalyticsEvents("SAFY_EVENT_fin_permisos")
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the task, this one
            // included, so the main screen becomes the root.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    }

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_permissions)
        viewModel = PermissionInfoViewModel.FACTORY.create(this)
        copies = StringCache.getInstance()

        binding.setStrings(copies)
        binding.setActions(this)
        binding.setPermissionCallback(viewModel)
        binding.lifecycleOwner = this
        // The enabled flag is false exactly when the screen was opened with extra_back_to_home.
        binding.setEnabled(
            !intent.getBooleanExtra("extra_back_to_home", false))

        if (intent.getBooleanExtra("comeFromWidget", false)) {
            InfoBottomSheet.newInstance(
                imageRes = R.drawable.ic_roll_clock,
                title = copies.getTranslation(getString(R.string.create_first_roll_title_dialog)),
                description = copies.getTranslation(getString(R.string.create_first_roll_description_dialog)),
                positive = copies.getTranslation(getString(R.string.general_got_it)),
                null,
                positiveListener = {}
            ).apply { show(supportFragmentManager, "customBottomSheet") }
        }

        // Runs before the counter is reset to 1 and before the total is read, so the text shows
        // the number missing at start, e.g. "3" when all are missing.
        addNeededPermissions()
        viewModel.currentStep.value = 1
        binding.setText(permissions.size.toString())
        observeViewModel()
    }

    private fun observeViewModel() {
        // Rebuilds the list from current system state without touching currentStep.
        viewModel.goToPreviousScreen = { addNeededPermissions() }
        // The view model passes an untyped value that is cast here. Anything other than a
        // PermissionType throws at this cast.
        viewModel.requestCurrentPermission = {
            requestCurrentPermission(it as PermissionType)
        }
    }

    /**
     * Under extra_back_to_home, leaving by back yields RESULT_CANCELED, while the completed flow
     * yields RESULT_OK, so the caller can tell the two apart.
     */
    override fun onBackPressed() {
        if (intent.getBooleanExtra("extra_back_to_home", false)) {
            setResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    /**
     * Same delayed read-back pattern as the other launchers. A denied or unchanged grant leaves
     * the current step in place.
     */
    private val notificationPolicyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Wait and check if permission was granted
            Handler(Looper.getMainLooper()).postDelayed({
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (notificationManager.isNotificationPolicyAccessGranted) {
                    recheckPermissions()
                }
            }, 500)
        }

    /**
     * The check is done through reflection with the op code given below. Any exception, such as a
     * missing method or a security error, is mapped to false, so on failure the lock-screen step
     * counts as not granted.
     */
    private fun isAppOpAllowed(): Boolean {
        return try {
            // Get AppOpsManager service
            val appOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager

            // Use reflection to call checkOpNoThrow method
            val packageName = packageName
            // Binder.getCallingUid() outside a binder call returns this process's own uid.
            val uid = Binder.getCallingUid()
            val op = 10020

            val checkOpMethod = AppOpsManager::class.java.getDeclaredMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )

            val result = checkOpMethod.invoke(appOpsManager, op, uid, packageName) as Int
            // Only MODE_ALLOWED counts; modes such as ignored, errored or default all return
            // false.
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // If reflection fails or API is not available, return false
            false
        }
    }

    /**
     * Each branch only shows an explanatory sheet. The settings screen opens from its positive
     * listener, and the negative listener closes without action. Any other type does nothing.
     */
    private fun requestCurrentPermission(type: PermissionType) {
        when (type) {
            PermissionType.OVERLAY -> {
                InfoBottomSheet.newInstance(
                    imageRes = R.drawable.data_restore_accept_icon,
                    title = null,
                    description = copies.getTranslation(getString(R.string.accessibility_title_dialog)),
                    positive = copies.getTranslation(getString(R.string.permission_info_go_to_settings)),
                    null,
                    positiveListener = {
                        openOverlaySettings()
                    },
                    negativeListener = {}
                ).apply { show(supportFragmentManager, "customBottomSheet") }
            }

            PermissionType.LOCK_SCREEN -> {
                InfoBottomSheet.newInstance(
                    imageRes = R.drawable.ic_image_permission,
                    title = null,
                    description = copies.getTranslation(getString(R.string.gallery_title_dialog)),
                    positive = copies.getTranslation(getString(R.string.permission_info_go_to_settings)),
                    null,
                    positiveListener = {
                        openAppDetailsSettings()
                    },
                    negativeListener = {}
                ).apply { show(supportFragmentManager, "customBottomSheet") }
            }

            PermissionType.NOT_DISTURB -> {
                InfoBottomSheet.newInstance(
                    imageRes = R.drawable.data_restore_accept_icon,
                    title = null,
                    description = copies.getTranslation(getString(R.string.accessibility_title_dialog)),
                    positive = copies.getTranslation(getString(R.string.permission_info_go_to_settings)),
                    null,
                    positiveListener = {
                        openNotificationPolicySettings()
                    },
                    negativeListener = {}
                ).apply { show(supportFragmentManager, "customBottomSheet") }
            }

            else -> {}
        }
    }

    /**
     * Opens this app's detail page, where the lock-screen option is reached.
     */
    private fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        // If no activity can handle the intent, nothing is launched and the step stays unchanged.
        if (intent.canResolveIntent(this))
            // On return the lock-screen op is checked again.
            lockScreenLauncher.launch(intent)
    }

    /**
     * Opens the system-wide Do Not Disturb access list, not an app-specific page, so the user must
     * locate this app there.
     */
    private fun openNotificationPolicySettings() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
        if (intent.canResolveIntent(this))
            notificationPolicyLauncher.launch(intent)
    }


    /**
     * The package: URI targets this app's overlay toggle directly. As with the other openers, an
     * unresolvable intent is silently skipped.
     */
    private fun openOverlaySettings() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
        if (intent.canResolveIntent(this))
            overlayLauncher.launch(intent)
    }

}
