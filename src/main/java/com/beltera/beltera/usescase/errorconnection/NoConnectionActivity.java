/*
 * Shows the no-connection screen and sends the user back to the splash screen on back. setupViews
 * wires the data binding to this activity as presenter, to the shared StringCache for its text,
 * and to a flag read from ApiService.getAlertRunning.
 */
package com.beltera.beltera.usescase.errorconnection;

import adapters.StringCache;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.TextBindingBase;

import com.beltera.beltera.usescase.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import app.ui.BaseActivity;

public final class NoConnectionActivity extends BaseActivity {
    public TextBindingBase binding;
    private StringCache copies;

    @Override
    public void setupViews() {
        // setupViews must run before getBinding, which throws until the binding is stored. Setting
        // the lifecycle owner last lets LiveData in the bound models update the views.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, 2131558437);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        setBinding((TextBindingBase) contentView);
        this.copies = StringCache.Companion.getInstance();
        getBinding().setPresenter(this);
        getBinding().setEnabledFlag(new ApiService().getAlertRunning(this));
        TextBindingBase textBindingBase = getBinding();
        StringCache stringCache = this.copies;
        if (stringCache == null) {
            Intrinsics.throwUninitializedPropertyAccessException("copies");
            stringCache = null;
        }
        textBindingBase.setStringsModel(stringCache);
        getBinding().setLifecycleOwner(this);
    }

    @Override
    public void dismissSnackbar() {
        // Dismissing the snackbar closes this whole screen.
        finish();
    }

    public final TextBindingBase getBinding() {
        TextBindingBase textBindingBase = this.binding;
        if (textBindingBase != null) {
            return textBindingBase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(TextBindingBase textBindingBase) {
        Intrinsics.checkNotNullParameter(textBindingBase, "<set-?>");
        this.binding = textBindingBase;
    }

    @Override
    public void handleBack(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // NEW_TASK together with CLEAR_TASK discards every activity in the task, so the splash
        // screen starts a fresh stack and back cannot return here.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
