/*
 * Holds four Compose state flags for the check-services screen, all starting false, and writes a
 * summary of two of them to storage. The receiver sets locationChecked and videoChecked as replies
 * arrive. updateServiceState reads only those two and stores, through ApiService, whether either
 * is still false. The activity gets the instance through the companion, so the receiver and the
 * screen share one object.
 */
package com.beltera.beltera.ui.screens.checkservices;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

public final class CheckServicesViewModel extends BaseViewModel {

    private MutableState<Boolean> notificationGranted;
    private MutableState<Boolean> locationChecked;
    private MutableState<Boolean> cameraGranted;
    private MutableState<Boolean> videoChecked;
    public static final int CHANGED_FLAGS = 8;
    /**
     * Exposed under the name factory, so callers write factory.getViewModel(activity).
     */
    public static final Companion factory = new Companion(null);

    public CheckServicesViewModel(Application app) {
        super(app);

        Intrinsics.checkNotNullParameter(app, "app");
        // The structural equality policy means that writing a value equal to the current one does
        // not trigger recomposition.
        this.cameraGranted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.notificationGranted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.locationChecked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.videoChecked = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final MutableState<Boolean> getNotificationGranted() {
        return this.notificationGranted;
    }

    public final MutableState<Boolean> getLocationChecked() {
        return this.locationChecked;
    }

    public final MutableState<Boolean> getCameraGranted() {
        return this.cameraGranted;
    }

    public final MutableState<Boolean> getVideoChecked() {
        return this.videoChecked;
    }

    public final void updateServiceState() {
        // The stored value is true while at least one check is missing: location true with video
        // false stores true, and both true stores false.
        new ApiService().setServicesCheck(getAppContext(), !((Boolean) this.locationChecked.getValue()).booleanValue() || !((Boolean) this.videoChecked.getValue()).booleanValue());
    }

    public static final class Companion {
        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final CheckServicesViewModel getViewModel(CheckServicesActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A provider scoped to the activity returns the same instance for as long as that
            // activity's ViewModelStore lives, including across configuration changes.
            return (CheckServicesViewModel) new ViewModelProvider(activity).get(CheckServicesViewModel.class);
        }
    }
}
