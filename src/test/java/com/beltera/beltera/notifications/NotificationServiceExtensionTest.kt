package com.beltera.beltera.notifications

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.service.ApiService
import com.beltera.beltera.foregroundservice.ForegroundSentinelNotiService
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.beltera.ui.screens.vallenex.ValleNexActivity
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.data.storage.prefs.SharedPreference
import com.onesignal.OSNotification
import com.onesignal.OSNotificationController
import com.onesignal.OneSignal
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import java.util.UUID

/** J62: a OneSignal push reaches the extension the manifest names and does what its event's branch says. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceExtensionTest {
    @get:Rule val standIn = StandIn()

    /** A push of [eventId] in OneSignal's payload form, handed as OneSignal does to the extension named in the manifest. */
    private fun push(eventId: Int) {
        val payload = JSONObject().put("alert", "body").put("title", "title")
            .put("custom", JSONObject().put("i", UUID.randomUUID().toString()).put("a", JSONObject().put("eventId", eventId)).toString())
        val notification = OSNotification::class.java.getDeclaredConstructor(JSONObject::class.java)
            .apply { isAccessible = true }.newInstance(payload)
        val controller = OSNotificationController::class.java.getDeclaredConstructor(
            Context::class.java, OSNotification::class.java, JSONObject::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, java.lang.Long::class.java
        ).apply { isAccessible = true }.newInstance(standIn.app, notification, payload, false, false, null)
        val name = standIn.app.packageManager.getApplicationInfo(standIn.app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString("com.onesignal.NotificationServiceExtension")
        val extension = Class.forName(name!!).getDeclaredConstructor().newInstance() as OneSignal.OSRemoteNotificationReceivedHandler
        extension.remoteNotificationReceived(standIn.app, controller.notificationReceivedEvent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startProtection() =
        Robolectric.buildService(ForegroundService::class.java, Intent(standIn.app, ForegroundService::class.java)).create().startCommand(0, 1).get()

    @Test
    fun alertCancelledPushEndsTheAlertOnTheProtectionNotification() {
        standIn.signIn()
        ApiService().setAlertRunning(standIn.app, true)
        ApiService().setNotificationCurrentState(standIn.app, 1)
        startProtection()
        push(4)
        assertFalse(ApiService().getAlertRunning(standIn.app))
        assertEquals(4, ApiService().getNotificationCurrentState(standIn.app, 0))
    }

    @Test
    fun eachEventOpensStartsOrStopsWhatItsBranchSays() {
        standIn.signIn()
        push(2)
        assertEquals(7, ApiService().getNotificationCurrentState(standIn.app, 0))
        push(13)
        assertEquals(ForegroundSentinelNotiService::class.java.name, shadowOf(standIn.app).nextStartedService.component!!.className)
        ApiService().setIdAlarmRunning(standIn.app, 7)
        push(21)
        assertEquals(0, ApiService().getIdAlarmRunning(standIn.app))
        assertEquals(MainActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component!!.className)
        push(24)
        assertEquals(ValleNexActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component!!.className)
        push(22)
        assertTrue(ApiService().getSentinelRunning(standIn.app))
        ApiService().setActiveAlertMethod(standIn.app, 1)
        push(25)
        assertEquals(ForegroundService::class.java.name, shadowOf(standIn.app).nextStoppedService.component!!.className)
        assertFalse(ApiService().getSentinelRunning(standIn.app))
        assertEquals(0, ApiService().getActiveAlertMethod(standIn.app))
    }

    @Test
    fun homePushesRefreshTheSentinelEnd() {
        standIn.signIn()
        ForegroundService.StartSentinelReceiver().onReceive(standIn.app, Intent("startingSentinel").putExtra("extra_start_sentinel_time", 30))
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        val ends = SharedPreference(standIn.app, "pref_mixed", "pref_sentinel_ends")
        ends.put("")
        push(1)
        idleUntil { ends.get("") != "" }
    }
}
