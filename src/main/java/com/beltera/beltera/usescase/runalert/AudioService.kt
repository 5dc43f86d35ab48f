package com.beltera.beltera.usescase.runalert

import adapters.acquireLocks
import adapters.deleteVideos
import adapters.ensureInternetAccess
import adapters.getNetworkType
import adapters.getVideosDirectory
import adapters.isLocationEnabled
import adapters.logIfDebugBuild
import adapters.logIfDebugBuildOrDefault
import adapters.matches
import adapters.showLocalNotificationWithDefaults
import adapters.startSentinelServiceCallWithDefaults
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import app.network.ProgressObserver as ApiObserver
import app.service.ApiService
import com.beltera.domain.model.data.DataSendAlert
import com.beltera.domain.model.dto.RequestSendVideo
import com.beltera.domain.model.response.ResponseGlobal as ApiResponse
import com.beltera.beltera.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import receivers.NetworkChangeReceiver
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

// The observer and responses of this service are untyped.
private typealias ProgressObserver = ApiObserver<Any>
private typealias ResponseGlobal = ApiResponse<*>

class AudioService : Service(), MediaRecorder.OnInfoListener, NetworkChangeReceiver.NetworkChangeListener{

    private val pendingFiles: MutableList<File> = mutableListOf()
    private var mediaRecorder: MediaRecorder? = null
    private val audioSending: AtomicBoolean = AtomicBoolean(false)
    private var powerWakeLock: PowerManager.WakeLock? = null
    private lateinit var wifiWakeLock: WifiManager.WifiLock
    private var batteryLevel = 50
    private var batteryReceiver: BroadcastReceiver? = null
    private var idAlertReceiver: BroadcastReceiver? = null
    private var segmentCount = 0
    private var sendingFile: File? = null
    private lateinit var cancelAlertReceiver: BroadcastReceiver

    companion object {
        /**
         * This flag lives in the companion object, so it is shared by every instance in the
         * process. onCreate sets it to true, and any stop path sets it to false.
         */
        private val audioRunning: AtomicBoolean = AtomicBoolean(false)
    }

    private lateinit var audioFile : File
    private lateinit var networkChangeReceiver: NetworkChangeReceiver
    private lateinit var observer: ProgressObserver


    private fun initObserver(){
        observer = object : ProgressObserver() {
            override fun handleData(data: Any) {
                onSuccess(data as ResponseGlobal)
            }

            override fun onError(code: Int, message: String) {
                super.onError(code, message)
                log("onError() - Código: $code - Mensaje: $message")
                audioSending.set(false)
                // Only a 404 ends the alert. Other error codes leave the recording loop running.
                if (code == 404) {
                    Log.d("ALERTRUNNING FALSE7", "FALSE")
                    ApiService().setAlertRunning(this@AudioService, false)
                    logIfDebugBuildOrDefault("audio error response$audioSending")
                    audioRunning.set(false)
                    audioSending.set(false)
                    logIfDebugBuildOrDefault("audio error response$audioSending")
                    // audioRunning is already false here, so finishAudio2 queues the last segment
                    // and then releases resources instead of recording again.
                    finishAudio2()
                    this@AudioService.showLocalNotificationWithDefaults(message)
                }
            }

            fun onSuccess(data: ResponseGlobal){
                log("onSuccess() - Estado activo: ${(data.data as DataSendAlert).active}")

                // Limpiar archivo exitosamente enviado
                sendingFile?.let { file ->
                    if (file.exists() && pendingFiles.contains(file)) {
                        pendingFiles.remove(file)
                        file.delete()
                    }
                }

                // Liberar estado de envío
                audioSending.set(false)

                // An inactive alert on the server stops recording. Otherwise the next queued file
                // is sent.
                if (!(data.data as DataSendAlert).active) {
                    log("onSuccess() - Alert desactivada")
                    audioRunning.set(false)
                    finishAudio2()
                } else {
                    // Continuar con el siguiente archivo si hay pendientes
                    if (pendingFiles.isNotEmpty() && audioRunning.get()) {
                        log("ENVIANDO   onSuccess() - Procesando siguiente archivo")
                        sendAudio2()
                    }
                }
            }
        }
    }

