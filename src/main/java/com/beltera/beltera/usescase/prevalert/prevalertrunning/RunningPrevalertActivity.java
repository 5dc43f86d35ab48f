/*
 * Runs the screen shown while a prevalert is active. setupViews binds the layout and gets the view
 * model, then wires the view model's callbacks to this activity: function-reference classes for
 * progress, cancel, detail and alert start, inner lambdas for navigation, and no-op singletons for
 * home and the loader. On each resume the countdown restarts when ApiService reports a running
 * prevalert, and the view model's timer flag is observed so that a true value starts the alert.
 * Cancelling opens a confirmation sheet whose action asks the view model to cancel the prevalert.
 */
package com.beltera.beltera.usescase.prevalert.prevalertrunning;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.service.ApiService;

import app.ui.BaseActivity;

import app.ui.binding.PrevAlertBinding;

import adapters.AlertContextKt;
import adapters.InfoBottomSheet;
import adapters.StringCache;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.prevalert.detail.PrevAlertDetailActivity;
import com.beltera.beltera.usescase.main.MainActivity;

import kotlin.Unit;

public final class RunningPrevalertActivity extends BaseActivity {

    public PrevAlertBinding binding;
    /**
     * Translation lookup shared by the binding and the cancel sheet; it is set in setupViews, and
     * cancelPrevAlert throws if it runs before then.
     */
    private StringCache copies;

    public PrevalertRunningViewModel viewModel;

