/*
 * Drives a pre-login screen that asks the user to place a home-screen widget while, in the
 * background, it works through the permissions the app still lacks before starting a foreground
 * service. onCreate builds the Compose screen, registers two result launchers and posts a check
 * that fills pendingPermissions. If that list is non-empty, a bottom sheet is shown, and its
 * accept button starts a sequential chain: processNextPermission reads the entry at
 * permissionIndex, requestPermissionByType launches the matching request, and each launcher
 * callback advances the index and calls processNextPermission again. When the list is exhausted,
 * startServices runs, and the widget flag fed to the screen is refreshed on every resume.
 */
package com.beltera.beltera.ui.screens.register

import android.Manifest
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.login.screen.WidgetPreLoginScreenKt
import app.permission.PermissionsSheet
import app.service.ApiService
import adapters.StringCache
import adapters.canResolveIntent
import adapters.getMissingPermissions
import adapters.incrementLiveValue
import adapters.normalize
import adapters.runOnMainThread
import adapters.scheduleNotificationVisibleAlarm
import com.beltera.domain.model.dto.Permission
import com.beltera.domain.model.dto.PermissionType
import com.beltera.beltera.R
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.permissions.SosPermissionsInfoActivity
import com.beltera.beltera.usescase.widget.ResizableWidget

/**
 * The launchers must be registered inside onCreate, because registerForActivityResult is only
 * allowed before the activity reaches the started state.
 */
@Suppress("CyclomaticComplexMethod")
class WidgetPreLoginActivity : AppCompatActivity() {

    /**
     * Created from the factory in onCreate. Its counter is set to 1 there and incremented each
     * time a permission step finishes successfully.
     */
    lateinit var viewModel: WidgetPreLoginViewModel

    /**
     * Translation lookup used to localize every permission and dialog string before it is
     * displayed.
     */
    lateinit var copies: StringCache

    /**
     * Launched with a safe call, so a launch while it is still null does nothing and the chain
     * does not advance.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private lateinit var lockScreenResult: ActivityResultLauncher<Intent>

    /**
     * Queue of permission entries that is shown in the sheet and processed in order.
     * addNeededPermissions2 rebuilds it from scratch.
     */
    private val pendingPermissions = mutableListOf<Permission>()
    /**
     * Position of the entry currently being requested. Each completed or skipped step adds one,
     * and reaching pendingPermissions.size ends the chain.
     */
    private var permissionIndex = 0
    // Read in onResume, so a widget placed from a pin request counts when the screen comes back.
    private val widgetPlaced = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = WidgetPreLoginViewModel.FACTORY.create(this)
        copies = StringCache.getInstance()
        viewModel.counter.value = 1

        // The first lambda is the continue action and the second is the place-widget action.
        // widgetPlaced.value is read inside the composition, so the assignment in onResume
        // recomposes the screen.
        setContent {
            WidgetPreLoginScreenKt.WidgetPreLoginScreen(
                {
                    openMainActivity()
                },
                {
                    requestPinWidget()
                },
                widgetPlaced.value, currentComposer, 0
            )
        }

        registerLaunchers()

