/*
 * Hosts the main screen: it sets up the binding and view model, routes the launch intent's extras
 * and any push notification payload to a fragment or another activity, and starts real or test
 * alerts once runtime permissions are in place. Launch routing runs from onPostCreate, with
 * checkExtras first and handlePushNotification second, so a push notification can navigate after
 * the extras have already shown a screen. Alert requests flow from the view model's navigator into
 * goToStartAlertScreen, which stores testAlert and cameraPosition in fields that the permission
 * callbacks and the delayed test-alert call read later. Dialog buttons come back through
 * onActionButton keyed by request code, and a Timer field drives the view model's progress value
 * during test alerts.
 */
package com.beltera.beltera.usescase.main;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.DialogUtils;
import adapters.StringCache;
import app.alarm.AlarmScreenFragment;
import app.ui.binding.LoadingBinding2;
import home2.HomeFragment;
import inbox.InboxFragment;
import model.InfoType;
import app.viewmodel.PermissionsFragment;
import sentinel.SentinelCompanionsFragment;
import app.service.ApiService;
import app.zallarel.ZallaRelFragment;
import app.ui.ActionDialogFragment;
import app.ui.BaseActivity;
import app.ui.BaseFragment;
import app.ui.FragmentNavigator;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beltera.domain.model.dto.Dialog;
import com.beltera.domain.model.dto.PushNotification;
import com.beltera.beltera.R;
import com.beltera.beltera.ui.screens.vallenex.ValleNexActivity;
import com.beltera.beltera.ui.screens.register.WidgetPreLoginActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.sentineldetail.SentinelDetailActivity;
import com.beltera.beltera.usescase.alerts.prevalert.detail.PrevAlertDetailActivity;
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity;
import com.beltera.beltera.usescase.errorconnection.NoConnectionActivity;
import com.beltera.beltera.usescase.info.InfoActivity;
import com.beltera.beltera.usescase.permissions.PendingPermissionsActivity;
import com.beltera.beltera.usescase.prevalert.initprevalert.StartingPrevAlertActivity;
import com.beltera.beltera.usescase.refreshServices.RefreshServicesActivity;
import com.beltera.beltera.usescase.sentinel.sentinelrunning.RunningSentinelActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;

public final class MainActivity extends BaseActivity {

    /**
     * Single shared instance of the empty nested Companion class; it carries no state or methods.
     */
    public static final Companion Companion = new Companion();

    /**
     * Extra keys shared by the start-alert and prev-alert intents; the receiving screens must read
     * the same strings.
     */
    private static final String EXTRA_CAMERA_POSITION = "extra_camera_position";
    private static final String EXTRA_VIBRATE = "extra_vibrate";
    /**
     * Argument key that only goToInitSentinel sets, always to true, when it builds the sentinel
     * fragment.
     */
    private static final String KEY_GROUP_COMPANION = "COME_FROM_WIDGET";

