/*
 * Holds the state of a permission-information step: a LiveData step counter that starts at 0, a
 * LiveData icon value chosen from a PermissionType, and callbacks that the hosting screen installs
 * to move to the next or previous screen and to request the current permission. The Factory gets
 * the instance through a ViewModelProvider owned by a BaseActivity, so callers from the same
 * activity share one instance and its state. The getters for goToNextScreen and
 * requestCurrentPermission throw when read before their setters have run, so the host must set
 * them first.
 */
package com.beltera.beltera.usescase.permissions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseActivity;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.PermissionType;

public final class PermissionInfoViewModel extends AndroidViewModel {

    // Obtains the view model scoped to the given activity
    public static final Factory FACTORY = new Factory();

    /**
     * FACTORY is the instance created here; the public constructor with DefaultConstructorMarker
     * just delegates to the private no-argument one.
     */
    public static final class Factory {
        public final PermissionInfoViewModel create(BaseActivity baseActivity) {
            Intrinsics.checkNotNullParameter(baseActivity, "activity");

            // The provider returns the instance already stored for this activity if there is one,
            // otherwise it creates and stores one.
            return (PermissionInfoViewModel) new ViewModelProvider(baseActivity).get(PermissionInfoViewModel.class);
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Has no value until updateIcon first runs; observers get the integer picked there.
     */
    private final MutableLiveData iconResId = new MutableLiveData();
    public Function1 requestCurrentPermission;

    public final MutableLiveData<Integer> getCurrentStep() {
        return currentStep;
    }

    /**
     * Starts at 0; there is no setter for the reference, so callers change the step by setting a
     * value on the returned LiveData.
     */
    private MutableLiveData<Integer> currentStep = new MutableLiveData<>(0);

    public Function0 goToPreviousScreen;

    public final Function0 getGoToNextScreen() {
        Function0 function0 = goToNextScreen;
        if (function0 != null) {
            return function0;
        }
        // This call throws, so the null return is never reached; setGoToNextScreen must run before
        // this getter is read.
        Intrinsics.throwUninitializedPropertyAccessException("goToNextScreen");
        return null;
    }

    public Function0 goToNextScreen;

    public final void setGoToPreviousScreen(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        goToPreviousScreen = function0;
    }

    public final void setGoToNextScreen(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        goToNextScreen = function0;
    }

    public final MutableLiveData getIconResId() {
        return iconResId;
    }

    public final Function1 getRequestCurrentPermission() {
        Function1 function1 = requestCurrentPermission;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requestCurrentPermission");
        return null;
    }

    public final void setRequestCurrentPermission(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        requestCurrentPermission = function1;
    }

    /**
     * Each of the five listed types maps to its own integer and any other type falls to the
     * default one. For example, LOCK_SCREEN publishes 2131231252 to observers of getIconResId.
     * setValue has to be called on the main thread.
     */
    public final void updateIcon(PermissionType permissionType) {
        Intrinsics.checkNotNullParameter(permissionType, "type");
        MutableLiveData mutableLiveData = this.iconResId;
        int iconRes;
        switch (permissionType) {
            case AUTOINIT:
                iconRes = 2131231249;
                break;
            case RUNTIME:
                iconRes = 2131231250;
                break;
            case BATTERY_OPTIMIZATION:
                iconRes = 2131231251;
                break;
            case LOCK_SCREEN:
                iconRes = 2131231252;
                break;
            case NOT_DISTURB:
                iconRes = 2131231253;
                break;
            default:
                iconRes = 2131231248;
                break;
        }

        mutableLiveData.setValue(Integer.valueOf(iconRes));
    }

    public PermissionInfoViewModel(Application app) {
        super(app);
    }
}
