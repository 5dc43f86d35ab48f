/*
 * Screen that asks for camera and location check results over broadcasts and shows them with
 * Compose. onCreate gets the activity-scoped view model and registers a receiver for
 * "serviceChecked" replies that writes into it. It then broadcasts "checkServices" and sets
 * content that renders from that same view model. The receiver is registered before the request
 * goes out, so a fast reply is not missed, and it is unregistered in onDestroy.
 */
package com.beltera.beltera.ui.screens.checkservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.content.ContextCompat;

public final class CheckServicesActivity extends ComponentActivity {

    /**
     * Kept so that onDestroy unregisters the same instance that registerCheckReceiver created
     * during onCreate.
     */
    private BroadcastReceiver servicesCheckReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CheckServicesViewModel viewModel = CheckServicesViewModel.factory.getViewModel(this);
        registerCheckReceiver(viewModel);

        Intent requestServices = new Intent("checkServices");
        sendBroadcast(requestServices);

        // The key given here is the same one CheckServicesContent uses for its trace event.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1970045698, true, new CheckServicesContent(viewModel)));
    }

    private void registerCheckReceiver(CheckServicesViewModel viewModel) {

        servicesCheckReceiver = new CheckServicesReceiver(viewModel);

        IntentFilter filter = new IntentFilter();
        filter.addAction("serviceChecked");

        // From Android 13 the platform call takes the export flag directly, and earlier versions
        // go through ContextCompat. In both cases the receiver is registered as not exported, so
        // broadcasts from other apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(servicesCheckReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, servicesCheckReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(servicesCheckReceiver);
        super.onDestroy();
    }
}
