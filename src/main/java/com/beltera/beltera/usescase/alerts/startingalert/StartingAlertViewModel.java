/*
 * Holds state for the starting-alert screen: a Boolean LiveData, a String LiveData, and two
 * no-argument callbacks that a caller installs through the setters. Instances come from the
 * activity-scoped ViewModelProvider, through either Companion.of or the static of, so repeated
 * lookups from the same activity share one instance. Nothing here posts values or invokes the
 * callbacks. Each callback must be set before its getter is read, or the getter throws.
 */
package com.beltera.beltera.usescase.alerts.startingalert;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.ui.BaseActivity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class StartingAlertViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion();

    // Kotlin callers reach the companion through this static form.
    public static StartingAlertViewModel of(@NotNull BaseActivity activity) {
        return Companion.of(activity);
    }

    /**
     * Created without an initial value, so getValue returns null until something sets it; the
     * getter exposes it typed as Boolean.
     */
    private MutableLiveData sosStatus = new MutableLiveData();

    /**
     * Also starts with no value; the getter exposes it typed as String.
     */
    private MutableLiveData cancelStatus = new MutableLiveData();

    public final static class Companion {

        private Companion() {}

        @NotNull
        public final StartingAlertViewModel of(@NotNull BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (StartingAlertViewModel)new ViewModelProvider(activity).get(StartingAlertViewModel.class);
        }
    }

    public Function0 cancelSos;

    @NotNull
    public final Function0 getCancelSos() {
        Function0 cancelSos = this.cancelSos;
        if (cancelSos != null) {
            return cancelSos;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cancelSos");
        return null;
    }

    public final void setCancelSos(@NotNull Function0 cancelSos) {
        Intrinsics.checkNotNullParameter(cancelSos, "<set-?>");
        this.cancelSos = cancelSos;
    }

    @NotNull
    public final MutableLiveData<String> getCancelStatus() {
        return this.cancelStatus;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSosStatus() {
        return this.sosStatus;
    }

    @NotNull
    public final Function0 getInitNow() {
        Function0 initNow = this.initNow;
        if (initNow != null) {
            return initNow;
        }
        Intrinsics.throwUninitializedPropertyAccessException("initNow");
        return null;
    }

    public final void setInitNow(@NotNull Function0 initNow) {
        Intrinsics.checkNotNullParameter(initNow, "<set-?>");
        this.initNow = initNow;
    }

    public Function0 initNow;

    public StartingAlertViewModel(@NotNull Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }
}
