package com.beltera.beltera.usescase.runalert

import adapters.startAlert
import android.Manifest
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.location.Location
import android.media.MediaRecorder
import android.os.Looper
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.runUntil
import testing.serverCall
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.time.Duration

/**
 * J37–J40: the services of a running SOS upload what the device gives them, and the alert's detail then
 * shows it. The test plays only the device (a fix, a Bluetooth scan, the recorder's output).
 */
@RunWith(RobolectricTestRunner::class)
class AlertServicesTest {
    @get:Rule val standIn = StandIn()

    /** An SOS started as the countdown starts it; the services it starts are then created here. */
    private fun startSos(): Int {
        standIn.signIn()
        standIn.app.startAlert()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        while (shadowOf(standIn.app).nextStartedActivity != null) Unit
        return ApiService().getIdAlertRunning(standIn.app)
    }

    private fun openDetail(): AlertDetailActivity {
        val activity = Robolectric.buildActivity(AlertDetailActivity::class.java,
            Intent(standIn.app, AlertDetailActivity::class.java).putExtra("extra_mine_first", true)).setup().get()
        idleUntil { activity.viewModel.currentAlert.value != null }
        return activity
    }

    private fun <T> Service.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /** The recorder finishes a segment: its output file holds bytes and it reports the maximum duration. */
    private fun recorderEndsSegment(service: Service) {
        val recorder = service.field<MediaRecorder>("mediaRecorder")
        File(shadowOf(recorder).outputPath).writeBytes(ByteArray(2048) { it.toByte() })
        shadowOf(recorder).infoListener.onInfo(recorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0)
    }

    @Test
    fun locationServiceUploadsAFixThatTheDetailShows() {
        startSos()
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        val fix = Location("fused").apply { latitude = 40.4168; longitude = -3.7038; accuracy = 8f }
        service.field<LocationCallback>("locationCallback").onLocationResult(LocationResult.create(listOf(fix)))
        val detail = openDetail()
        detail.viewModel.actionType.value = 0
        runUntil { detail.viewModel.locationDataLive.value.orEmpty().isNotEmpty() }
        assertEquals("40.4168", detail.viewModel.locationDataLive.value!!.first().latitude)
        assertEquals("8", detail.viewModel.locationDataLive.value!!.first().gpsAccuracy)
    }

