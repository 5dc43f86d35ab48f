/*
 * Handles the diary alarm broadcast by logging a tag and the intent's action through the debug
 * logger, then calling the shared alert helper that schedules the diary alarm.
 */
package com.beltera.beltera.globals;

import adapters.AlertContextKt;
import adapters.AppLog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class DiaryAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.logIfDebugBuild("DiaryAlarm", "SILOS_ALERT");
        AppLog.logIfDebugBuildOrDefault(intent != null ? intent.getAction() : null);
        // With a null context only the logging runs and nothing is scheduled.
        if (context != null) AlertContextKt.scheduleDiaryAlarm(context);
    }
}
