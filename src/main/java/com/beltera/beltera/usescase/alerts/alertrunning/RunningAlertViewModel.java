/*
 * Holds two replaceable no-argument callbacks, onStart and onStop, for a running-alert screen, and
 * adds no logic beyond BaseViewModel. Instances are obtained through the static Companion factory.
 * The factory asks a ViewModelProvider scoped to the given RunningNotificationActivity, so
 * repeated calls from the same activity return one instance for as long as that activity's
 * ViewModelStore lives.
 */
package com.beltera.beltera.usescase.alerts.alertrunning;

import base.BaseViewModel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("all")
public final class RunningAlertViewModel extends BaseViewModel {
    /**
     * Single shared factory; Factory's constructor is private, so this field holds the only
     * Factory instance.
     */
    public static final Factory Companion = new Factory();

    // The form RunningNotificationActivity calls.
    public static RunningAlertViewModel from(RunningNotificationActivity activity) {
        return Companion.get(activity);
    }

    /**
     * Stays null until assigned, so it must be set before anyone invokes it.
     */
    public Function0 onStart;

    public Function0 onStop;

    /**
     * The setters reject null with an exception, so through them a callback can be replaced but
     * not cleared.
     */
    public final void setOnStart(Function0 function) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "<set-?>"); this.onStart = function; }

    public final void setOnStop(Function0 function) {kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "<set-?>"); this.onStop = function; }

    public static final class Factory {
        private Factory() {
        }

        /**
         * A null activity is rejected first; the provider creates the view model on the first
         * request and returns the stored one later.
         */
        public final RunningAlertViewModel get(RunningNotificationActivity activity) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity"); return (RunningAlertViewModel) new ViewModelProvider(activity).get(RunningAlertViewModel.class); }

    }

    public RunningAlertViewModel(Application app) {
        super(app);
    }
}
