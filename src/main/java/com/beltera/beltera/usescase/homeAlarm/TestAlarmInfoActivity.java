/*
 * Shows a screen whose text comes from the shared StringCache, with this activity as presenter for
 * its bound views. Back opens MainActivity with extra_go_to_alarm_running set to true.
 */
package com.beltera.beltera.usescase.homeAlarm;

import adapters.StringCache;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ButtonsDialogBinding;

import com.beltera.beltera.usescase.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseActivity;

public final class TestAlarmInfoActivity extends BaseActivity {
    private ButtonsDialogBinding binding;
    private StringCache copies;

    @Override
    public void setupViews() {
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, 2131558458);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        binding = (ButtonsDialogBinding) contentView;
        this.copies = StringCache.Companion.getInstance();
        // The string cache is bound as the view model, and setting the lifecycle owner lets bound
        // LiveData refresh the views.
        binding.setViewModel(copies);
        binding.setPresenter(this);
        binding.setLifecycleOwner(this);
    }

    @Override
    public void handleBack(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("extra_go_to_alarm_running", true);
        // Starts MainActivity through the passed context; this activity is not finished here.
        context.startActivity(intent);
    }
}
