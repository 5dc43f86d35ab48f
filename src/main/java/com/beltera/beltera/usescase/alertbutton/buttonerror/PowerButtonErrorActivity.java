/*
 * Error screen for the power-button alert. setupViews binds the layout to the StringCache, to
 * PowerButtonViewModel as error listener, to the stored click count and to this activity as
 * presenter. It then gives the view model a showProgress reference and observes its success state.
 * A true result stops the power receiver through a broadcast, posts a notification and shows a
 * confirm dialog that states the click count. A false result shows a sync-error warning instead.
 * Leaving either dialog through its action or dismiss button calls handleBack.
 */
package com.beltera.beltera.usescase.alertbutton.buttonerror;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import app.ui.binding.AlertButtonErrorBinding;

import app.service.ApiService;

import app.ui.ActionDialogFragment;
import app.ui.BaseActivity;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.StringCache;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.beltera.domain.model.dto.Dialog;
import com.beltera.beltera.R;

import java.util.Arrays;

public final class PowerButtonErrorActivity extends BaseActivity {
    /**
     * The binding, copies and viewModel fields are all null until setupViews sets them. Each read
     * throws if the field is still null.
     */
    private AlertButtonErrorBinding binding;
    private StringCache copies;
    private PowerButtonViewModel viewModel;

    /**
     * Static accessors that let the inner ResultDialogCallback reach private members of the
     * activity.
     */
    public static final StringCache getCopies(PowerButtonErrorActivity activity) {
        return activity.copies;
    }

    public static final void triggerErrorDialog(PowerButtonErrorActivity activity) {
        activity.showErrorDialog();
    }

    /**
     * Runs last in setupViews, after viewModel is set. The observer is bound to this activity's
     * lifecycle. Because the view model outlives a recreated activity and LiveData hands its
     * latest value to a new observer, a result posted earlier is delivered again after recreation.
     */
    private final void observeViewModel() {
        PowerButtonViewModel powerButtonViewModel = this.viewModel;
        if (powerButtonViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            powerButtonViewModel = null;
        }
        LiveData successLiveData = powerButtonViewModel.getSuccessState();
        Function1 success = new ResultDialogCallback();
        successLiveData.observe(this, new FunctionObserver(success));
    }

