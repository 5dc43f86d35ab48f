/*
 * Listens for hardware key events as an accessibility service and runs a short countdown from the
 * volume-down key, but only while the stored active alert method is 2. Each press of volume-down
 * either starts a 4000 ms countdown or cancels one that is already running. When a countdown ends,
 * the device vibrates for 6000 ms and a "counterVisibility" broadcast is sent. While any other
 * alert method is stored, the next key event disables the service. The timer and the timerRunning
 * flag are shared by onKeyEvent and the timer's onFinish callback.
 */
package com.beltera.beltera.usescase.accesibility;

import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityListenService extends AccessibilityService {
    /**
     * Fixed at 4000 by the constructor and used as both the countdown length and the tick
     * interval.
     */
    private final long delayMillis;
    /**
     * True from the moment a countdown starts until it finishes or is cancelled; it decides
     * whether the next volume-down press starts or cancels a countdown.
     */
    private boolean timerRunning;
    private CountDownTimer timer;

    /**
     * Static accessor that lets the anonymous timer reach the private timer field.
     */
    public static final CountDownTimer getTimer(AccessibilityListenService service) {
        return service.timer;
    }

    public AccessibilityListenService() {
        Long valueOf = 4000L;
        this.delayMillis = valueOf.longValue();
    }

    @Override // android.accessibilityservice.AccessibilityService
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override // android.accessibilityservice.AccessibilityService
    public void onInterrupt() {
        CommonUtilsKt.logIfDebugBuildOrDefault("Stoping accesibility");
    }

    @Override // android.accessibilityservice.AccessibilityService
    protected boolean onKeyEvent(KeyEvent event) {
        // The alert method is read on every key event, so changing the stored setting takes effect
        // on the next key press.
        if (new ApiService().getActiveAlertMethod(this) == 2) {
            Integer valueOf = event == null ? null : Integer.valueOf(event.getKeyCode());
            // 25 is KEYCODE_VOLUME_DOWN; each press (its down event) toggles the alert countdown
            if (valueOf != null && valueOf.intValue() == 25 && event.getAction() == KeyEvent.ACTION_DOWN) {
                // First press: no countdown is running, so a new one starts. Second press within
                // 4000 ms: the else branch cancels it.
                if (!this.timerRunning) {
                    final long j = this.delayMillis;
                    // The interval equals the total length, so onTick does no useful work and only
                    // onFinish matters.
                    this.timer = new CountDownTimer(j, j) {
                        @Override // android.os.CountDownTimer
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override // android.os.CountDownTimer
                        public void onFinish() {
                            CountDownTimer countDownTimer = AccessibilityListenService.getTimer(AccessibilityListenService.this);
                            if (countDownTimer == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("timer");
                                countDownTimer = null;
                            }
                            countDownTimer.cancel();
                            // Cleared so that the next volume-down press starts a fresh countdown
                            // instead of cancelling this one.
                            AccessibilityListenService.this.timerRunning = false;
                            CommonUtilsKt.logIfDebugBuildOrDefault("powerbutton startAlert");
                            AlertContextKt.vibrate2(AccessibilityListenService.this, 6000L);
                            AccessibilityListenService.this.sendBroadcast(new Intent("counterVisibility"));
                        }
                    }.start();
                    this.timerRunning = true;
                } else {
                    CountDownTimer countDownTimer = this.timer;
                    if (countDownTimer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("timer");
                        countDownTimer = null;
                    }
                    countDownTimer.cancel();
                    this.timerRunning = false;
                }
            }
        } else {
            // Disables this accessibility service itself, so it receives no more events until it
            // is turned on again.
            disableSelf();
        }
        // The base implementation returns false, so the key event is not consumed and the key
        // keeps its normal effect.
        return super.onKeyEvent(event);
    }
}
