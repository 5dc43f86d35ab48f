/*
 * Starts a countdown. It broadcasts counterVisibility, starts the countdown service with the
 * incoming alert_time and switches the widget to its countdown state; a null context does nothing.
 */
package com.beltera.beltera.utils.receivers;

import adapters.AlertContextKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.usescase.widget.CountdownService;
import com.beltera.beltera.usescase.widget.ResizableWidget;

public class StartCounterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(context != null){
            context.sendBroadcast(new Intent("counterVisibility"));
            // Start the CountdownService
            Intent serviceIntent = new Intent(context, CountdownService.class);
            // With a null intent or no extras, the extra is null. With extras that lack the key,
            // getLong gives 0, so an empty bundle sends 0.
            serviceIntent.putExtra("alert_time", intent != null && intent.getExtras() != null ? intent.getExtras().getLong("alert_time") : null);
            context.getApplicationContext().startService(serviceIntent);
            AlertContextKt.updateWidget(context, ResizableWidget.WidgetAction.COUNT_DOWN);
        }
    }
}