        // Posting defers the permission check to a later main-thread message that runs after
        // setContent and the launcher registration have returned.
        window.decorView.post {
            showPermissionSheetIfNeeded()
        }

    }

    override fun onResume() {
        super.onResume()
        // One placed instance of the widget is enough to set the flag, because it is computed by
        // isWidgetPlaced.
        widgetPlaced.value = isWidgetPlaced(this)
    }

    /**
     * Adds a single RUNTIME entry that stands for all missing runtime permissions together, not
     * one entry per permission. The concrete list is queried again when the entry is processed.
     */
    private fun addRuntimePermission() {
        val missing = getMissingPermissions()
        if (missing.isNotEmpty()) {
            pendingPermissions.add(Permission(copies.getTranslation(getString(R.string.dialog_permission_runtime_title)),copies.getTranslation(getString(R.string.dialog_permission_runtime_description)),PermissionType.RUNTIME))
            Log.d("WidgetPreLogin", "Added RUNTIME permissions: ${missing.joinToString()}")
        }
    }

    /**
     * Comprueba todos los permisos necesarios y construye la lista [pendingPermissions].
     */
    private fun addNeededPermissions2() {
        Log.d("WidgetPreLogin", "addNeededPermissions()")
        // Clearing before refilling keeps repeated calls from adding duplicate entries, and
        // resetting the index restarts the chain from the first entry.
        pendingPermissions.clear()
        permissionIndex = 0
        addRuntimePermission()

        Log.d("WidgetPreLogin", "Permisos pendientes: ${pendingPermissions.map { it.type }}")
    }

    /**
     * The pin request is asynchronous, so a widget placed this way is only detected later, when
     * onResume calls isWidgetPlaced.
     */
    private fun requestPinWidget() {
        val appWidgetManager = getSystemService(APPWIDGET_SERVICE) as AppWidgetManager
        val myProvider = ComponentName(this, ResizableWidget::class.java)

        // 1) ¿Está soportada la API de “pin” en este launcher?
        if (!appWidgetManager.isRequestPinAppWidgetSupported) {
            Toast.makeText(this,
                "Tu launcher no permite añadir widgets por código",
                Toast.LENGTH_LONG).show()
            return
        }

        // 2) Bundle con datos extra
        val extras = Bundle().apply {
            // These extras are handed to requestPinAppWidget together with the provider component.
            putString("addType", "appWidgetDetail")
            putString("widgetName", myProvider.className)
            putString("widgetExtraData", "someValue")
        }

        // 3) PendingIntent vacío como callback
        val successCallback = PendingIntent.getActivity(
            this,
            0,
            Intent(),
            PendingIntent.FLAG_IMMUTABLE
        )

        // 4) Lanzar el diálogo para colocar el widget
        appWidgetManager.requestPinAppWidget(
            myProvider,
            extras,
            successCallback
        )
    }

    /**
     * Returns true as soon as any listed provider has at least one widget id. With the single
     * provider here, one placed widget gives true and zero widgets give false.
     */
    fun isWidgetPlaced(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        // Si tienes varios providers, recórrelos todos:
        val providers = listOf(
            ResizableWidget::class.java
        )
        for (cls in providers) {
            val cn = ComponentName(context, cls)
            val ids = manager.getAppWidgetIds(cn)
            if (ids.isNotEmpty()) return true
        }
        return false
    }

    private fun showPermissionSheetIfNeeded() {
        addNeededPermissions2()

        // An empty list skips the sheet entirely and starts the services right away.
        if (pendingPermissions.isEmpty()) {
            Log.d("WidgetPreLogin", "No pending permissions")
            startServices()
            return
        }

        window.decorView.post {
            showPermissionBottomSheet(this)
        }
    }

    companion object {
        /**
         * The tag lookup means that calling this again while the sheet is attached shows nothing
         * new. show() throws IllegalStateException once the fragment manager has saved its state;
         * that case is only logged and no sheet appears.
         */
        private fun showPermissionBottomSheet(
            activity: WidgetPreLoginActivity
        ) {
            if (activity.supportFragmentManager.findFragmentByTag("PermissionBottomSheet") == null) {
                try {
                    PermissionsSheet
                        .newInstance(
                            permissions = activity.pendingPermissions,
                            onAcceptClick = { activity.onBottomSheetAccepted() }
                        )
                        .show(activity.supportFragmentManager, "PermissionBottomSheet")
                } catch (ise: IllegalStateException) {
                    Log.w("WidgetPreLogin", "show PermissionBottomSheet failed", ise)
                }
            }
        }
    }

    // ── Acciones de cada tipo de permiso ─────────────────────────────────────

    private fun onBottomSheetAccepted() {
        Log.d("WidgetPreLogin", "BottomSheet accepted, starting permission requests")
        // Resetting the index makes accepting the sheet always start from the first pending entry.
        permissionIndex = 0
        processNextPermission()
    }

    private fun processNextPermission() {
        // Reached both at the end of the list and immediately when the list is empty; either way,
        // the chain finishes by starting the services.
        if (permissionIndex >= pendingPermissions.size) {
            Log.d("WidgetPreLogin", "All permissions processed")
            startServices()
            return
        }

        val permission = pendingPermissions[permissionIndex]
        // The position is logged 1-based. For example, with two entries, the first step logs
        // "1/2".
        Log.d("WidgetPreLogin", "Processing permission ${permissionIndex + 1}/${pendingPermissions.size}: ${permission.type}")
        requestPermissionByType(permission.type)
    }

    private fun requestPermissionByType(type: PermissionType) {
        when (type) {
            PermissionType.RUNTIME -> {
                Log.d("WidgetPreLogin", "Requesting RUNTIME permissions")
                // The missing set is queried again because permissions may have been granted since
                // the list was built. If none remain, this step is skipped by advancing the index
                // directly.
                val toRequest = getMissingPermissions()
                if (toRequest.isNotEmpty()) {
                    // No index change happens here; the permissionLauncher callback decides
                    // whether the chain moves on.
                    permissionLauncher?.launch(toRequest)
                } else {
                    Log.d("WidgetPreLogin", "No runtime permissions needed, skipping")
                    permissionIndex++
                    processNextPermission()
                }
            }
            // The lock-screen step is routed to a vendor settings screen, and its result callback
            // advances the chain.
            PermissionType.LOCK_SCREEN -> {
                Log.d("WidgetPreLogin", "Requesting LOCK_SCREEN permission")
                requestLockScreenPermission()
            }
            else -> {
                // Permiso desconocido, continuar con el siguiente
                permissionIndex++
                processNextPermission()
            }
        }
    }

    /**
     * Builds an explicit intent for a vendor security-center permission editor, targeted at this
     * package. If no activity resolves it, the generic app details page is launched instead; both
     * paths return through lockScreenResult.
     */
    private fun requestLockScreenPermission() {

        val intent = Intent("miui.intent.action.APP_PERM_EDITOR").apply {
            setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            putExtra("extra_pkgname", packageName)
        }

        val canOpen = intent.canResolveIntent(this)

        if (canOpen) {
            // The settings launch sits in the dismiss listener. Pressing the positive button,
            // which dismisses the dialog, or dismissing it any other way both open the editor.
            showConfirmDialog(
                title = normalize(copies.getTranslation(getString(R.string.dialog_permission_lockscreen_title))).toString(),
                positiveText = copies.getTranslation(getString(R.string.goto_settings)),
                positiveAction = {
                    it.dismiss()
                },
                onDismiss = {
                    lockScreenResult.launch(intent)
                }
            )
        } else {
            lockScreenResult.launch(createAppSettingsIntent())
        }
    }

    // ── Registros de launchers ────────────────────────────────────────────────

    private fun registerLaunchers() {
        // Launcher para MIUI lock screen (no muestra diálogo, solo navega a settings)
        lockScreenResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The result code is ignored, so simply returning from the settings screen counts
                // as a finished step.
                Log.d("WidgetPreLogin", "lockScreenResult callback")
                viewModel.counter.incrementLiveValue()
                permissionIndex++
                processNextPermission()
            }

        // Launcher para permisos runtime (notificaciones, ubicación, teléfono,
        // cámara, micrófono, bluetooth) — todos van por el mismo launcher
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
                Log.d("WidgetPreLogin", "requestAllPermissions results: $results")
                // Takes the first entry whose value is false. When one exists, the index is not
                // advanced and the info screen for that permission opens instead of the next step.
                val denied = results.entries.firstOrNull { !it.value }?.key
                if (denied != null) {
                    Log.d("WidgetPreLogin", "Permission denied: $denied")
                    openPermissionInfo(denied)
                } else {
                    Log.d("WidgetPreLogin", "All runtime permissions granted")
                    viewModel.counter.incrementLiveValue()
                    permissionIndex++
                    processNextPermission()
                }
            }

    }

    // ── Flujo final ───────────────────────────────────────────────────────────

    private fun startServices() {
        Log.d("WidgetPreLogin", "All permissions granted, starting services")
        // The pending-permissions flag is cleared and the alarm is scheduled before the service
        // start is attempted.
        val apiService = ApiService()
        apiService.setHasPendingPermissions(applicationContext, false)
        scheduleNotificationVisibleAlarm()

        // The service start waits 300 ms. A SecurityException triggers one retry 1000 ms later,
        // and if that also fails it is only logged.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                startService(Intent(applicationContext, ForegroundService::class.java))
            } catch (e: SecurityException) {
                Log.e("WidgetPreLogin", "startService failed, reintentando: ${e.message}")
                // Reintentar después de un delay más largo
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        startService(Intent(applicationContext, ForegroundService::class.java))
                    } catch (e: SecurityException) {
                        Log.e("WidgetPreLogin", "Reintento fallido: ${e.message}")
                    }
                }, 1000)
            }
        }, 300)
    }

    /**
     * Opens the system app-details page for this package. It is the fallback when the vendor
     * editor intent cannot be resolved.
     */
    private fun createAppSettingsIntent() = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", packageName, null)
    )

    /**
     * The widget-added flag is stored first. NEW_TASK combined with CLEAR_TASK then replaces the
     * whole task, so Back does not return to this screen.
     */
    private fun openMainActivity() {
        val api = ApiService()
        api.setWidgetAdded(this, true)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    /**
     * Maps the denied permission to one boolean extra. Any other permission string adds no extra,
     * but the info activity is still opened.
     */
    private fun openPermissionInfo(permission: String) {
        val intent = Intent(this, SosPermissionsInfoActivity::class.java).apply {
            when (permission) {
                Manifest.permission.POST_NOTIFICATIONS  -> putExtra("extra_permissions_notifications", true)
                Manifest.permission.ACCESS_FINE_LOCATION -> putExtra("extra_permissions_location", true)
                Manifest.permission.READ_PHONE_STATE    -> putExtra("extra_permissions_phone", true)
                Manifest.permission.CAMERA              -> putExtra("extra_permissions_camera", true)
                Manifest.permission.RECORD_AUDIO        -> putExtra("extra_permissions_audio", true)
                Manifest.permission.BLUETOOTH_SCAN      -> putExtra("extra_permissions_bluetooth", true)
            }
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    private fun showConfirmDialog(
        title: String,
        positiveText: String,
        positiveAction: (android.content.DialogInterface) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The dialog is built inside runOnMainThread, and the title passes through normalize again
        // here after the caller already normalized it.
        runOnMainThread {
            MaterialAlertDialogBuilder(this, 2132017901)
                .setTitle(normalize(title))
                .setPositiveButton(positiveText) { d, _ -> positiveAction(d) }
                .setOnDismissListener { onDismiss() }
                .show()
        }
    }
}
