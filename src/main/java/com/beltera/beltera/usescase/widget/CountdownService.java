/*
 * Runs one countdown at a time, starting from an alert_time value in the start intent, and
 * broadcasts the remaining seconds to this app's own package. CountdownTicker rewrites and sends
 * the shared broadcastIntent on each tick and at finish. onDestroy cancels the timer so that no
 * ticks follow the end of the service.
 */
package com.beltera.beltera.usescase.widget;

import adapters.CommonUtilsKt;
import android.app.Service;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownService extends Service {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int LIMIT = 8;
    private CountDownTimer countDownTimer;
    /**
     * A single intent is reused for every broadcast, and its countdown extra is overwritten each
     * time.
     */
    private Intent broadcastIntent = new Intent("safy.countdown_br");

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public final Intent getBroadcastIntent() {
        return broadcastIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
       Intrinsics.checkNotNullParameter(intent, "arg0");
       return null;
    }

    @Override
    public void onDestroy() {
        CountDownTimer countDownTimer2 = this.countDownTimer;
        if (countDownTimer2 != null) {
           countDownTimer2.cancel();
        }

        Log.i("BroadcastService", "Timer cancelled");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        BaseBundle bundle = intent.getExtras();
        // An intent without extras starts no timer but still returns the default start mode.
        if (bundle != null) {
           // A missing alert_time reads as 0, which starts a timer that finishes almost at once.
           long millisInput = bundle.getLong("alert_time");
           CommonUtilsKt.logIfDebugBuild("BroadcastService", "Starting timer...");
           CommonUtilsKt.logIfDebugBuild("BroadcastService", String.valueOf(millisInput));
           // Restricts delivery of the broadcast to receivers in this app's package.
           this.broadcastIntent.setPackage(getPackageName());
           // Cancelling the earlier timer on a restart keeps two tickers from broadcasting
           // interleaved counts.
           if (this.countDownTimer != null) {
              this.countDownTimer.cancel();
           }
           this.countDownTimer = new CountdownTicker(millisInput, this).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
