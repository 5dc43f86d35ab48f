package powerbutton

import R8.SignalLevel
import adapters.isHuaweiHonorOppoDevice
import adapters.logIfDebugBuildOrDefault
import adapters.vibrate2
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.service.ApiService

/**
 * Creates an instance of PowerButtonReceiver that listens for the POWER button event.
 */
class PowerButtonReceiver : BroadcastReceiver() {

    /** Tracks how many times the POWER button has been pressed. */
    private var pressCount = 0

    /** Timestamp of the last POWER button press. */
    private var lastPressTime = Long.MAX_VALUE

    /** Manages telephony state and interactions. */
    private var telephonyManager: TelephonyManager? = null

    /**
     * Computes the maximum delay allowed between consecutive POWER button presses
     * based on the user's touch sensitivity setting.
     *
     * @param context The context from which to retrieve settings.
     * @return The maximum allowed delay in milliseconds.
     */
    private fun computeDelay(context: Context): Long {
        // Any level not matched below, including unrecognised values, falls back to a 1500 ms
        // window.
        val delay = ApiService().getTouchSensitivity(context)
        return when (delay) {
            SignalLevel.levels.high() -> 2500
            SignalLevel.levels.mediumHigh() -> 2000
            SignalLevel.levels.medium() -> 1500
            SignalLevel.levels.mediumLow() -> 1250
            SignalLevel.levels.low() -> 1000
            else -> 1500
        }.toLong()
    }

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent broadcast.
     * It processes POWER button press events to detect when the alert should be triggered.
     *
     * Logic overview:
     * - Starts a new thread to handle the event asynchronously.
     * - Counts rapid successive presses, considering timing between presses.
     * - Triggers an alert if the press count exceeds a configurable threshold,
     *   the user is not already in an active alert state and a user token is stored.
     * - Ensures the device is not currently in a phone call before processing.
     *
     * @param context The context of the application.
     * @param intent The intent being received.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // The broadcast stays pending until finish() at the end of the worker thread. Every path
        // reaches that call, and it must stay that way.
        val pendingResult = goAsync()
        val thread = Thread {
            // Gives this worker thread a Looper, which is quit before the broadcast is finished.
            Looper.prepare()
            Log.d(
                "SILOS",
                "Estoy en el onRecive con delay de " + computeDelay(context).toString()
            )
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                telephonyManager =
                    context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            }
            // Without a telephony manager the call state is unknown and presses are still counted
            val manager = telephonyManager
            val isCallIdle =
                manager == null || manager.callState == TelephonyManager.CALL_STATE_IDLE
            // Ringing or off-hook: the press is ignored and the counter and timestamp are left
            // untouched.
            if (isCallIdle) {
                //Check if an Alert is currently running
                if (!ApiService().getAlertRunning(context)) {
                    Log.d("SILOS_ALERT", "powerButtonReceiver")
                    // lastPressTime starts at Long.MAX_VALUE, so the very first difference is
                    // negative and the first press takes this branch, raising 0 to 1.
                    if (System.currentTimeMillis() - lastPressTime < computeDelay(context)) {
                        pressCount++
                    } else {
                        Log.d("FOREGROUND", "Current Time: " + System.currentTimeMillis())
                        Log.d("FOREGROUND", "Last Time pressed: $lastPressTime")
                        pressCount = 1
                    }
                    // Set after the comparison, so each gap is measured from the previous press,
                    // not from the first one.
                    lastPressTime = System.currentTimeMillis()
                    logIfDebugBuildOrDefault("count " + pressCount.toString())
                    val clicksNumber =
                        ApiService().getClicksNumber(context, isHuaweiHonorOppoDevice())

                    // Same as pressCount >= clicksNumber. With clicksNumber 5, the fifth press,
                    // each within the delay of the one before, triggers.
                    if (pressCount > clicksNumber - 1) {
                        // Without a stored token nothing fires and further quick presses keep
                        // raising the count.
                        if (ApiService().getUserToken(context).isNotEmpty()) {
                            logIfDebugBuildOrDefault("powerbutton startAlert")
                            // Pushes the count far below the threshold. With clicksNumber 5,
                            // another 105 quick presses are needed to fire again, unless a gap
                            // longer than the delay resets it to 1.
                            pressCount = -100
                            context.vibrate2()
                            context.sendBroadcast(Intent("counterVisibility"))
                        }
                    }
                }
            }
            val looper = Looper.myLooper()
            looper?.quit()
            pendingResult.finish()
        }
        thread.start()
    }
}
