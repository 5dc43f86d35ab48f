/*
 * Refreshes the user's alert settings from the API for the power-button error screen. requestUser
 * shows progress and sends an empty UserSettings through setSettings, and the ProgressObserver
 * created in the constructor receives the reply. On success it applies the returned User, stores
 * its startAlertButton as the active alert method, posts true to successState and hides progress.
 * On an API error it posts false and hides progress. The activity must install showProgress before
 * requestUser or any response, since getShowProgress throws while it is unset.
 */
package com.beltera.beltera.usescase.alertbutton.buttonerror;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.network.ProgressObserver;

import app.service.ApiService;

import app.ui.BaseActivity;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.dto.UserSettings;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;

import base.BaseViewModel;

public final class PowerButtonViewModel extends BaseViewModel {

    public static final Companion INSTANCE = new Companion(null);
    public static final int limit = 8;
    /**
     * Holds no value until a response arrives, so observers are not called before then.
     */
    private MutableLiveData successState;
    private MutableLiveData loadingState;
    private MutableLiveData errorState;
    /**
     * Assigned in the constructor through setupObserver, so getObserver succeeds for the life of
     * the instance.
     */
    public ProgressObserver observer;
    public Function2 showProgress;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final PowerButtonViewModel obtain(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (PowerButtonViewModel) new ViewModelProvider(activity).get(PowerButtonViewModel.class);
        }
    }

    public PowerButtonViewModel(Application app) {
        super(app);
        this.successState = new MutableLiveData();
        this.loadingState = new MutableLiveData(Boolean.FALSE);
        this.errorState = new MutableLiveData();
        Intrinsics.checkNotNullParameter(app, "app");
        // The observer must exist before requestUser passes it to the API call.
        setupObserver();
    }

    public final MutableLiveData getSuccessState() {
        return this.successState;
    }

    public final void setupObserver() {
        setObserver(new ProgressObserver(null, 1, null) {
            @Override // app.network.ProgressObserver
            public void handleData(Object obj) {
                handleResponse((ResponseGlobal) obj);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // The response data is cast to User, and that user's settings are applied to the
                // stored application state.
                new ApiService().applyUserSettings(PowerButtonViewModel.this.getApplication(), (User) response.getData());
                ApiService apiService = new ApiService();
                Context applicationContext = PowerButtonViewModel.this.getApplication().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // AccessibilityListenService reads this stored value on each key event and acts
                // only when it is 2.
                apiService.setActiveAlertMethod(applicationContext, ((User) response.getData()).getStartAlertButton());
                // postValue can be called from any thread; the value is delivered to observers on
                // the main thread.
                PowerButtonViewModel.this.getSuccessState().postValue(true);
                // Turns progress off with (false, false), undoing the (true, true) sent in
                // requestUser.
                PowerButtonViewModel.this.getShowProgress().invoke(false, false);
            }

            @Override // app.network.ProgressObserver
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                // The base error handling runs before false is posted.
                super.onApiError(code, message);
                PowerButtonViewModel.this.getSuccessState().postValue(false);
                PowerButtonViewModel.this.getShowProgress().invoke(false, false);
            }
        });
    }

    /**
     * Shows progress first, then sends a UserSettings built with null fields and 0 through the
     * "v1" API using the app's service config. The result arrives through the observer's
     * callbacks.
     */
    public final void requestUser() {
        getShowProgress().invoke(true, true);
        ApiService apiService = new ApiService();
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        apiService.setSettings(applicationContext, new UserSettings(null, null, null, null, null, null, 0, null, null), getObserver(), "v1", App.Companion.getServiceConfig());
    }

    public final ProgressObserver getObserver() {
        ProgressObserver progressObserver = this.observer;
        if (progressObserver != null) {
            return progressObserver;
        }
        Intrinsics.throwUninitializedPropertyAccessException("observer");
        return null;
    }

    public final void setObserver(ProgressObserver progressObserver) {
        Intrinsics.checkNotNullParameter(progressObserver, "<set-?>");
        this.observer = progressObserver;
    }

    /**
     * Throws if the activity has not set the function yet.
     */
    public final Function2 getShowProgress() {
        Function2 function2 = this.showProgress;
        if (function2 != null) {
            return function2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showProgress");
        return null;
    }

    public final void setShowProgress(Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.showProgress = function2;
    }
}
