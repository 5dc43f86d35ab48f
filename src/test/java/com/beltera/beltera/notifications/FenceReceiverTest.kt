package com.beltera.beltera.notifications

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import com.beltera.beltera.utils.Preferences
import com.google.android.gms.awareness.SnapshotClient
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J61: the activity fence's broadcast asks what the device detected and keeps the time of a walk or a drive. */
@RunWith(RobolectricTestRunner::class)
class FenceReceiverTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun nothingDetected() = SnapshotClient.setDetectedActivity(null)

    /** The device detects [type] (null: nothing) and the fence's broadcast reaches the receiver. */
    private fun fenceFires(type: Int?) {
        SnapshotClient.setDetectedActivity(type?.let { ActivityRecognitionResult(DetectedActivity(it, 90), System.currentTimeMillis(), SystemClock.elapsedRealtime()) })
        FenceReceiver().onReceive(app, Intent(app, FenceReceiver::class.java))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun lastActivityTime() = Preferences().getLastActivityTime(app)

    @Test
    fun aWalkIsKept() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val before = System.currentTimeMillis()
        fenceFires(DetectedActivity.ON_FOOT)
        assertTrue(lastActivityTime() >= before)
    }

    @Test
    fun onlyAWalkOrDriveThreeHoursOnWithThePermissionIsKept() {
        fenceFires(DetectedActivity.ON_FOOT)
        assertEquals(0L, lastActivityTime())
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        fenceFires(DetectedActivity.STILL)
        fenceFires(null)
        assertEquals(0L, lastActivityTime())
        val twoHoursAgo = System.currentTimeMillis() - 2 * 3600_000L
        Preferences().saveLastActivityTime(app, twoHoursAgo)
        fenceFires(DetectedActivity.IN_VEHICLE)
        assertEquals(twoHoursAgo, lastActivityTime())
        Preferences().saveLastActivityTime(app, twoHoursAgo - 3600_000L)
        fenceFires(DetectedActivity.IN_VEHICLE)
        assertTrue(lastActivityTime() > twoHoursAgo)
    }
}
