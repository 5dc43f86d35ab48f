/*
 * Keeps a SpeechRecognizer listening after onStartCommand and starts an alert when a recognized
 * phrase holds a help keyword. onStartCommand registers a cancel receiver, takes power and Wi-Fi
 * locks (muting the ringer when the beep setting is on) and starts a listening cycle. A
 * main-looper handler restarts recognition every minute, while no-match errors and non-matching
 * results restart it at once. A match or a cancel broadcast calls stopSelf, and onDestroy's
 * shutdown then undoes those steps. The recognizer, both locks, the receiver and savedRingerMode
 * are shared across these callbacks.
 */
package com.beltera.beltera.usescase.homeAlarm;

import kotlin.text.StringsKt;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.IntentActionMatcher;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import app.service.ApiService;

public final class SpeechService extends Service implements RecognitionListener {
    private BroadcastReceiver cancelVoiceInputReceiver;
    /**
     * Bound to the main looper because SpeechRecognizer must be driven from the main thread. Both
     * the restart timer and the beep release run here.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean isTestAlarm;
    private SpeechRecognizer recognizer;
    /**
     * Each run restarts recognition and schedules itself again, so the cycle repeats until
     * shutdown removes it.
     */
    private final Runnable timeoutRunnable = () -> onTimeout(this);
    private PowerManager.WakeLock powerWakeLock;
    private int savedRingerMode;
    private WifiManager.WifiLock wifiWakeLock;

    /**
     * Codes 1 to 9 follow SpeechRecognizer's ERROR_ constants; for example, 7 is ERROR_NO_MATCH.
     * Any other code gets the generic message, and the text only goes to the debug log.
     */
    private final void logRecognitionError(int errorCode) {
        String str;
        switch (errorCode) {
            case 1:
                str = "Network timeout";
                break;
            case 2:
                str = "Network error";
                break;
            case 3:
                str = "Audio error";
                break;
            case 4:
                str = "Server error";
                break;
            case 5:
                str = "Client error";
                break;
            case 6:
                str = "No speech input";
                break;
            case 7:
                str = "No match";
                break;
            case 8:
                str = "Speech Recognizer is busy";
                break;
            case 9:
                str = "Insufficient permissions";
                break;
            default:
                str = "Speech Recognizer cannot understand you";
                break;
        }
        CommonUtilsKt.logIfDebugBuild(str, "speech");
    }

    private static void onTimeout(SpeechService service) {
        Intrinsics.checkNotNullParameter(service, "this$0");
        service.startListeningWithTimeout();
    }

    /**
     * Removing the timer first keeps a pending run from starting a new recognizer after this one
     * is destroyed. Needs onStartCommand to have run, since the receiver and lock fields throw
     * while unset. The ringer is restored only when the beep setting is on, the same test
     * acquireWakeLocks used to mute it.
     */
    private final void shutdown() {
        this.handler.removeCallbacks(this.timeoutRunnable);
        unregisterCancelReceiver();
        releaseWakeLocks();
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
        this.recognizer = null;
        if (new ApiService().getBeepWhileAlert(this)) {
            setRingerMuted(false);
        }
        sendBroadcast(new Intent("activePowerButton"));
    }

    private final void unregisterCancelReceiver() {
        BroadcastReceiver broadcastReceiver = this.cancelVoiceInputReceiver;
        if (broadcastReceiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelVoiceInputReceiver");
            broadcastReceiver = null;
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is only logged so shutdown can go on.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            CommonUtilsKt.logIfDebugBuildOrDefault("unregister cancelVoiceInputReceiver");
        }
    }

    private final void releaseWakeLocks() {
        PowerManager.WakeLock wakeLock = this.powerWakeLock;
        WifiManager.WifiLock wifiLock = null;
        if (wakeLock == null) {
            Intrinsics.throwUninitializedPropertyAccessException("powerWakeLock");
            wakeLock = null;
        }
        // Only held locks are released, since releasing one that is not held throws.
        if (!wakeLock.isHeld()) {
            wakeLock = null;
        }
        if (wakeLock != null) {
            wakeLock.release();
        }
        WifiManager.WifiLock wifiLock2 = this.wifiWakeLock;
        if (wifiLock2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wifiWakeLock");
        } else {
            wifiLock = wifiLock2;
        }
        if (!wifiLock.isHeld()) {
            wifiLock = null;
        }
        if (wifiLock != null) {
            wifiLock.release();
        }
    }

