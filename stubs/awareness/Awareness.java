// Stand-in for Google Play services Awareness (com.google.android.gms:play-services-awareness),
// which no registry reachable here serves. Only the members the app calls (FenceReceiver): the
// snapshot client's detected-activity query. It answers with the activity last set as detected
// (SnapshotClient.setDetectedActivity); with none set, the query fails, as on a device without
// the API.
package com.google.android.gms.awareness;

import android.content.Context;

public final class Awareness {
    private Awareness() {
    }

    public static SnapshotClient getSnapshotClient(Context context) {
        return new SnapshotClient();
    }
}
