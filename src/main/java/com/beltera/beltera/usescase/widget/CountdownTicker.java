/*
 * Counts down in one-second ticks and sends the service's shared broadcast intent each tick with
 * the whole seconds left. When the timer ends it sends the intent once more with 0.
 */
package com.beltera.beltera.usescase.widget;

import adapters.CommonUtilsKt;
import android.os.CountDownTimer;

public final class CountdownTicker extends CountDownTimer {
    final CountdownService service;

    CountdownTicker(long millisInFuture, CountdownService service) {
        super(millisInFuture, 1000L);
        this.service = service;
    }

    @Override
    public void onFinish() {
       CommonUtilsKt.logIfDebugBuild("BroadcastService", "Timer finished");
       // The finish broadcast reports 0 whatever value the last tick sent.
       this.service.getBroadcastIntent().putExtra("countdown", 0L);
       this.service.sendBroadcast(this.service.getBroadcastIntent());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 7400 ms remaining is reported as 7 seconds.
        CommonUtilsKt.logIfDebugBuild("BroadcastService", "Countdown seconds remaining: " + (millisUntilFinished / 1000));
        this.service.getBroadcastIntent().putExtra("countdown", millisUntilFinished / 1000L);
        this.service.sendBroadcast(this.service.getBroadcastIntent());
    }
}
