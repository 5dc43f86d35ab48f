/*
 * Listens for broadcasts carrying a "countdown" long extra; when that value is zero it unregisters
 * itself and requests the ALERT_RUNNING widget update, and any other value is ignored.
 */
package com.beltera.beltera.usescase.widget;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

public final class CountdownReceiver extends BroadcastReceiver {
    CountdownReceiver() {
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        CommonUtilsKt.logIfDebugBuildOrDefault("countdown receiver received - MEDIUM");
        BaseBundle extras = intent.getExtras();
        // Missing extras or a missing key both yield 0, so such a broadcast is handled like a
        // finished countdown.
        int countdown = (int) (extras != null ? extras.getLong("countdown", 0L) : 0L);
        // Countdown finished: show the running alert state
        if (countdown == 0) {
            context.unregisterReceiver(this);
            AlertContextKt.updateWidget(context, ResizableWidget.WidgetAction.ALERT_RUNNING);
        }
    }
}
