/*
 * Base activity that keeps App's current-activity reference, watches connectivity through a
 * broadcast receiver, shows dialogs and loading state, and hands dialog and back events to
 * GlobalActionHandler.GlobalActionHelper. onCreate makes the window secure and portrait, creates a
 * SupervisorJob for main-thread coroutines, checks the connection and then calls setupViews.
 * onStart and onResume store this activity as app.appCompatDelegate, and onResume also registers
 * the receiver once. onPause and onDestroy clear that reference only while it still points here,
 * and onDestroy also cancels the job and unregisters the receiver. The receiver callbacks show an
 * indefinite snackbar when the connection is lost and dismiss it when the connection returns.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import receivers.NetworkChangeReceiver
import connectivity.ConnectionChecker
import adapters.DateUtils
import adapters.StringCache
import adapters.runOnMainThread
import adapters.setVisibilityAnimated
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.errorconnection.NoConnectionActivity
import kotlin.coroutines.CoroutineContext

/**
 * Base class activity that offers:
 * - Check connectivity
 * - Show dialogs
 */
abstract class BaseActivity: AppCompatActivity(), GlobalActionHandler, CoroutineScope, NetworkChangeReceiver.NetworkChangeListener {

    /**
     * Application context.
     */
    var app: App? = null
        /**
         * Set in onCreate from applicationContext, so it is null before then.
         */
        private set

    private var snackbar: Snackbar? = null
    private lateinit var networkChangeReceiver: NetworkChangeReceiver

    /**
     * Coroutines factory.
     */
    lateinit var job: Job
    /**
     * Coroutines launched here run on the main thread and are cancelled with job in onDestroy.
     * Because job is lateinit, using the scope before onCreate throws. Because job is a
     * SupervisorJob, one failing child does not cancel its siblings.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Custom scope cheks
     */
    private var connectionState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Created with this activity on first access only.
     */
    val scopeHolder: FragmentNavigator by lazy {
        FragmentNavigator(this)
    }

    abstract fun setupViews()

