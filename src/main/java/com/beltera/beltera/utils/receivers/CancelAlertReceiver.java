/*
 * Cancels a countdown. A matching intent first triggers a cancelInit broadcast. Then, whatever the
 * action, the countdown service is stopped through the application context and the widget returns
 * to its default state.
 */
package com.beltera.beltera.utils.receivers;

import adapters.AlertContextKt;
import adapters.IntentActionMatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.usescase.widget.CountdownService;
import com.beltera.beltera.usescase.widget.ResizableWidget;

public class CancelAlertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent, or one the matcher rejects, skips only this broadcast; the service stop
        // and widget reset below still run.
        if (intent != null && IntentActionMatcher.matches(intent)) {
            // Send a broadcast to notify cancellation
            if (context != null) {
                context.sendBroadcast(new Intent("cancelInit"));
            }
        }

        // Stop the countdown service
        if (context != null && context.getApplicationContext() != null) {
            context.getApplicationContext().stopService(new Intent(context, CountdownService.class));
        }
        if(context != null){
            AlertContextKt.updateWidget(context, ResizableWidget.WidgetAction.DEFAULT);
        }
    }
}
