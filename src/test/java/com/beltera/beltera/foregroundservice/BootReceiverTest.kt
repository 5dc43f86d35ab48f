package com.beltera.beltera.foregroundservice

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** J60: after a reboot a signed-in user without the protection notification is told (SDK 34+), a signed-out one is not. */
@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {
    @get:Rule val standIn = StandIn()

    private fun bootNotice() = shadowOf(standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)

    @Test
    fun bootNotifiesOnlyASignedInUser() {
        BootReceiver().onReceive(standIn.app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNull(bootNotice())
        standIn.signIn()
        BootReceiver().onReceive(standIn.app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertNotNull(bootNotice())
    }
}
