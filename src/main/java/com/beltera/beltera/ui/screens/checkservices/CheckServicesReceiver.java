/*
 * Receiver for "serviceChecked" replies. It copies positive camera and location results into the
 * view model's state flags, which the Compose screen observes, and logs both extras.
 */
package com.beltera.beltera.ui.screens.checkservices;

import adapters.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CheckServicesReceiver extends BroadcastReceiver {
    final CheckServicesViewModel viewModel;

    @Override
    public void onReceive(Context context, Intent intent) {

        // This receiver only ever sets flags to true: a missing or false extra leaves the current
        // value, so it never clears an earlier success.
        if(intent != null) {
            if (intent.getBooleanExtra("extra_camera_ok", false)) {
                viewModel.getVideoChecked().setValue(true);
            }

            if (intent.getBooleanExtra("extra_location_ok", false)) {
                viewModel.getLocationChecked().setValue(true);
            }
        }

        // The extras are read again only for logging, and a null intent logs false for both.
        AppLog.logIfDebugBuildOrDefault("broadcast video checked " + (intent != null ? intent.getBooleanExtra("extra_camera_ok", false) : false));
        AppLog.logIfDebugBuildOrDefault("broadcast location checked " + (intent != null ? intent.getBooleanExtra("extra_location_ok", false) : false));

    }

    CheckServicesReceiver(CheckServicesViewModel checkServicesViewModel) {
        this.viewModel = checkServicesViewModel;
    }
}
