// Stand-in for Google Play services Awareness' SnapshotClient (see Awareness.java).
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    /** What the device's activity recognition last detected; null while it has detected nothing. */
    private static ActivityRecognitionResult detected;

    SnapshotClient() {
    }

    /** Plays the device's part: the activity recognition detects this (null: nothing). */
    public static void setDetectedActivity(ActivityRecognitionResult result) {
        detected = result;
    }

    /**
     * The last detected activity; with none detected, no Awareness service answers: the task
     * fails.
     */
    public Task<DetectedActivityResponse> getDetectedActivity() {
        if (detected == null) {
            return Tasks.forException(new IllegalStateException("Awareness API not available"));
        }
        return Tasks.forResult(new DetectedActivityResponse(detected));
    }
}
