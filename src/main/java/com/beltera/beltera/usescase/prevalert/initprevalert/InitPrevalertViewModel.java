/*
 * Holds the state and callbacks for the screen that starts a prevalert: three LiveData streams
 * carry navigation codes, error flags and loading text to observers, and two zero-argument
 * callbacks are injected from outside. Instances come from Companion.create, which asks a
 * ViewModelProvider scoped to the given activity. Both callbacks must be set through their setters
 * before their getters are read, because a getter throws while its callback is unset.
 */
package com.beltera.beltera.usescase.prevalert.initprevalert;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseActivity;

import kotlin.jvm.functions.Function0;

import base.BaseViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public final class InitPrevalertViewModel extends BaseViewModel {

    /**
     * A single shared companion; its public constructor takes an unused DefaultConstructorMarker
     * so the outer class can build it while the no-argument constructor stays private.
     */
    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the companion through this static form.
    public static InitPrevalertViewModel getViewModel(BaseActivity activity) {
        return Companion.create(activity);
    }
    public static final int MAX_ITEMS = 8;
    /**
     * The fields are raw MutableLiveData; only the getter signatures fix their element types as
     * Integer, Boolean and String.
     */
    private MutableLiveData navigationEvents = new MutableLiveData();
    private MutableLiveData errorEvents = new MutableLiveData();
    private MutableLiveData loadingState = new MutableLiveData();

    public Function0 cancelPrevAlertAction;

    public Function0 initNowAction;

    public InitPrevalertViewModel(Application app) {
        super(app);
    }


    /**
     * Returns the callback, or throws UninitializedPropertyAccessException naming cancelPrevAlert
     * if it was never set; the return null after it is never reached because that call always
     * throws.
     */
    public final Function0 getCancelPrevAlertAction() {
        Function0 callback = cancelPrevAlertAction;
        if (callback != null)
            return callback;
        else
            Intrinsics.throwUninitializedPropertyAccessException("cancelPrevAlert");
        return null;
    }

    public final MutableLiveData<String> getLoadingState() {
        return loadingState;
    }

    /**
     * Follows the same rule as getCancelPrevAlertAction, naming initNow in the exception.
     */
    public final Function0 getInitNowAction() {
        Function0 callback = initNowAction;
        if (callback != null)
            return callback;
        else
            Intrinsics.throwUninitializedPropertyAccessException("initNow");
        return null;
    }


    public final MutableLiveData<Integer> getNavigationEvents() {
        return navigationEvents;
    }

    public final MutableLiveData<Boolean> getErrorEvents() {
        return errorEvents;
    }

    /**
     * A null callback is rejected, so this setter can never put the field back to null.
     */
    public final void setCancelPrevAlertAction(Function0 cancelPrevAlert) {
        Intrinsics.checkNotNullParameter(cancelPrevAlert, "<set-?>");
        this.cancelPrevAlertAction = cancelPrevAlert;
    }

    public final void setInitNowAction(Function0 initNow) {
        Intrinsics.checkNotNullParameter(initNow, "<set-?>");
        this.initNowAction = initNow;
    }

    public static final class Companion {
        public final InitPrevalertViewModel create(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // ViewModelProvider hands back the existing instance for this activity when one
            // exists, so repeated calls and activity recreation share one view model.
            return (com.beltera.beltera.usescase.prevalert.initprevalert.InitPrevalertViewModel) new ViewModelProvider(activity).get(InitPrevalertViewModel.class);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
