package com.beltera.beltera.usescase.runalert

import adapters.acquireLocks
import adapters.deleteVideos
import adapters.getNetworkType
import adapters.getVideosDirectory
import adapters.isLocationEnabled
import adapters.logIfDebugBuildOrDefault
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.MediaRecorder
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.domain.model.data.DataSendAlert
import com.beltera.domain.model.dto.RequestSendVideo
import com.beltera.domain.model.response.ResponseGlobal
import com.beltera.beltera.App
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Camera recorder of a running alert or pre-alert, started with the other alert services. It
 * records short MP4 segments with the camera chosen at the start (ApiService camera position, 1 =
 * front) and uploads them in turn to the running alert (POST {v2}/alert/{id}/videos). Like
 * AudioService it runs in its own process, whose pid it stores so that a new alert can kill it; it
 * stops on the cancel broadcasts, when the server reports the alert inactive, or on a 404.
 */
@Suppress("DEPRECATION")
class VideoService : Service(), MediaRecorder.OnInfoListener {

    private val pendingFiles: MutableList<File> = mutableListOf()
    private val running = AtomicBoolean(false)
    private val sending = AtomicBoolean(false)
    private var camera: Camera? = null
    private var mediaRecorder: MediaRecorder? = null
    private var previewTexture: SurfaceTexture? = null
    private var videoFile: File? = null
    private var sendingFile: File? = null
    private var powerWakeLock: PowerManager.WakeLock? = null
    private var wifiWakeLock: WifiManager.WifiLock? = null
    private var cancelReceiver: BroadcastReceiver? = null
    private var segmentCount = 0
    private lateinit var observer: ProgressObserver<Any>

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        ApiService().setVideoPid(this, android.os.Process.myPid())
        running.set(true)
        initObserver()
        registerCancelReceiver()
        val (powerLock, wifiLock) = acquireLocks()
        powerWakeLock = powerLock
        wifiWakeLock = wifiLock
        startRecord()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A services check only asks whether the camera records: once it does, the service
        // answers as LocationService does and stops, sending nothing.
        if (intent?.getBooleanExtra("extra_is_checking_services", false) == true && running.get()) {
            sendBroadcast(Intent("serviceChecked").putExtra("extra_camera_ok", true))
            stopRecording()
        }
        return START_NOT_STICKY
    }

    private fun initObserver() {
        observer = object : ProgressObserver<Any>() {
            override fun handleData(data: Any) {
                sendingFile?.let { pendingFiles.remove(it); it.delete() }
                sending.set(false)
                // An alert the server no longer keeps active ends the recording.
                if (((data as ResponseGlobal<*>).data as DataSendAlert).active) sendNext() else stopRecording()
            }

            override fun onApiError(code: Int, message: String) {
                super.onApiError(code, message)
                sending.set(false)
                if (code == 404) stopRecording()
            }
        }
    }

    private fun registerCancelReceiver() {
        cancelReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                logIfDebugBuildOrDefault("VideoService cancel ${intent?.action}")
                stopRecording()
            }
        }
        val filter = IntentFilter("com.beltera.beltera:remotealert.CANCEL_ALERT_SERVICE").apply {
            addAction("com.beltera.beltera:remotealert.CANCEL_PREVALERT_SERVICES")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelReceiver, filter)
        }
    }

    private fun openCamera(): Camera {
        val wanted = if (ApiService().getCameraPosition(this) == 1) Camera.CameraInfo.CAMERA_FACING_FRONT
        else Camera.CameraInfo.CAMERA_FACING_BACK
        val info = Camera.CameraInfo()
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info); info.facing == wanted
        } ?: 0
        return Camera.open(id).apply {
            // The camera needs a preview target even with no screen; an off-screen texture serves.
            previewTexture = SurfaceTexture(10)
            setPreviewTexture(previewTexture)
            startPreview()
            unlock()
        }
    }

    private fun startRecord() {
        if (!running.get()) return
        try {
            val cam = camera ?: openCamera().also { camera = it }
            videoFile = File("${getVideosDirectory()}/belteRa_${System.currentTimeMillis()}.mp4")
            mediaRecorder = MediaRecorder().apply {
                setOnInfoListener(this@VideoService)
                setCamera(cam)
                setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoSize(640, 480)
                setVideoFrameRate(24)
                setVideoEncodingBitRate(500_000)
                // As in AudioService: the first four segments last 5 s, later ones 10 s.
                setMaxDuration(if (segmentCount < 4) 5000 else 10000)
                setOutputFile(videoFile!!.absolutePath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            Log.d("LOG_RECORDER", "VideoService startRecord error: ${e.message}")
            running.set(false)
            releaseResources()
        }
    }

    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
            finishSegment()
            if (running.get()) {
                startRecord()
                sendNext()
            } else {
                releaseResources()
            }
        }
    }

    private fun finishSegment() {
        segmentCount++
        runCatching { mediaRecorder?.stop() }
        runCatching { mediaRecorder?.reset(); mediaRecorder?.release() }
        mediaRecorder = null
        // ForegroundService's keep-alive watchdog restarts the recorder once this is 20 s old.
        ApiService().setLastVideoTime(this, System.currentTimeMillis())
        videoFile?.takeIf { it.exists() && it.length() > 0 }?.let { pendingFiles.add(it) }
    }

    private fun sendNext() {
        if (!running.get() || sending.get()) return
        val file = pendingFiles.firstOrNull() ?: return
        // With no alert id yet nothing is sent; the file waits for the next segment.
        if (ApiService().getIdAlertRunning(this) == 0) return
        sending.set(true)
        sendingFile = file
        ApiService().sendVideo(
            applicationContext,
            requestSendVideo = RequestSendVideo(getNetworkType().toString(), batteryLevel(), isLocationEnabled()),
            video = file,
            observer = observer,
            configServiceObject = App.serviceConfig
        )
    }

    private fun batteryLevel(): Int =
        (getSystemService(Context.BATTERY_SERVICE) as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

    private fun stopRecording() {
        if (!running.getAndSet(false)) return
        finishSegment()
        releaseResources()
    }

    private fun releaseResources() {
        runCatching { cancelReceiver?.let { unregisterReceiver(it) } }
        cancelReceiver = null
        runCatching { camera?.reconnect(); camera?.stopPreview(); camera?.release() }
        camera = null
        previewTexture?.release()
        powerWakeLock?.let { if (it.isHeld) it.release() }
        wifiWakeLock?.let { if (it.isHeld) it.release() }
        deleteVideos()
        stopSelf()
    }
}
