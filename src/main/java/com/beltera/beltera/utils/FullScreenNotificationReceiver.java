package com.beltera.beltera.utils;

import D9.Intrinsics;

import viewmodels.AppLog;
import adapters.FullScreenNotificationKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FullScreenNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.g(context, "context");
        Intrinsics.g(intent, "intent");
        AppLog.logIfDebugBuildOrDefault$default("NotificationReceiver", null, 2, null);
        // The intent's action and extras are not read, so every delivery shows the full-screen
        // notification.
        FullScreenNotificationKt.showFullScreenNotification(context);
    }
}