    private fun finishAudio2() {
        log("finishAudio() - Inicio. audioRunning: ${audioRunning.get()}, audioSending: ${audioSending.get()}")

        segmentCount++
        try {
            mediaRecorder?.apply {
                try {
                    // stop() throws IllegalStateException when the recorder holds no valid data,
                    // for example right after start. It is caught here so that reset and release
                    // still run.
                    stop() // ⚠️ Aquí puede fallar
                } catch (e: IllegalStateException) {
                    log("finishAudio() - Error al stop: ${e.message}")
                }
                reset()
                release()
            }
        } catch (e: Exception) {
            log("finishAudio() - Error crítico: ${e.message}")
        }

        // Solo agregar si el archivo existe y tiene contenido
        if (audioFile.exists() && audioFile.length() > 0) {
            pendingFiles.add(audioFile)
            log("finishAudio() - Archivo añadido. Tamaño: ${audioFile.length()} bytes")
        }

        // The next segment starts before any upload is queued, which keeps the gap between
        // recordings short. Once audioRunning is false the same call tears the service down
        // instead.
        if (audioRunning.get()) {
            log("finishAudio() - Continuando ciclo de grabación")
            startRecord2()

            // Si no hay envíos en progreso, iniciar el envío

            if(pendingFiles.isNotEmpty() && !audioSending.get()){
                log("- ENVIANDO - $pendingFiles")
                sendAudio2()
            }
        } else {
            log("finishAudio() - Liberando recursos")
            releaseResources()
        }
    }
    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {
        val maxDurationReached = what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
        log("onInfo() - Evento: $what - Duración máxima alcanzada: $maxDurationReached")
        if (maxDurationReached) {
            logIfDebugBuildOrDefault("onInfo")
            finishAudio2()
            logIfDebugBuildOrDefault("onInfo2")
        }
    }

    private fun initVideoFile2() {
        log("initVideoFile()")
        // The millisecond timestamp makes each segment's file name distinct.
        audioFile = File("${adapters.getVideosDirectory(this@AudioService)}/belteRa_${System.currentTimeMillis()}.mp4")
        logIfDebugBuildOrDefault("initVideoFile " + audioFile.name)
    }

    private fun log(message: String) {
        Log.d("LOG_RECORDER", message)
    }

    private fun makeVideoConnection2(fileToSend: File) {

        log("makeVideoConnection() - Enviando: ${fileToSend.name} - Tamaño: ${fileToSend.length()} bytes")
        val appContext = applicationContext
        RequestSendVideo(
            getNetworkType(this).toString(),
            batteryLevel,
            isLocationEnabled(this@AudioService)
        ).let { it2 ->
            ApiService().sendVideo(
                appContext,
                request = it2,
                file = fileToSend,
                progressObserver = observer, config = App.serviceConfig
            )
        }
    }