    /**
     * Public and also exposed through getters; both stay null until setupViews assigns them.
     */
    public LoadingBinding2 binding;
    public MainViewModel viewModel;
    /**
     * Camera index handed to the alert screens; goToStartAlertScreen and goToPrevAlertScreen set
     * it, and it is read later, possibly after a permission prompt or the 5 second delay.
     */
    private int cameraPosition;
    /**
     * Chooses between opening the starting screen at once (false) and the progress-then-delayed
     * start (true); goToPrevAlertScreen does not reset it, so a prev alert reuses the last value
     * stored here.
     */
    private boolean testAlert;
    /**
     * Only the latest timer is kept; startProgressTimer cancels the previous one before replacing
     * it, and onDestroy cancels whatever is left.
     */
    private Timer timer;
    private TimerTask progressTask;
    private StringCache copies;
    /**
     * Becomes true the first time checkRequiredPermissions runs and is not cleared anywhere here,
     * so the back-press protector dialog is offered at most once per activity instance.
     */
    private boolean exitDialogShown;
    private int currentDestinationId;
    /**
     * Consulted by both permission callbacks: a null or empty list lets the alert start, otherwise
     * one entry is removed per callback and nothing starts.
     */
    private ArrayList<String> pendingPermissions;
    /**
     * Both launchers are null until onStart registers them; the request methods skip launching
     * while they are null.
     */
    private ActivityResultLauncher<String[]> startAlertPermissionsLauncher;
    private ActivityResultLauncher<String[]> prevAlertPermissionsLauncher;
    // Opens the night alarm once the info screen returns RESULT_OK.
    private final ActivityResultLauncher<Intent> nightInfoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Any other result code, such as a cancelled info screen, starts nothing.
                if (result.getResultCode() == -1) startActivity(new Intent(this, ValleNexActivity.class));
            }
    );
    /**
     * Records the request code given to checkRequiredPermissions; onBackPressed passes null.
     */
    private Integer pendingRequestCode;

    private void registerStartAlertPermissions() {
        // The grant map in the callback is not inspected; whether the alert starts depends only on
        // pendingPermissions at callback time.
        startAlertPermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                it -> {
                    if (pendingPermissions == null || pendingPermissions.isEmpty()) startAlert();
                    else if (pendingPermissions != null) pendingPermissions.remove(0);
                }
        );
    }

    private void registerPrevAlertPermissions() {
        // Mirrors registerStartAlertPermissions but ends in startPrevAlert, so the two flows stay
        // separate even though both ask for the same missing-permission list.
        prevAlertPermissionsLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                it -> {
                    if (pendingPermissions == null || pendingPermissions.isEmpty()) startPrevAlert();
                    else if (pendingPermissions != null) pendingPermissions.remove(0);
                }
        );
    }

    private void observeViewModel() {
        // The view model holds these callbacks and invokes them; the Kotlin function types need
        // Unit.INSTANCE as the return value.
        getViewModel().setActionHandler(() -> {
            goToSettingsPermissions();
            return Unit.INSTANCE;
        });
        // Arguments arrive as Objects and are cast and unboxed into the two-argument
        // goToStartAlertScreen.
        getViewModel().setNavigator((isTest, pos) -> {
            goToStartAlertScreen((Boolean) isTest, (Integer) pos);
            return Unit.INSTANCE;
        });
    }

    private void startAlert() {
        Intent intent;
        // Real alert: hand off to StartingAlertActivity at once with vibration on.
        if (!testAlert) {
            intent = new Intent(this, StartingAlertActivity.class);
            // Always false at this point, because this branch runs only when testAlert is false.
            intent.putExtra("extra_test_alert", testAlert);
            intent.putExtra(EXTRA_CAMERA_POSITION, cameraPosition);
            intent.putExtra(EXTRA_VIBRATE, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Test alert: the progress bar starts now and the alert itself starts 5000 ms later on
            // the main looper.
            startProgressTimer();
            Handler handler = new Handler(Looper.getMainLooper());
            // testAlert and cameraPosition are fields, so the values sent are those present when
            // the 5 seconds end, not when the call was posted.
            handler.postDelayed(() -> {
                // The third and fourth arguments are the callee's defaults (false, false).
                AlertContextKt.startAlert(this, testAlert, cameraPosition, false, false);
            }, 5000);
        }
    }

    private void startPrevAlert() {
        Intent intent;
        // Branches on testAlert as startAlert does, but no test flag is put on the intent and the
        // delayed call takes no testAlert argument.
        if (!testAlert) {
            intent = new Intent(this, StartingPrevAlertActivity.class);
            intent.putExtra(EXTRA_CAMERA_POSITION, cameraPosition);
            intent.putExtra(EXTRA_VIBRATE, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            startProgressTimer();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                // The two boolean arguments are the callee's defaults (false, false).
                AlertContextKt.startPrevAlert(this, cameraPosition, false, false);
            }, 5000);
        }
    }

    private void showInfoDialog(String message) {
        // Strings come from a freshly loaded cache rather than the copies field; request code 0
        // reaches only the default case of onActionButton's switch.
        ActionDialogFragment dialogFragment = ActionDialogFragment.factory.newInstance(new Dialog(
                StringCache.Companion.loadCache().getTranslation(getString(R.string.info)),
                message,
                null,
                StringCache.Companion.loadCache().getTranslation(getString(R.string.accept)),
                0), null);
        // The local class name serves as the fragment tag for every dialog shown in this class.
        dialogFragment.show(getSupportFragmentManager(), getLocalClassName());
    }

    private void showConfirmDialog(String message) {
        // Depends on copies, which setupViews assigns, so it needs that setup done before a push
        // with event 20 is handled.
        ActionDialogFragment dialogFragment = ActionDialogFragment.factory.newInstance(new Dialog()
                .title(copies.getTranslation(getString(R.string.warning)))
                .text(message)
                .possitiveButton(copies.getTranslation(getString(R.string.accept)))
                .layout(R.layout.message_container)
                .requestCode(18), null);
        // Request code 18 sends the positive button to onActionButton case 18, which opens
        // ZallaRelFragment with a null number.
        dialogFragment.show(getSupportFragmentManager(), getLocalClassName());
    }

    private void stopAlarm() {
        // Zero counts as no running alarm, the same test goToAlarmRunning uses.
        if (new ApiService().getIdAlarmRunning(this) == 0) {
            // With no alarm running, the speech service is told to cancel by broadcast and home is
            // shown.
            Intent intent = new Intent("com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE");
            sendBroadcast(intent);
            showFragment(new HomeFragment(), null, false);
        } else {
            AlarmScreenFragment alarmFragment = new AlarmScreenFragment();
            Bundle args = new Bundle();
            // The stop flag is passed on as a fragment argument rather than acted on here.
            args.putBoolean("extra_stop_alarm", true);
            showFragment(alarmFragment, args, false);
        }
    }

    private void checkExtras() {
        // Each extra is checked in a fixed order and only the first one present is acted on, so an
        // intent carrying two of these keys follows the earlier branch; when none is present, home
        // is shown.
        if (getIntent().hasExtra("extra_sentinel_from_remote")) {
            Log.d("*** checkExtras", "EXTRA_SENTINEL_FROM_REMOTE");
            Intent intent = new Intent(this, RunningSentinelActivity.class);
            intent.putExtra("extra_back_to_home", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getIntent().hasExtra("go_to_init_sentinel")) {
            Log.d("*** checkExtras", "GO_TO_INIT_SENTINEL");
            goToInitSentinel();
        } else if (getIntent().hasExtra("extra_go_to_sentinel")) {
            Log.d("*** checkExtras", "EXTRA_GO_TO_SENTINEL");
            // Equivalent to showFragment with no arguments.
            getScopeHolder().navigateTo(new SentinelCompanionsFragment(), false, null, 2131362030);
        } else if (getIntent().hasExtra("extra_go_to_prevalert")) {
            Log.d("*** checkExtras", "EXTRA_GO_TO_PREVALERT");
            startActivity(new Intent(this, PrevAlertDetailActivity.class).putExtra("extra_back_to_home", true));
        } else if (getIntent().hasExtra("extra_others_sentinel")) {
            Log.d("*** checkExtras", "EXTRA_OTHERS_SENTINEL");
            Intent intent = new Intent(this, SentinelDetailActivity.class);
            intent.putExtra("extra_back_to_home", true);
            startActivity(intent);
        } else if (getIntent().hasExtra("extra_update_services")) {
            Log.d("*** checkExtras", "EXTRA_UPDATE_SERVICES");
            Intent intent = new Intent(this, RefreshServicesActivity.class);
            intent.putExtra("extra_back_to_home", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getIntent().hasExtra("extra_go_to_alarm_running")) {
            Log.d("*** checkExtras", "EXTRA_GO_TO_ALARM_RUNNING");
            goToAlarmRunning();
        } else if (getIntent().hasExtra("go_to_init_sentinel")) {
            Log.d("*** checkExtras", "GO_TO_INIT_SENTINEL");
            goToInitSentinel();
        } else if (getIntent().hasExtra("extra_stop_alarm")) {
            Log.d("*** checkExtras", "EXTRA_STOP_ALARM");
            stopAlarm();
        } else if (getIntent().hasExtra("extra_stop_sentinel")) {
            Log.d("*** checkExtras", "EXTRA_STOP_SENTINEL");
            Intent intent = new Intent(this, RunningSentinelActivity.class);
            intent.putExtra("extra_stop_sentinel", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getIntent().hasExtra("extra_phone_number")) {
            Log.d("*** checkExtras", "EXTRA_PHONE_NUMBER");
            BaseBundle extras = getIntent().getExtras();
            // extras.get returns an Object, which String.valueOf turns into text before it becomes
            // the fragment's phone number argument.
            showPhoneNumberFragment(String.valueOf(extras != null ? extras.get("extra_phone_number") : null));
        } else if (getIntent().hasExtra("extra_go_to_sentinel")) {
            Log.d("*** checkExtras", "EXTRA_GO_TO_SENTINEL");
            showFragment(new SentinelCompanionsFragment(), null, false);
        } else if (getIntent().hasExtra("extra_go_to_permissions")) {
            Log.d("*** checkExtras", "EXTRA_GO_TO_PERMISSIONS");
            Intent intent = new Intent(this, PendingPermissionsActivity.class);
            intent.putExtra("extra_back_to_home", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (getIntent().hasExtra("extra_start_sentinel_time")) {
            Log.d("*** checkExtras", "EXTRA_START_SENTINEL_TIME");
            getScopeHolder().navigateTo(new SentinelCompanionsFragment(), false, null, 2131362030);
        } else {
            showFragment(new HomeFragment(), null, false);
        }

        // Checked separately from the chain above, so the verification notice can appear on top of
        // whichever screen was chosen.
        if (getIntent().getBooleanExtra("extra_from_verification", false)) {
            // The view model is passed in and the final argument is true, unlike the night dialog
            // in goToAlarmRunning, which passes null and false.
            DialogUtils.showDialog(this,
                    getViewModel(),
                    null,
                    ContextCompat.getDrawable(this, R.drawable.checked_blue),
                    copies.getTranslation(getString(R.string.verification_notice_title)),
                    copies.getTranslation(getString(R.string.verification_notice_body)),
                    null,
                    copies.getTranslation(getString(R.string.accept)),
                    null,
                    null,
                    null,
                    null,
                    null,
                    true);
        }
    }

    private void handlePushNotification() {
        // Reads the same launch intent as checkExtras; an intent without this extra ends the
        // handling here.
        PushNotification pushNotification = getIntent().getParcelableExtra("extra_push_notification");

        if (pushNotification == null) return;

        // Each listed event id routes to a screen or dialog; ids not listed fall to the default
        // and do nothing.
        switch (pushNotification.getEventId()) {
            case -17:
                goToSettingsPermissions();
                break;
            case -7:
                // The callee's own defaults for all four arguments.
                AlertContextKt.startAlert(this, false, 0, false, false);
                break;
            case 12:
                Intent intent = new Intent(this, RefreshServicesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 14:
                startActivity(new Intent(this, SentinelDetailActivity.class));
                break;
            case 19:
            case 24:
            case 26:
                goToAlarmRunning();
                break;
            case 1:
            case 21:
                showInfoDialog(String.valueOf(pushNotification.getData()));
                break;
            case 2:
                // Starts a fresh MainActivity in a cleared task, so this instance is replaced and
                // the new one runs its own launch routing on an intent without this notification.
                Intent info = new Intent(this, MainActivity.class);
                info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(info);
                break;
            case 23:
                showFragment(new InboxFragment(), null, false);
                break;
            case 20:
                showConfirmDialog(String.valueOf(pushNotification.getData()));
                break;
            default:
                break;
        }
    }

    private void requestStartAlertPermissions() {
        // Both request methods share this list; with nothing missing the alert starts
        // synchronously, before goToStartAlertScreen records the launch.
        String[] missingPermissions = AlertContextKt.getMissingPermissions(this);
        if (missingPermissions.length == 0) startAlert();
        else if (startAlertPermissionsLauncher != null) startAlertPermissionsLauncher.launch(missingPermissions);
    }

    private void requestPrevAlertPermissions() {
        String[] missingPermissions = AlertContextKt.getMissingPermissions(this);
        if (missingPermissions.length == 0) startPrevAlert();
        else if (prevAlertPermissionsLauncher != null) prevAlertPermissionsLauncher.launch(missingPermissions);
    }

    private boolean checkRequiredPermissions(Integer requestCode) {
        // Set before the protector check, so even when protectors exist the back-press dialog will
        // not be offered again.
        exitDialogShown = true;
        pendingRequestCode = requestCode;
        // Without protectors, a dialog with exit and cancel strings and request code 183 is shown
        // and false is returned; with them nothing is shown and true is returned. onBackPressed
        // ignores the result.
        if (!new ApiService().getHasProtectors(this)) {
            ActionDialogFragment dialogFragment = ActionDialogFragment.factory.newInstance(new Dialog(
                    StringCache.Companion.loadCache().getTranslation(getString(R.string.info)),
                    StringCache.Companion.loadCache().getTranslation(getString(R.string.need_protectors)),
                    StringCache.Companion.loadCache().getTranslation(getString(R.string.exit)),
                    StringCache.Companion.loadCache().getTranslation(getString(R.string.cancel)),
                    183), null);
            dialogFragment.show(getSupportFragmentManager(), getLocalClassName());
            return false;
        } else return true;
    }

    public final void startProgressTimer(boolean isProgressTimer) {
        // Shows or hides the title text with animation according to the flag; the no-argument
        // overload passes true.
        CommonUtilsKt.setVisibilityAnimated(getBinding().titleText, isProgressTimer, false);
        // Cancelling first keeps a single timer counting; without it two tasks would both
        // increment the same progress value.
        if (timer != null) timer.cancel();
        timer = new Timer();
        // The task cancels this captured timer rather than the field, so a task from an earlier
        // call cannot stop a timer created by a later call.
        final Timer current = timer;
        // Each call restarts progress at 0 and sets loading to true.
        getViewModel().getProgress().setValue(0);
        try {
            getViewModel().getLoading().setValue(true);
            // Counts up every 4 ms until the progress reaches 4000.
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    // setValue is called from the UI thread rather than from the timer's own
                    // thread.
                    runOnUiThread(() -> {
                        Integer value = getViewModel().getProgress().getValue();
                        getViewModel().getProgress().setValue((value == null ? 0 : value) + 1);
                        Integer updated = getViewModel().getProgress().getValue();
                        // With a 4 ms period, 4000 steps take at least 4000 × 4 = 16,000 ms, about
                        // 16 seconds; a null value counts as 0.
                        if ((updated == null ? 0 : updated) >= 4000)
                            current.cancel();
                    });
                }
            };
        } catch (Exception e) {
            CommonUtilsKt.logIfDebugBuild(e.getMessage(), "SILOS");
        }

        // The first tick runs immediately (delay 0), then every 4 ms with fixed-delay scheduling.
        timer.schedule(progressTask, 0, 4);
    }

    private void goToAlarmRunning() {
        // Checks run in order: a running alarm wins, then the first-time info screen, then the
        // protector dialog, and only otherwise does ValleNexActivity open directly.
        if (new ApiService().getIdAlarmRunning(this) != 0) showFragment(new AlarmScreenFragment(), null, false);
        else if (new ApiService().getNightFirstTime(this)) {
            // setNightFirstTime is called before the info screen opens, whatever result that
            // screen later returns.
            new ApiService().setNightFirstTime(this);
            // On RESULT_OK, nightInfoLauncher's callback opens ValleNexActivity.
            nightInfoLauncher.launch(new Intent(this, InfoActivity.class)
                    .putExtra("extra_info_about", InfoType.NIGHT)
                    .putExtra("extra_launch_action", true));
        } else if (!new ApiService().getHasProtectors(this))
            DialogUtils.showDialog(this,
                    null,
                    null,
                    ContextCompat.getDrawable(this, R.drawable.night_outlined),
                    copies.getTranslation(getString(R.string.night_cuadrant_initialization)),
                    copies.getTranslation(getString(R.string.night_cuadrant_info)),
                    copies.getTranslation(getString(R.string.continue_text)),
                    copies.getTranslation(getString(R.string.cancel)),
                    null,
                    () -> {
                        new ApiService().setNightFirstTime(this);
                        nightInfoLauncher.launch(new Intent(this, InfoActivity.class)
                                .putExtra("extra_info_about", InfoType.NIGHT)
                                .putExtra("extra_launch_action", true));
                        return Unit.INSTANCE;
                    },
                    () -> Unit.INSTANCE,
                    null,
                    null,
                    false);
        else startActivity(new Intent(this, ValleNexActivity.class));
    }

    private void goToInitSentinel() {
        // Builds the fragment and commits a replace directly instead of going through navigateTo,
        // so the scope holder's navigation step is bypassed here.
        Fragment fragment = new SentinelCompanionsFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_GROUP_COMPANION, true);
        fragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131362030, fragment);
        // commit is asynchronous; the fragment appears once the fragment manager executes its
        // pending transactions.
        transaction.commit();
    }

    private void goToSettingsPermissions() {
        // The push event -17, request code 16 and the view model's action handler all end here.
        startActivity(new Intent(this, WidgetPreLoginActivity.class));
    }

    private void showPhoneNumberFragment(String phoneNumber) {
        // A null phoneNumber is stored as a null string argument, which is what case 18 sends.
        ZallaRelFragment zallaRelFragment = new ZallaRelFragment();
        Bundle args = new Bundle();
        args.putString("extra_phone_number", phoneNumber);
        showFragment(zallaRelFragment, args, false);
    }

    public final LoadingBinding2 getBinding() {
        return binding;
    }

    public final void setBinding(LoadingBinding2 binding) {
        this.binding = binding;
    }

    public final MainViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void startProgressTimer() {
        startProgressTimer(true);
    }

    /**
     * Wraps navigateTo with the fixed id used across this class; every caller here passes
     * checkIfExist false.
     */
    private void showFragment(BaseFragment fragment, Bundle args, boolean checkIfExist) {
        getScopeHolder().navigateTo(fragment, checkIfExist, args, 2131362030);
    }

    /**
     * Both fields must be set before requesting permissions, because startAlert reads them and may
     * run at once when nothing is missing. The test-alert launch is recorded whether or not
     * permissions are later granted.
     */
    // Callers that give no camera position start with camera 0.
    public final void goToStartAlertScreen(boolean testAlert) {
        goToStartAlertScreen(testAlert, 0);
    }

    public final void goToStartAlertScreen(boolean testAlert, int cameraPosition) {
        this.testAlert = testAlert;
        this.cameraPosition = cameraPosition;
        requestStartAlertPermissions();
        // Runs right after the request is issued, for real and test alerts alike, even while
        // permission prompts are still open.
        new ApiService().setTestAlertLaunched(this);
    }

    public final void goToPrevAlertScreen(int cameraPosition) {
        // testAlert is left as it is, so startPrevAlert branches on the last value
        // goToStartAlertScreen stored, false if none.
        this.cameraPosition = cameraPosition;
        requestPrevAlertPermissions();
    }

    @Override
    public void onActionButton(int requestCode, AppCompatDialogFragment dialog) {
        // The superclass sees every code first; unlisted codes such as 0 or 183 then fall through
        // to the default.
        super.onActionButton(requestCode, dialog);
        switch (requestCode) {
            case -7:
                // Same default arguments as the push event -7 path.
                AlertContextKt.startAlert(this, false, 0, false, false);
                break;
            case 3:
                CommonUtilsKt.initDeviceSettings(this);
                break;
            case 16:
                goToSettingsPermissions();
                break;
            case 18:
                // The phone number fragment opens with no number.
                showPhoneNumberFragment(null);
                break;
            case 45:
                Intent intent = new Intent(this, AlertDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 46:
                Intent prevAlert = new Intent(this, PrevAlertDetailActivity.class);
                prevAlert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(prevAlert);
                break;
            case 47:
                Log.d("*** MAIN ACTIVITY", "REQUEST_GO_TO_ACTIVE_SENTINELS");
                Intent active = new Intent(this, RunningSentinelActivity.class);
                active.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(active);
                break;
            case 2131362272:
                showFragment(new HomeFragment(), null, false);
                break;
            case 2131362273:
                showFragment(new PermissionsFragment(), null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupViews() {
        // The binding is created first because the following lines attach the string cache and the
        // view model to it.
        setBinding((LoadingBinding2) DataBindingUtil.setContentView(this, R.layout.activity_main));
        copies = StringCache.Companion.loadCache();
        setViewModel(MainViewModel.Companion.create(this));
        // The string cache is bound as the layout's viewModel variable, while the MainViewModel is
        // bound as navigator.
        getBinding().setViewModel(copies);
        getBinding().setNavigator(getViewModel());
        // Lets the binding observe LiveData within this activity's lifecycle.
        getBinding().setLifecycleOwner(this);
        // Must come after the view model is created, since it installs callbacks on it.
        observeViewModel();
    }

    @Override
    public void onBackPressed() {
        // On every other destination, or once the dialog has been shown, back behaves normally.
        if (currentDestinationId == 2131362274 && !exitDialogShown) checkRequiredPermissions(null);
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Writes the warning-settings flag on each destruction, including those caused by
        // configuration changes.
        new ApiService().setWarningSettings(getApplicationContext(), true);
        // Stops the progress task so it no longer posts updates for this activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Order matters: checkExtras always navigates somewhere, then the push handler may
        // navigate again or open another screen on top.
        checkExtras();
        handlePushNotification();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume; without a connection the task is cleared and only
        // NoConnectionActivity remains.
        if (!AlertContextKt.hasNetworkConnection(this)) {
            Intent intent = new Intent(this, NoConnectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null checks mean each launcher is registered once per activity instance even though
        // onStart runs repeatedly.
        if (prevAlertPermissionsLauncher == null) registerPrevAlertPermissions();
        if (startAlertPermissionsLauncher == null) registerStartAlertPermissions();
    }

    public static final class Companion {
        /**
         * Private constructor: the static Companion field is the only instance.
         */
        private Companion() {
        }

    }

}