    /**
     * Opens the prevalert detail screen with extra_mine_first set to true and
     * FLAG_ACTIVITY_NEW_TASK added.
     */
    private final void goToPrevAlertDetail() {
        Intent intent = new Intent(this, PrevAlertDetailActivity.class);
        intent.putExtra("extra_mine_first", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Passes the application context, checked for null, together with fixed literal arguments.
     */
    private final void startAlert() {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AlertContextKt.startAlert(applicationContext, false, 0, false, false);
    }

    /**
     * Must run after setViewModel, because each getViewModel call throws while the view model is
     * unset. Every reference and inner-class object is newly bound to this activity, while the
     * singletons are shared instances.
     */
    private final void setupListeners() {

        getViewModel().setShowProgress(new ProgressFunctionRef(this));
        getViewModel().setCancelPrevAlert(new CancelFunctionRef(this));
        getViewModel().setGoToPrevAlertDetail(new DetailFunctionRef(this));
        getViewModel().setStartAlert(new StartAlertFunctionRef(this));

        getViewModel().setConnectionError(ConnectionErrorLogger.INSTANCE);

        getViewModel().setNavigateToStarPoints(new GoToMain());

        // Home navigation and the loader are given no-op callbacks, so those view model requests
        // do nothing on this screen.
        getViewModel().setNavigateToHome(NoOpCallback.INSTANCE);

        getViewModel().setShowLoader(NoOpLocationCallback.INSTANCE);

    }

    @Override
    public void setupViews() {
        Log.d("OPEN ACTIVITY", "RunningPrevalertActivity");

        // Order matters here: the binding is stored before getBinding is used, copies is filled
        // before it is handed to the binding, and the view model is set before setState and
        // setupListeners read it.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, 2131558446);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(...)");
        setBinding((PrevAlertBinding) binding);
        this.copies = StringCache.Companion.getInstance();
        setViewModel(PrevalertRunningViewModel.FACTORY.create(this));
        getBinding().setState(getViewModel());
        getBinding().setPresenter(this);
        getBinding().setViewModel(this.copies);
        getBinding().setLifecycleOwner(this);
        setupListeners();
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            Intrinsics.areEqual(extras.get("extra_stop_prevalert"), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new ApiService is created on each resume to check whether a prevalert is running, and
        // only then does the view model's startFifteenMinuteCountdown run; otherwise the countdown
        // is not started.
        if (new ApiService().getPrevAlertRunning(this)) {
            getViewModel().startFifteenMinuteCountdown();
        }

        // With this activity as lifecycle owner, the observer receives values only while the
        // activity is started and is removed when it is destroyed; each value goes through
        // FunctionObserver to BooleanCallback.
        getViewModel().getTimerFinished().observe(this,
                new FunctionObserver(new BooleanCallback())
        );
    }

    /**
     * Builds the cancel sheet from the cancel_prev_alert, ask_to_cancel_prev_alert, alert_confirm
     * and alert_cancel resources, each run through the StringCache translation before it is passed
     * on.
     */
    public final void cancelPrevAlert() {
        InfoBottomSheet.Companion companion = InfoBottomSheet.Companion;

        StringCache stringCache = this.copies;
        StringCache stringCache2 = null;
        // If copies was never set, this first check throws UninitializedPropertyAccessException
        // and no sheet is shown.
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        String string = getString(R.string.cancel_prev_alert);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String translation = stringCache.getTranslation(string);
        StringCache stringCache3 = this.copies;
        if (stringCache3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache3 = null;
        }
        String string2 = getString(R.string.ask_to_cancel_prev_alert);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String translation2 = stringCache3.getTranslation(string2);
        StringCache stringCache4 = this.copies;
        if (stringCache4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache4 = null;
        }
        String string3 = getString(R.string.alert_confirm);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String translation3 = stringCache4.getTranslation(string3);
        StringCache stringCache5 = this.copies;
        if (stringCache5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
        } else {
            stringCache2 = stringCache5;
        }
        String string4 = getString(R.string.alert_cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        // CancelRequest forwards to the view model's cancel request, NoOpSheetCallback does
        // nothing, and the sheet is shown under the customBottomSheet tag.
        companion.newInstance(
                R.drawable.alert_warning,
                translation,
                translation2,
                translation3,
                stringCache2.getTranslation(string4),
                new CancelRequest(),
                NoOpSheetCallback.INSTANCE
        ).show(getSupportFragmentManager(), "customBottomSheet");
    }

    @Override
    public void handleBack(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Throws UninitializedPropertyAccessException until setupViews has stored the binding; the
     * return null after that call is never reached.
     */
    public final PrevAlertBinding getBinding() {
        PrevAlertBinding prevAlertBinding = this.binding;
        if (prevAlertBinding != null) {
            return prevAlertBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Same rule as getBinding: it throws until setupViews has called setViewModel.
     */
    public final PrevalertRunningViewModel getViewModel() {
        PrevalertRunningViewModel prevalertRunningViewModel = this.viewModel;
        if (prevalertRunningViewModel != null) {
            return prevalertRunningViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    public final void setBinding(PrevAlertBinding prevAlertBinding) {
        Intrinsics.checkNotNullParameter(prevAlertBinding, "<set-?>");
        this.binding = prevAlertBinding;
    }

    public final void setViewModel(PrevalertRunningViewModel prevalertRunningViewModel) {
        Intrinsics.checkNotNullParameter(prevalertRunningViewModel, "<set-?>");
        this.viewModel = prevalertRunningViewModel;
    }

    /**
     * The action handed to the cancel sheet, which passes this activity to the view model's
     * cancelPrevAlertRequest.
     */
    private final class CancelRequest extends Lambda implements Function0 {
        CancelRequest() {
            super(0);
        }


        public final void requestCancel() {
            RunningPrevalertActivity.this.getViewModel().cancelPrevAlertRequest(RunningPrevalertActivity.this);
        }

        @Override
        public Object invoke() {
            requestCancel();
            return Unit.INSTANCE;
        }
    }

    /**
     * Installed as the navigate-to-star-points action; it opens MainActivity with a fixed set of
     * intent flags.
     */
    private final class GoToMain extends Lambda implements Function0 {
        GoToMain() {
            super(0);
        }

        public final void openMain() {
            Intent intent = new Intent(RunningPrevalertActivity.this, MainActivity.class);
            intent.addFlags(268468224);
            RunningPrevalertActivity.this.startActivity(intent);
        }

        @Override
        public Object invoke() {
            openMain();
            return Unit.INSTANCE;
        }
    }

    /**
     * Handles the timer flag: only a value equal to true starts the alert. Because areEqual
     * compares without unboxing, false and null both do nothing.
     */
    private final class BooleanCallback extends Lambda implements Function1 {
        BooleanCallback() {
            super(1);
        }


        public final void handle(Boolean bool) {
            if (Intrinsics.areEqual(bool, true)) {
                RunningPrevalertActivity.this.startAlert();
            }
        }

        @Override
        public Object invoke(Object obj) {
            handle((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    // Static entry points so the separate function-reference classes can reach the private methods.
    public static final void goToPrevAlertDetailFromActivity(RunningPrevalertActivity runningPrevalertActivity) {
        runningPrevalertActivity.goToPrevAlertDetail();
    }

    public static final void startAlertFromActivity(RunningPrevalertActivity runningPrevalertActivity) {
        runningPrevalertActivity.startAlert();
    }
}
