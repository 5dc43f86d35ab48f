package com.beltera.beltera.globals

import adapters.StringCache
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import com.beltera.beltera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

/** J60: the app's start schedules the plug-in reminder hourly; run late in the evening, the job posts it, then not again for 5 hours. */
@RunWith(RobolectricTestRunner::class)
class PlugInServiceTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun scheduledHourlyItRemindsLateInTheEveningOnceIn5Hours() {
        val jobs = (standIn.app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        assertTrue(jobs.single { it.service.className == PlugInService::class.java.name }.isPeriodic)

        val manager = standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notices = shadowOf(manager)
        val zone = TimeZone.getDefault()
        // The system runs the job; the local time is 22 h.
        val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        TimeZone.setDefault(SimpleTimeZone((22 - utcHour + 24) % 24 * 3_600_000, "late"))
        try {
            val job = Robolectric.buildService(PlugInService::class.java).create().get()
            job.onStartJob(null)
            assertEquals(StringCache.getInstance().getTranslation(R.string.plug_in),
                notices.getNotification(9).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            manager.cancel(9)
            // With nothing to do the job ends at once, instead of holding on until the system stops it.
            assertFalse(job.onStartJob(null))
            assertNull(notices.getNotification(9))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