    private fun registerNetworkReceiver(listener: NetworkChangeReceiver.NetworkChangeListener) {
        // onResume runs on every return to the foreground, but this guard creates and registers
        // the receiver only once per instance; it stays registered until onDestroy.
        if (::networkChangeReceiver.isInitialized) return
        networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver.addListener(listener)

        // From Android 13 (TIRAMISU) an export flag is passed when registering; older versions
        // take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), RECEIVER_EXPORTED)
        } else {
            registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        }
    }

    private fun unregisterNetworkReceiver(listener: NetworkChangeReceiver.NetworkChangeListener) {
        networkChangeReceiver.removeListener(listener)
        unregisterReceiver(networkChangeReceiver)
    }

    /**
     * Show error message when there is no internet connnetion
     */
    open fun showNoConnectionMessage() {
        // NoConnectionActivity is the screen the snackbar's action opens, so that screen does not
        // show the snackbar itself.
        if (this !is NoConnectionActivity) {
            val noConnectionMsg = StringCache.getInstance().getTranslation(getString(R.string.label_No_Internet_Connection_Msg))
            showSnackbar(noConnectionMsg)
        }
    }

    open fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    private fun showSnackbar(message: String) {
        val content  = window.decorView.requireViewById<View>(android.R.id.content)
        // LENGTH_INDEFINITE keeps the snackbar visible until dismissSnackbar, which
        // onNetworkAvailable calls.
        snackbar = Snackbar.make(content, message, Snackbar.LENGTH_INDEFINITE)

        snackbar?.let {
            it.view.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimaryDark))
            it.setActionTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            it.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            it.setAction(StringCache.getInstance().getTranslation(getString(R.string.label_Settings))) { _: View? ->
                val intent = Intent(this, NoConnectionActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            it.show()
        }
    }

    private fun showNoConnectionDialog() {
        val networkChecker = ConnectionChecker(this)
        // Checked once, in onCreate. The dialog cannot be cancelled, and its button calls
        // finishAffinity, which finishes this activity together with those below it that share its
        // affinity.
        if (networkChecker.hasNoConnection()) {
            MaterialAlertDialogBuilder(this, R.style.MaterialDialogSheetTheme)
                    .setTitle(StringCache.getInstance().getTranslation(getString(R.string.label_Error)))
                    .setMessage(StringCache.getInstance().getTranslation(getString(R.string.label_Connection_Error_Msg)))
                    .setPositiveButton(getString(R.string.label_OK)) { _, _ -> finishAffinity()}
                    .setCancelable(false)
                    .show()
        }
    }

    private fun clearCurrentActivity() {
        // The reference is cleared only while it still points to this activity, so an activity
        // that has already taken over keeps its entry.
        if (this == app?.appCompatDelegate) {
            app?.appCompatDelegate = null
        }
    }

    fun showMessageDialog(text: String) {
        // The dialog is built inside runOnMainThread, which showConfirmDialog does not use;
        // showConfirmDialog builds its dialog directly on the caller's thread.
        runOnMainThread {
            MaterialAlertDialogBuilder(this, R.style.MaterialDialogSheetTheme)
                .setMessage(text)
                .setPositiveButton(StringCache.getInstance().getTranslation(getString(R.string.label_OK))) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    fun showActionDialog(text: String, positiveButtonText: String, positiveAction: (DialogInterface) -> Unit, onDismiss: () -> Unit) {
        runOnMainThread {
            MaterialAlertDialogBuilder(this, R.style.MaterialDialogSheetTheme)
                .setMessage(DateUtils.formatText(text))
                .setPositiveButton(positiveButtonText) { dialog, _ ->
                    positiveAction(dialog)
                }
                .setOnDismissListener { onDismiss() }
                .show()
        }
    }

    fun showConfirmDialog(
        title: String,
        text: String,
        positiveButtonText: String,
        negativeButtonText: String,
        positiveAction: (DialogInterface) -> Unit,
        negativeAction: (DialogInterface) -> Unit
    ) {
        MaterialAlertDialogBuilder(this, R.style.MaterialDialogSheetTheme)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                positiveAction(dialog)
            }
            .setNegativeButton(negativeButtonText) { dialog, _ ->
                negativeAction(dialog)
            }
            .show()
    }

    fun setLoading(isLoading: Boolean, isBlockingLoading: Boolean) {
        // Touches are blocked whenever either flag is true, but the blocking view below appears
        // only when both are true.
        setTouchBlocked(isLoading || isBlockingLoading)
        // findViewById returns null when the current layout lacks these ids, hence the safe calls.
        val loadingView = findViewById<ProgressBar>(R.id.loading)
        val blockingLoadingView = findViewById<View>(R.id.blocking_loading)
        loadingView?.let { setVisibilityAnimated(it, isLoading) }
        // For example, (true, false) shows only the spinner, while (true, true) shows the spinner
        // and the blocking view.
        blockingLoadingView?.let { setVisibilityAnimated(it, isLoading && isBlockingLoading) }
    }

    fun showProgress(isLoading: Boolean, isBlockingLoading: Boolean) = setLoading(isLoading, isBlockingLoading)

    /**
     * Each dialog and back callback passes this activity to the shared helper.
     */
    override fun onActionButton(id: Int, diag: AppCompatDialogFragment) =
        GlobalActionHandler.GlobalActionHelper.handleDialogAction(this, id, diag)

    override fun onDismissButton(id: Int, diag: AppCompatDialogFragment) =
        GlobalActionHandler.GlobalActionHelper.dismissDialog(this, id, diag)

    override fun onLoggedAction(id: Int, diag: AppCompatDialogFragment) =
        GlobalActionHandler.GlobalActionHelper.logDialogAction(this, id, diag)

    override fun handleBack(context: Context) = GlobalActionHandler.GlobalActionHelper.navigateBack(this, context)

    // Stops the window from receiving touches while blocked
    private fun setTouchBlocked(blocked: Boolean) {
        runOnMainThread {
            if (!blocked) {
                // FLAG_NOT_TOUCHABLE makes the window ignore touch events; clearing it restores
                // them.
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            } else {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
        }
    }

    /**
     * Manages network Avaliable state
     */
    override fun onNetworkAvailable() {
        dismissSnackbar()
    }

    override fun onBackPressed() {
        // The superclass handling runs first. After that, the first remaining fragment gets its
        // own onBackPressed if it is a BaseFragment; otherwise handleBack runs.
        super.onBackPressed()

        if (this.supportFragmentManager.fragments.isEmpty()){
            handleBack(this)
        } else {
            val fragment = this.supportFragmentManager.fragments[0]
            if (fragment is BaseFragment){
                fragment.onBackPressed()
            } else {
                handleBack(this)
            }
        }
    }

    /**
     * Main Activity events
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the content in the recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        job = SupervisorJob()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // The cast throws ClassCastException if the application class is not App.
        app = applicationContext as App
        // The connection check runs before the subclass builds its views in setupViews.
        showNoConnectionDialog()
        setupViews()
    }

    override fun onDestroy() {
        job.cancel()
        clearCurrentActivity()
        connectionState.value = false
        // The receiver exists only after the first onResume, so this check avoids unregistering
        // one that was never created.
        if (::networkChangeReceiver.isInitialized) unregisterNetworkReceiver(this)
        super.onDestroy()
    }

    override fun onPause() {
        clearCurrentActivity()
        connectionState.value = false
        super.onPause()

    }

    override fun onResume() {
        super.onResume()
        // Both onStart and onResume set the reference, and onPause clears it again.
        app?.appCompatDelegate = this
        registerNetworkReceiver(this)
        connectionState.value = true
    }

    override fun onStart() {
        super.onStart()
        app?.appCompatDelegate = this
    }

    override fun onNoConnection() {
        showNoConnectionMessage()
    }
}
