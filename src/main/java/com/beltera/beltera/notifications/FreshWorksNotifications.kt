/*
 * Receives Firebase Cloud Messaging pushes and passes on only those that Freshchat recognizes as
 * its own, so every other message is dropped.
 */
package com.beltera.beltera.notifications

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FreshWorksNotifications : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(applicationContext, remoteMessage)
        }
    }
}
