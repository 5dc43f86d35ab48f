/*
 * Job service that may post a plug-in reminder notification each time the system runs it.
 * onStartJob applies two clock tests. The current hour of day must be in a fixed late-hour list,
 * and the stored time of the last notification plus five hours must already be in the past. Only
 * when both hold does it post the translated reminder and store the current time through
 * ApiService, which the next run reads back for the five-hour test.
 */
package com.beltera.beltera.globals;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import adapters.AlertContextKt;
import adapters.StringCache;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.beltera.beltera.R;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.collections.CollectionsKt;

public final class PlugInService extends JobService {
    // True between 21:00 and 01:59.
    private final boolean isLateHour() {
        ArrayList<Integer> lateHours = CollectionsKt.arrayListOf(21, 22, 23, 0, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Field 11 is Calendar.HOUR_OF_DAY, a 0–23 value, so 0 and 1 cover the hours after
        // midnight; for example 23:40 gives 23 and matches, while 20:59 gives 20 and does not.
        return lateHours.contains(calendar.get(11));
    }

    // True once more than 5 hours have passed since the last notification.
    private final boolean isWithinCooldown() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new ApiService().getLastNotiTime(this));
        // Field 10 is Calendar.HOUR, and add rolls the whole date forward, so a last notification
        // at 20:30 gives a threshold of 01:30 the next day.
        calendar.add(10, 5);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        // The comparison is strict, so at exactly the threshold instant this still returns false.
        return now.compareTo(calendar) > 0;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        // The hour test runs first, so outside the late hours the stored time is never read.
        if (isLateHour() && isWithinCooldown()) {
            StringCache resources = StringCache.Companion.getInstance();
            String string = getString(R.string.plug_in);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // The body is the cached translation looked up with the plug_in string, while the
            // title is the untranslated app name.
            AlertContextKt.showLocalNotification(this, resources.getTranslation(string), 9, 26, false, getString(R.string.app_name));
            // Storing the time here makes the next run measure its five-hour wait from this
            // reminder.
            new ApiService().setLastNotiTime(this, System.currentTimeMillis());
            jobFinished(params, true);
        }
        // All the work is done here, so the job ends on return, with or without a reminder.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped before it
        // finishes.
        return true;
    }
}