    /**
     * Destroys the recognizer but leaves the field set. Both callers go straight on to
     * startRecognizer, which replaces it when recognition is available.
     */
    private final void stopRecognizer() {
        CommonUtilsKt.logIfDebugBuild("finishSpeech", "speech");
        SpeechRecognizer speechRecognizer = this.recognizer;
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }

    private final void registerCancelReceiver() {
        this.cancelVoiceInputReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Stopping the service leads to onDestroy and shutdown, which also unregisters
                // this receiver.
                if (IntentActionMatcher.matches(intent)) {
                    CommonUtilsKt.logIfDebugBuild("registerReceiverCancelVoiceInput", "speech");
                    SpeechService.this.stopSelf();
                    CommonUtilsKt.logIfDebugBuild("stopself", "speech");
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.beltera.beltera:remote.CANCEL_SPEEECH_SERVICE");
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it; older versions use the plain form.
        if (Build.VERSION.SDK_INT >= 33) {
            BroadcastReceiver broadcastReceiver = this.cancelVoiceInputReceiver;
            if (broadcastReceiver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cancelVoiceInputReceiver");
                broadcastReceiver = null;
            }
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            return;
        }
        BroadcastReceiver broadcastReceiver2 = this.cancelVoiceInputReceiver;
        if (broadcastReceiver2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelVoiceInputReceiver");
            broadcastReceiver2 = null;
        }
        registerReceiver(broadcastReceiver2, filter);
    }

    private final void startRecognizer() {
        CommonUtilsKt.logIfDebugBuild("startSpeech", "speech");
        // When recognition is unavailable nothing starts, and the minute timer keeps retrying.
        if (SpeechRecognizer.isRecognitionAvailable(this)) {
            SpeechRecognizer speechRecognizer = this.recognizer;
            if (speechRecognizer != null) {
                // The previous recognizer is destroyed before a new one is made, so only the new
                // one listens.
                speechRecognizer.destroy();
            }
            SpeechRecognizer newRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            newRecognizer.setRecognitionListener(this);
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            intent.putExtra("calling_package", getPackageName());
            intent.putExtra("android.speech.extra.DICTATION_MODE", true);
            // Partial results are off, so matching happens only in onResults, on final phrases.
            intent.putExtra("android.speech.extra.PARTIAL_RESULTS", false);
            // Test alarms skip broadcastNotificationType9.
            if (!this.isTestAlarm) {
                AlertContextKt.broadcastNotificationType9(this);
            }
            newRecognizer.startListening(intent);
            // Stored after startListening so that shutdown and the next restart destroy this
            // instance.
            this.recognizer = newRecognizer;
        }
    }

    private final void startListeningWithTimeout() {
        CommonUtilsKt.logIfDebugBuild("initRecognition", "speech");
        startRecognizer();
        // Recognition is restarted once a minute.
        this.handler.postDelayed(this.timeoutRunnable, 60000L);
    }

    private final void acquireWakeLocks() {
        CommonUtilsKt.logIfDebugBuild("startSetUp", "speech");
        if (new ApiService().getBeepWhileAlert(this)) {
            setRingerMuted(true);
        }
        // acquireLocks returns the power wake lock first and the Wi-Fi lock second.
        Pair locks = AlertContextKt.acquireLocks(this);
        this.powerWakeLock = (PowerManager.WakeLock) locks.getFirst();
        this.wifiWakeLock = (WifiManager.WifiLock) locks.getSecond();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        CommonUtilsKt.logIfDebugBuild("onStartCommand", "speech");
        String TAG = "SPEECH";
        Log.d(TAG, "START");
        registerCancelReceiver();
        acquireWakeLocks();
        BaseBundle extras;
        boolean isTest;
        // The extra counts only when it equals Boolean.TRUE; a missing extra, false or a
        // non-boolean value all give false.
        if (intent != null && (extras = intent.getExtras()) != null) {
            isTest = Intrinsics.areEqual(extras.get("extra_test_alarm"), Boolean.TRUE);
        } else {
            isTest = false;
        }
        this.isTestAlarm = isTest;
        startListeningWithTimeout();
        // 1 is START_STICKY: if the system kills the process, the service can be recreated with a
        // null intent, which the check above treats as a non-test alarm.
        return 1;
    }

    /**
     * Does nothing without notification policy access. Muting saves the current ringer mode and
     * sets 0, RINGER_MODE_SILENT; unmuting restores the saved value, for example 2,
     * RINGER_MODE_NORMAL. If AudioManager is missing, 0 is saved.
     */
    private final void setRingerMuted(boolean isMuted) {
        if (AlertContextKt.isNotificationPolicyAccessGranted2(this)) {
            AudioManager audioManager = (AudioManager) getSystemService("audio");
            if (isMuted) {
                this.savedRingerMode = audioManager != null ? audioManager.getRingerMode() : 0;
                if (audioManager != null) {
                    audioManager.setRingerMode(0);
                }
            } else if (audioManager != null) {
                audioManager.setRingerMode(this.savedRingerMode);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shutdown();
        CommonUtilsKt.logIfDebugBuild("onDestroy", "speech");
    }

    @Override
    public void onBeginningOfSpeech() {
        CommonUtilsKt.logIfDebugBuild("onBeginningOfSpeech", "speech");
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        CommonUtilsKt.logIfDebugBuild("onBufferReceived", "speech");
    }

    @Override
    public void onEndOfSpeech() {
        CommonUtilsKt.logIfDebugBuild("onEndOfSpeech", "speech");
    }

    /**
     * No match (7) restarts recognition right away. Any other error leaves the recognizer idle
     * until the minute timer fires, and 9 also logs the missing permission.
     */
    @Override
    public void onError(int error) {
        logRecognitionError(error);
        if (error == 7) {
            stopRecognizer();
            startRecognizer();
        } else if (error == 9) {
            CommonUtilsKt.logIfDebugBuildOrDefault("no hay permisos de escucha");
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        Intrinsics.checkNotNullParameter(params, "params");
        CommonUtilsKt.logIfDebugBuild("onEvent", "speech");
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        CommonUtilsKt.logIfDebugBuild("onPartialResults", "speech");
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        Intrinsics.checkNotNullParameter(params, "params");
        CommonUtilsKt.logIfDebugBuild("onReadyForSpeech", "speech");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        CommonUtilsKt.logIfDebugBuild("onRmsChanged", "speech");
    }

    /**
     * Despite its parameter name, the bundle holds final results. A null bundle or list does
     * nothing and leaves the restart to the timer, while a null entry in the list throws at
     * checkNotNull.
     */
    @Override
    public void onResults(Bundle partialResults) {
        Object obj = null;
        Iterable stringArrayList = partialResults != null ? partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        Iterable matches = stringArrayList;
        if (matches != null) {
            // The first phrase holding one of the help keywords starts the alert.
            for (Object result : matches) {
                String text = (String) result;
                Intrinsics.checkNotNull(text);
                if (StringsKt.contains(text, "ayuda", true) || StringsKt.contains(text, "help", true) || StringsKt.contains(text, "ajuda", true)) {
                    obj = result;
                    break;
                }
            }
            // On a match, such as "Ayuda por favor" holding "ayuda", the beep plays, the running
            // alarm id is set to 0, the service asks to stop and startAlert runs. For a test
            // alarm, startAlert's last argument is false.
            if (obj != null) {
                playBeep();
                new ApiService().setIdAlarmRunning(this, 0);
                stopSelf();
                AlertContextKt.startAlert(this, this.isTestAlarm, 1, true, !this.isTestAlarm);
                return;
            }
            // No phrase matched, so recognition restarts at once instead of waiting for the timer.
            stopRecognizer();
            startRecognizer();
        }
    }

    private final void playBeep() {
        // Each beep builds a new ToneGenerator, plays for up to 5000 ms and then releases it.
        ToneGenerator toneGenerator = new ToneGenerator(3, 100);
        // The generator was created on stream 3, AudioManager.STREAM_MUSIC, at volume 100 out of
        // 100.
        toneGenerator.startTone(68, 5000);
        // The release runs on the main handler, so the generator is freed once the tone's time is
        // up.
        this.handler.postDelayed(toneGenerator::release, 5000L);
    }
}
