package com.beltera.beltera.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J62: an FCM message reaches the messaging service; a Freshchat one is handed to Freshchat, any other is dropped. */
@RunWith(RobolectricTestRunner::class)
class FreshWorksNotificationsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** An FCM data message as Play services delivers it to the app's messaging service. */
    private fun fcm(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(FreshWorksNotifications::class.java).create().get()
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", data.toString())
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        service.handleIntent(intent)
    }

    private fun shown() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun onlyAFreshchatPushIsShown() {
        fcm("eventId" to "4")
        assertEquals(0, shown().size)
        fcm("source" to "freshchat", "body" to "We are on it")
        assertEquals("We are on it", shown().single().extras.getString(Notification.EXTRA_TEXT))
    }
}