    /** A fix that comes while an upload is on its way, with the network gone for a moment, goes with the next upload. */
    @Test
    fun aFixThatComesDuringAnUploadGoesWithTheNext() {
        startSos()
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        val callback = service.field<LocationCallback>("locationCallback")
        val fix = { lat: Double -> callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = -3.7 }))) }
        fix(1.0)
        // The upload starts; its answer waits on the main thread, which the test holds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(500)
        val network = shadowOf(standIn.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val info = (standIn.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        fix(2.0)
        shadowOf(Looper.getMainLooper()).idle()
        network.setActiveNetworkInfo(info)
        fix(3.0)
        val detail = openDetail()
        detail.viewModel.actionType.value = 0
        runUntil { detail.viewModel.locationDataLive.value.orEmpty().any { it.latitude == "3.0" } }
        assertEquals(listOf("1.0", "2.0", "3.0"), detail.viewModel.locationDataLive.value!!.map { it.latitude }.distinct().sorted())
    }

    @Test
    fun bluetoothServiceUploadsTheDevicesOfAScan() {
        startSos()
        shadowOf(standIn.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (standIn.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        Robolectric.buildService(BluetoothService::class.java).create().startCommand(0, 1)
        // The first search starts 10 s after the service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
        standIn.app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        standIn.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        shadowOf(Looper.getMainLooper()).idle()
        val detail = openDetail()
        runUntil { detail.viewModel.sentinelDataLive.value.orEmpty().isNotEmpty() }
        assertEquals("00:11:22:33:44:55", detail.viewModel.sentinelDataLive.value!!.single().macAddress)
    }

    @Test
    fun audioServiceUploadsARecordedSegmentThatTheDetailLists() {
        startSos()
        val service = Robolectric.buildService(AudioService::class.java).create().startCommand(0, 1).get()
        recorderEndsSegment(service)
        val detail = openDetail()
        runUntil { detail.viewModel.alertsDataLive.value.orEmpty().isNotEmpty() }
        assertTrue(detail.viewModel.alertsDataLive.value!!.single().audio!!.endsWith(".mp4"))
    }

    /** A segment recorded before the alert has its id waits for "idAlertReady", then goes up. */
    @Test
    fun audioRecordedBeforeTheAlertHasItsIdIsSentOnceItHasOne() {
        val id = startSos()
        ApiService().setIdAlertRunning(standIn.app, 0)
        val service = Robolectric.buildService(AudioService::class.java).create().startCommand(0, 1).get()
        recorderEndsSegment(service)
        runUntil { !service.field<AtomicBoolean>("audioSending").get() }
        ApiService().setIdAlertRunning(standIn.app, id)
        standIn.app.sendBroadcast(Intent("idAlertReady"))
        val detail = openDetail()
        runUntil { detail.viewModel.alertsDataLive.value.orEmpty().isNotEmpty() }
    }

    /** A cancel that comes between two scan rounds still stops the Bluetooth service. */
    @Test
    fun aCancelBetweenScanRoundsStopsTheBluetoothService() {
        startSos()
        shadowOf(standIn.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val adapter = (standIn.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        val service = Robolectric.buildService(BluetoothService::class.java).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val device: BluetoothDevice = adapter.getRemoteDevice("00:11:22:33:44:55")
        standIn.app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        standIn.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        shadowOf(Looper.getMainLooper()).idle()
        standIn.app.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
        idleUntil { shadowOf(service).isStoppedBySelf }
    }

    @Test
    fun videoServiceUploadsARecordedSegmentThatTheDetailLoads() {
        startSos()
        ApiService().setLastVideoTime(standIn.app, 0L)
        val service = Robolectric.buildService(VideoService::class.java).create().startCommand(0, 1).get()
        recorderEndsSegment(service)
        val detail = openDetail()
        runUntil { detail.viewModel.cancelAlertDataLive.value.orEmpty().isNotEmpty() }
        assertTrue(detail.viewModel.cancelAlertDataLive.value!!.single().video!!.endsWith(".mp4"))
        // The keep-alive watchdog of the foreground service reads when the last segment ended.
        assertTrue(System.currentTimeMillis() - ApiService().getLastVideoTime(standIn.app) < 60_000)
    }

    @Test
    fun theCancelBroadcastOfTheDetailStopsEachService() {
        startSos()
        shadowOf(standIn.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf((standIn.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        val services = listOf(Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get(),
            Robolectric.buildService(BluetoothService::class.java).create().startCommand(0, 1).get(),
            Robolectric.buildService(VideoService::class.java).create().startCommand(0, 1).get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        standIn.app.sendBroadcast(Intent("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE"))
        idleUntil { services.all { shadowOf(it).isStoppedBySelf } }
    }

    @Test
    fun anUploadAnsweredByAnEndedAlertStopsTheServiceAndTheAlert() {
        val id = startSos()
        val location = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1).get()
        val video = Robolectric.buildService(VideoService::class.java).create().startCommand(0, 1).get()
        // Ended elsewhere (by a protector, or another session): no broadcast reaches the services.
        serverCall { ApiService().stopSentinel(standIn.app, id.toString(), it, null, App.serviceConfig) }
        recorderEndsSegment(video)
        location.field<LocationCallback>("locationCallback")
            .onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 1.0; longitude = 2.0 })))
        idleUntil { shadowOf(location).isStoppedBySelf && shadowOf(video).isStoppedBySelf }
        assertEquals(false, ApiService().getAlertRunning(standIn.app))
        assertEquals(MainActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component!!.className)
    }
}
