package com.beltera.beltera.foregroundservice

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.beltera.beltera.globals.PlugInService
import testing.StandIn

/** J60: after a reboot a signed-in user without the protection notification is told (SDK 34+), a signed-out one is not; the app's start schedules the plug-in reminder. */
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

    @Test
    fun appStartSchedulesThePlugInReminderPeriodically() {
        val jobs = (standIn.app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertTrue(jobs.single { it.service.className == PlugInService::class.java.name }.isPeriodic)
    }
}
