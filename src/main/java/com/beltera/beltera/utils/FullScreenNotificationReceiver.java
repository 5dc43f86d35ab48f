/*
 * Reacts to any broadcast by writing a debug log line and showing the full-screen notification;
 * the intent is only null-checked, so its action and extras never change what happens.
 */
package com.beltera.beltera.utils;

import kotlin.jvm.internal.Intrinsics;

import adapters.AppLog;
import adapters.FullScreenNotificationKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FullScreenNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        AppLog.logIfDebugBuildOrDefault("NotificationReceiver");
        FullScreenNotificationKt.showFullScreenNotification(context);
    }
}
