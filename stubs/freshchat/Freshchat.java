// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry reachable here
// serves. Only the members the app calls (FreshWorksNotifications). No Freshchat account or
// conversation exists on this machine, so no push is ever a Freshchat one.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public final class Freshchat {
    private Freshchat() {
    }

    /** No Freshchat account is set up here, so no message comes from Freshchat. */
    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return false;
    }

    /** With no Freshchat conversation here, a Freshchat push has nothing to show. */
    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
    }
}
