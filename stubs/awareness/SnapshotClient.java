// Stand-in for Google Play services Awareness' SnapshotClient (see Awareness.java).
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.snapshot.DetectedActivityResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SnapshotClient {
    SnapshotClient() {
    }

    /** No Awareness service answers here: the task fails. */
    public Task<DetectedActivityResponse> getDetectedActivity() {
        return Tasks.forException(new IllegalStateException("Awareness API not available"));
    }
}
