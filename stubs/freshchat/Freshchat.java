// Stand-in for the Freshchat SDK (com.freshchat.consumer.sdk), which no registry reachable here
// serves. Only the members the app calls (FreshWorksNotifications): a push is a Freshchat one when
// its data names Freshchat as its source, and handling one shows it as a notification, as the SDK
// does for a new message in the user's conversation.
package com.freshchat.consumer.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public final class Freshchat {
    private static final String CHANNEL = "freshchat";

    private Freshchat() {
    }

    /** Here a push is a Freshchat one when its data has "source": "freshchat". */
    public static boolean isFreshchatNotification(RemoteMessage remoteMessage) {
        return "freshchat".equals(remoteMessage.getData().get("source"));
    }

    /** Shows the pushed conversation message (its notification's body, else its data's "body"). */
    public static void handleFcmMessage(Context context, RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String text = notification != null ? notification.getBody() : remoteMessage.getData().get("body");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Freshchat", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(CHANNEL, 0, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .build());
    }
}
