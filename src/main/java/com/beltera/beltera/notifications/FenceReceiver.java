/*
 * On each broadcast, requests a one-off snapshot of the user's detected activity through the
 * Awareness API. When the most probable activity matches one of two type codes, it stores the
 * current time in Preferences. That write happens only if at least three hours have passed since
 * the stored time, so the saved value marks the start of each such gap. Results arrive
 * asynchronously on the task's listeners, and failures are only logged.
 */
package com.beltera.beltera.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import com.google.android.gms.location.ActivityRecognitionResult;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;

import java.util.Calendar;

import adapters.AlertContextKt;
import adapters.AppLog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.tasks.Task;

import com.beltera.beltera.utils.Preferences;

import com.google.android.gms.location.DetectedActivity;

public final class FenceReceiver extends BroadcastReceiver {
    private final void registerActivityListener(final Context context) {
        // Without the activity-recognition permission, nothing is queried or saved.
        if (AlertContextKt.hasPermissions(context, new String[]{"android.permission.ACTIVITY_RECOGNITION"})) {
            Task<DetectedActivityResponse> task = Awareness.getSnapshotClient(context).getDetectedActivity();

            // Wraps the response handler as a one-argument Kotlin function so the success listener
            // can call it; invoke casts its argument and returns Unit.
            final class ActivityResultHandler extends Lambda implements Function1 {
                public final void handleActivityResult(DetectedActivityResponse response) {
                    ActivityRecognitionResult results = response.getActivityRecognitionResult();
                    DetectedActivity mostProbable = results.getMostProbableActivity();
                    if (mostProbable.getType() == 2 || mostProbable.getType() == 0) {
                        // Checking the gap before saving means a matching snapshot stores a new
                        // time at most once per three-hour window.
                        if (isThreeHoursElapsed(context)) {
                            Preferences prefs = new Preferences();
                            prefs.saveLastActivityTime(context, Calendar.getInstance().getTimeInMillis());
                        }
                    }
                }

                @Override
                public Object invoke(Object response) {
                    handleActivityResult((DetectedActivityResponse) response);
                    return Unit.INSTANCE;
                }

                ActivityResultHandler() {
                    super(1);
                }
            }

            final Function1 listener = new ActivityResultHandler();
            task.addOnSuccessListener(e -> {
                invokeListener(listener, e);
            }).addOnFailureListener(ex -> {
                logError(ex);
            });
        }
    }

    private static final void invokeListener(Function1 listener, Object value) {
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        listener.invoke(value);
    }

    private static final void logError(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Both message forms are logged, and either may be null.
        AppLog.logIfDebugBuildOrDefault(it.getMessage());
        AppLog.logIfDebugBuildOrDefault(it.getLocalizedMessage());
    }

    private final boolean isThreeHoursElapsed(Context context) {
        long threeHours = 3 * 60 * 60 * 1000L;
        Preferences prefs = new Preferences();
        long lastTime = prefs.getLastActivityTime(context);
        long current = Calendar.getInstance().getTimeInMillis();
        long since = (current - lastTime);
        // Integer division makes this true only when since is at least three hours: 2.5 hours
        // gives 0 and 3 hours gives 1, while a negative gap gives false.
        if ((since / threeHours) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The receiver returns before the snapshot result arrives.
        registerActivityListener(context);
    }
}
