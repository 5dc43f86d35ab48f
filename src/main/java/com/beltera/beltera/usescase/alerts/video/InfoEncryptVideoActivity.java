/*
 * Shows the video alert screen, binds its layout to the shared StringCache instance as the
 * resolver, and closes the screen when the action button is pressed.
 */
package com.beltera.beltera.usescase.alerts.video;

import androidx.databinding.DataBindingUtil;

import adapters.StringCache;

import app.ui.BaseActivity;

import app.ui.binding.VideoAlertBinding3;

import com.beltera.beltera.R;

public final class InfoEncryptVideoActivity extends BaseActivity {
    private StringCache copiesViewModel;
    private VideoAlertBinding3 binding;

    @Override
    public void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.video_alert);
        copiesViewModel = StringCache.Companion.getInstance();
        binding.setResolver(copiesViewModel);
        // Pressing the action button only finishes the activity; no result is set before closing.
        binding.actionButton.setOnClickListener(view -> onCloseClick());
    }

    private void onCloseClick() {
        finish();
    }
}