    /**
     * Builds the confirm dialog from translated title, description and accept texts with the
     * neutral layout. It is shown under the activity's local class name as the fragment tag.
     */
    private final void showErrorDialog() {
        ActionDialogFragment.factory companion = ActionDialogFragment.factory;
        Dialog dialog = new Dialog();
        StringCache stringCache = this.copies;
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        String string = getString(R.string.alertbutton_confirm_error_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Dialog title = dialog.title(stringCache.getTranslation(string));
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        StringCache stringCache2 = this.copies;
        if (stringCache2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache2 = null;
        }
        String string2 = getString(R.string.alertbutton_confirm_error_desc);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The click count depends on whether the device is one of the makers checked by
        // isHuaweiHonorOppo. It fills the placeholder of the translated description: a translation
        // of "Press %d times" with a count of 5 gives "Press 5 times".
        Object[] objArr = {Integer.valueOf(new ApiService().getClicksNumber(this, CommonUtilsKt.isHuaweiHonorOppo()))};
        // String.format uses the default locale, so the number is rendered with that locale's
        // digits.
        String format = String.format(stringCache2.getTranslation(string2), Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Dialog text = title.text(format);
        StringCache stringCache3 = this.copies;
        if (stringCache3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache3 = null;
        }
        String string3 = getString(R.string.accept);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        ActionDialogFragment dialogFragment = companion.newInstance(text.possitiveButton(stringCache3.getTranslation(string3)).layout(R.layout.dialog_neutral), null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        dialogFragment.show(supportFragmentManager, getLocalClassName());
    }

    @Override // app.ui.BaseActivity
    public void onActionButton(int id, androidx.appcompat.app.AppCompatDialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onActionButton(id, dialog);
        handleBack(this);
    }

    @Override // app.ui.BaseActivity
    public void onDismissButton(int id, androidx.appcompat.app.AppCompatDialogFragment dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismissButton(id, dialog);
        handleBack(this);
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override // app.ui.BaseActivity
    public void setupViews() {
        // Inflates the error layout through data binding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_alert_button_error);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        this.binding = (AlertButtonErrorBinding) contentView;
        // copies must be set before the binding's view model is assigned from it below.
        this.copies = StringCache.Companion.getInstance();
        AlertButtonErrorBinding alertButtonErrorBinding = this.binding;
        PowerButtonViewModel powerButtonViewModel = null;
        if (alertButtonErrorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            alertButtonErrorBinding = null;
        }
        StringCache stringCache = this.copies;
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        alertButtonErrorBinding.setViewModel(stringCache);
        // The view model must exist before it is bound as error listener and before
        // observeViewModel reads it.
        this.viewModel = PowerButtonViewModel.INSTANCE.obtain(this);
        AlertButtonErrorBinding alertButtonErrorBinding2 = this.binding;
        if (alertButtonErrorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            alertButtonErrorBinding2 = null;
        }
        PowerButtonViewModel powerButtonViewModel2 = this.viewModel;
        if (powerButtonViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            powerButtonViewModel2 = null;
        }
        alertButtonErrorBinding2.setErrorListener(powerButtonViewModel2);
        AlertButtonErrorBinding alertButtonErrorBinding3 = this.binding;
        if (alertButtonErrorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            alertButtonErrorBinding3 = null;
        }
        // Shows the stored click count as text, using the same isHuaweiHonorOppo flag as the
        // confirm dialog.
        alertButtonErrorBinding3.setItemName(String.valueOf(new ApiService().getClicksNumber(this, CommonUtilsKt.isHuaweiHonorOppo())));
        AlertButtonErrorBinding alertButtonErrorBinding4 = this.binding;
        if (alertButtonErrorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            alertButtonErrorBinding4 = null;
        }
        alertButtonErrorBinding4.setPresenter(this);
        PowerButtonViewModel powerButtonViewModel3 = this.viewModel;
        if (powerButtonViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        } else {
            powerButtonViewModel = powerButtonViewModel3;
        }
        // Must be set before the view model starts a request or handles a response, because
        // getShowProgress throws while it is unset.
        powerButtonViewModel.setShowProgress(new ShowProgressFunction(this));
        observeViewModel();
    }

    /**
     * Receives each value posted to successState and chooses which dialog to show.
     */
    final class ResultDialogCallback extends Lambda implements Function1 {
        ResultDialogCallback() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            onResult((Boolean) obj);
            return Unit.INSTANCE;
        }

        public final void onResult(Boolean result) {
            // successState has no starting value, so this runs only after a post. A posted null
            // would throw here.
            Intrinsics.checkNotNull(result);
            if (result.booleanValue()) {
                // In order: tell the power receiver to cancel, post the notification, then show
                // the confirm dialog.
                PowerButtonErrorActivity.this.sendBroadcast(new Intent("cancelPowerReceiver"));
                AlertContextKt.broadcastNotificationType4(PowerButtonErrorActivity.this);
                PowerButtonErrorActivity.triggerErrorDialog(PowerButtonErrorActivity.this);
            } else if (!result.booleanValue()) {
                ActionDialogFragment.factory companion = ActionDialogFragment.factory;
                Dialog dialog = new Dialog();
                StringCache stringCache = PowerButtonErrorActivity.getCopies(PowerButtonErrorActivity.this);
                if (stringCache == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("copies");
                    stringCache = null;
                }
                String string = PowerButtonErrorActivity.this.getString(R.string.alertbutton_sync_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ActionDialogFragment actionDialogFragment = companion.newInstance(dialog.text(stringCache.getTranslation(string)).layout(R.layout.dialog_warning), null);
                FragmentManager supportFragmentManager = PowerButtonErrorActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                actionDialogFragment.show(supportFragmentManager, PowerButtonErrorActivity.this.getLocalClassName());
            }
        }
    }
}
