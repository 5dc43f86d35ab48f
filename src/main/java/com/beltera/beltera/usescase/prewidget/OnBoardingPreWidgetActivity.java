/*
 * Shows the pre-widget onboarding screen. setupViews binds the layout, gives it the shared
 * StringCache as its formatter, and closes the activity when the action button is tapped.
 */
package com.beltera.beltera.usescase.prewidget;

import com.beltera.beltera.R;

import adapters.StringCache;

import app.ui.BaseActivity;

import app.ui.binding.BaseDetailBinding;

import androidx.databinding.DataBindingUtil;

public final class OnBoardingPreWidgetActivity extends BaseActivity {

    private BaseDetailBinding binding;
    private StringCache copies;

    @Override
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding_pre_widget);
        copies = StringCache.Companion.getInstance();

        binding.setFormatter(copies);
        // Bound values only refresh the views once the binding has a lifecycle owner.
        binding.setLifecycleOwner(this);

        binding.actionButton.setOnClickListener(view -> onCloseClicked());
    }

    private void onCloseClicked() {
        // The activity simply ends and sets no result, so the caller sees a plain return.
        finish();
    }
}