    private fun registerReceivers() {
        cancelAlertReceiver =  object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                log("cancelAlertReceiver - Intent recibido: ${intent?.action}")
                if (intent.matches()) {
                    logIfDebugBuildOrDefault("broadcast recive")
                    // The flag is cleared before finishAudio2 so that the cancel does not start
                    // another segment.
                    audioRunning.set(false)

                    finishAudio2()
                }
            }
        }
        val intentFilter = IntentFilter("com.beltera.beltera:remotealert.CANCEL_SENTINEL_SERVICES")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(cancelAlertReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(cancelAlertReceiver, intentFilter)
        }
        batteryReceiver = object : BroadcastReceiver() {

            override fun onReceive(context: Context?, intent: Intent?) {
                if (audioRunning.get()) {
                    val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                    val batteryStatus = this@AudioService.registerReceiver(null, iFilter)
                    val level = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                    val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                    // Level is scaled to a percentage. For example, level 150 with scale 200 gives
                    // 75. The value stays at 50 until the first broadcast and is only updated
                    // while recording.
                    batteryLevel = Math.round(level.toFloat() / scale.toFloat() * 100.0f)
                    logIfDebugBuildOrDefault("battery" + batteryLevel.toString())
                }
            }
        }
        val battery  = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current level at once.
            registerReceiver(batteryReceiver, battery, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(batteryReceiver, battery)
        }

        idAlertReceiver =  object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                log("registerRecivers() - Enviar audio")
                if (intent.matches()) {
                    if (pendingFiles.isNotEmpty()) {
                        log("-ENVIANDO-2")
                        sendAudio2()
                    }
                }
            }
        }

        val audioReceiver = IntentFilter("idAlertReady")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(idAlertReceiver, audioReceiver, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(idAlertReceiver, audioReceiver)
        }
    }


    private fun releaseResources(keepFiles: Boolean = false) {
        log("release() - WakeLocks: ${powerWakeLock?.isHeld ?: "NO INICIALIZADO"}")

        // releaseResources can be reached from several paths (404, cancel broadcast, alert
        // inactive, failed start). Unregistering a receiver that is not registered throws
        // IllegalArgumentException, so each one is guarded separately.
        try {
            unregisterReceiver(cancelAlertReceiver)
            logIfDebugBuildOrDefault("unregister broadcast cancelAlertReceiver")
        }catch (e: IllegalArgumentException){
            logIfDebugBuildOrDefault("exception unregister broadcast cancelAlertReceiver")
        }
        try {
            idAlertReceiver?.let {
                unregisterReceiver(it)
                logIfDebugBuildOrDefault("unregister broadcast idAlertReciver")
            }
        }catch (e: IllegalArgumentException){
            logIfDebugBuildOrDefault("exception unregister broadcast idAlertReciver")
        }
        try {
            batteryReceiver?.let {
                unregisterReceiver(it)
                logIfDebugBuildOrDefault("unregister broadcast batteryReceiver")
            }
        }catch (e: IllegalArgumentException){
            logIfDebugBuildOrDefault("exception unregister broadcast batteryReceiver")
        }
        powerWakeLock?.let {
            if (it.isHeld) it.release()
            // Both locks come from the same acquireLocks call, so the wifi lock is only touched
            // once the power lock exists.
            if (wifiWakeLock.isHeld) wifiWakeLock.release()
            logIfDebugBuildOrDefault("release locks")
        }
        // Files still in pendingFiles are deleted along with the rest of the directory, unless
        // an outside stop (an alert taking over, see startAlert) keeps them.
        if (!keepFiles) adapters.deleteVideos(this@AudioService)

        GlobalScope.launch(Dispatchers.Main) {
            stopSelf()
        }
    }


    private fun sendAudio2() {
        // At most one upload runs at a time: audioSending is set here and cleared by onSuccess, by
        // an error response, by a thrown send or while no alert id exists. The oldest pending file
        // goes first.
        if (!audioRunning.get() || audioSending.get()) return

        val fileToSend = pendingFiles.firstOrNull()
        if (fileToSend == null) {
            log("sendAudio() - No hay archivos pendientes")
            return
        }

        log("sendAudio() - Preparando envío: ${fileToSend.name}")

        audioSending.set(true)
        // onSuccess deletes exactly this file, because pendingFiles can grow while the upload is
        // in flight.
        sendingFile = fileToSend
        fun sendAudioError(e: Exception) {
            if (audioRunning.get() && pendingFiles.isNotEmpty()) {
                log("ENVIANDO sendAudio() - Error crítico1: ${e.message}")
                sendAudio2()
            } else {
                log("ENVIANDO  sendAudio() - Error crítico2: ${e.message} -- $audioRunning -- $pendingFiles")
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // With no alert id yet (0) nothing is uploaded. The file stays queued, and
                // idAlertReceiver calls sendAudio2 again once "idAlertReady" arrives.
                if (ApiService().getIdAlertRunning(this@AudioService) != 0) {
                    log("sendAudio() - Iniciando conexión...")
                    makeVideoConnection2(fileToSend)
                } else {
                    audioSending.set(false)
                    val hasInternet = ensureInternetAccess(this@AudioService)
                    if (hasInternet) {
                        log("sendAudio() - Sin Conexion...")
                        this@AudioService.startSentinelServiceCallWithDefaults()
                    }

                }
            } catch (e: Exception) {
                log("ENVIANDO sendAudio() - Error crítico: ${e.message}")
                audioSending.set(false)
                // Implementar delay con un Handler en lugar de delay en la corrutina
                Handler(Looper.getMainLooper()).postDelayed({
                    sendAudioError( e)
                }, 5000)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setMediaRecorder2() {
        log("setMediaRecorder()")
        // MediaRecorder requires this order: audio source, then output format, then encoder, and
        // the output file before prepare().
        MediaRecorder().apply {
            setOnInfoListener(this@AudioService)
            setAudioSource(MediaRecorder.AudioSource.VOICE_RECOGNITION)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioEncodingBitRate(64000)
            setAudioSamplingRate(16000)
            // The first four recordings (segmentCount 0 to 3) stop after 5 s and later ones after
            // 10 s; finishAudio2 increments segmentCount before the next recorder is built. At 64
            // kbps a 5 s segment is about 40 KB of audio and a 10 s one about 80 KB.
            setMaxDuration(if (segmentCount < 4) 5000 else 10000)
            setOutputFile(audioFile.absolutePath)
            mediaRecorder = this
        }
    }

    private fun startRecord2(attempt: Int = 0) {
        log("- GRABANDO -")
        if (!audioRunning.get()) {
            log("startRecord() - Ignorando, servicio no está corriendo")
            return
        }

        log("startRecord() - Intento $attempt")

        // Liberar MediaRecorder anterior de manera segura
        runCatching {
            mediaRecorder?.apply {
                reset()
                release()
            }
        }.onFailure { e ->
            log("startRecord() - Error liberando MediaRecorder: ${e.message}")
        }

        try {
            initVideoFile2()
            setMediaRecorder2()
            mediaRecorder?.apply {
                prepare()
                start()
                log("startRecord() - Grabación iniciada correctamente")
            }
        } catch (e: Exception) {
            log("startRecord() ERROR - ${e.javaClass.simpleName}: ${e.message}")

            // Attempts 0 to 3 give four tries, 2 s apart. Each try gets a new file and recorder.
            // After the last failure the service stops.
            if (attempt < 3) {
                Handler(Looper.getMainLooper()).postDelayed({
                    startRecord2(attempt + 1)
                }, 2000)
            } else {
                log("startRecord() - Máximo de reintentos alcanzado")
                audioRunning.set(false)
                releaseResources()
            }
        }
    }
    private fun startSetUp2() {
        ApiService().setVideoPid(this, android.os.Process.myPid())
        registerReceivers()
        initObserver()
        // Locks are taken before the first recording so that the device stays awake during capture
        // and upload.
        val (powerlock, wifilock) =  adapters.acquireLocks(this)
        powerWakeLock = powerlock
        wifiWakeLock = wifilock
        try {
            log("startSetUp() - iNICIADA GRABACION")
            startRecord2()
        } catch (e: RuntimeException) {
            log("startSetUp() - error")
            releaseResources()
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        log("onBind()")
        return null
    }

    override fun onCreate() {
        super.onCreate()
        networkChangeReceiver = NetworkChangeReceiver()
        networkChangeReceiver.register(this)
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
        log("onCreate() - Servicio iniciado")
        // Recording starts in onCreate rather than onStartCommand, so it runs once for each
        // creation of the service.
        audioRunning.set(true)
        startSetUp2()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand()")
        // The service is not restarted after the system kills it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        log("onDestroy() - Servicio finalizado")
        // The network receiver is removed here. When recording is still active, the recorder,
        // the other receivers and the locks are released too, and the recordings are kept.
        unregisterReceiver(networkChangeReceiver)
        networkChangeReceiver.unregister(this)
        if (audioRunning.getAndSet(false)) {
            mediaRecorder?.release()
            releaseResources(keepFiles = true)
        }
    }


    override fun onNetworkLost() {
        logIfDebugBuild("CAIDO","INTERNET INTERNET")
    }

    override fun onNetworkRestored() {
        logIfDebugBuild("RETOMADO","INTERNET INTERNET")
        // Queued files are sent again; sendAudio2 does nothing while an upload is in flight.
        if (pendingFiles.isNotEmpty()) sendAudio2()
    }

}
