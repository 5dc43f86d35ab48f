/*
 * Holds the PIN screen's callbacks and runs two network requests, both through
 * ApiService.requestDeletePassword with the app's service config. The hosting activity assigns its
 * callbacks through the setters. The view model calls back into the activity only through
 * resetPass and showConnectionError once a request ends, and it stores the email that getUserEmail
 * fetches. Each request sets the shared load state to LOADING before sending and back to FINISHED
 * on both success and error, so an observing screen can show and hide progress. Instances come
 * from the companion, which scopes them to the activity.
 */
package com.beltera.beltera.usescase.createPin;

import adapters.LoadState;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.network.ProgressObserver;

import app.service.ApiService;

import base.BaseViewModel;

public final class CreatePinViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int $stable = 8;
    /**
     * The callbacks are public fields with no initial value. The getters that exist throw
     * UninitializedPropertyAccessException until the matching setter has run, so the activity must
     * set them before any request can complete.
     */
    public Function0 onBack;
    public Function0 onDelete;
    public Function0 onHelp;
    public Function0 onSavePin;
    public Function0 resetPass;
    public Function1 showConnectionError;
    public Function1 onDigit;
    public Function1 onPinEntered;
    public String email;
    public Function0 onSkip;
    public Function0 onCancel;
    public Function1 showPinMismatch;
    public Function1 showPinError;

    public CreatePinViewModel(Application application) {
        super(application);
    }

    /**
     * Success invokes resetPass and failure passes the error message to showConnectionError, so
     * both must be set before this is called or the response handler throws. The request gets the
     * view model's context, while getUserEmail passes the Application instead.
     */
    public final void submitNewPin() {
        getLoadState().setValue(LoadState.LOADING);
        // Mask 4 leaves the third request argument at its default value.
        new ApiService().requestDeletePassword(getContext(), new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                CreatePinViewModel.this.getShowConnectionError().invoke(message);
                CreatePinViewModel.this.getLoadState().postValue(LoadState.FINISHED);
            }

            @Override
            public void handleData(Object data) {
                handleResponse((ResponseGlobal) data);
            }

            public void handleResponse(ResponseGlobal responseGlobal) {
                Intrinsics.checkNotNullParameter(responseGlobal, "response");
                // Loading is marked finished before resetPass runs.
                CreatePinViewModel.this.getLoadState().postValue(LoadState.FINISHED);
                CreatePinViewModel.this.getResetPass().invoke();
            }
        }, null, App.Companion.getServiceConfig());
    }

    public final Function0 getOnSavePin() {
        Function0 function = this.onSavePin;
        if (function != null) {
            return function;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onSavePin");
        return null;
    }

    public final Function0 getResetPass() {
        Function0 resource = this.resetPass;
        if (resource != null) {
            return resource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resetPass");
        return null;
    }

    public final Function1 getShowConnectionError() {
        Function1 permissionTypeMap = this.showConnectionError;
        if (permissionTypeMap != null) {
            return permissionTypeMap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showConnectionError");
        return null;
    }

    /**
     * Despite the get prefix this returns nothing: the fetched address reaches email through
     * setEmail. On error only the load state is reset, no message is shown and email keeps its
     * previous value.
     */
    public final void getUserEmail() {
        getLoadState().setValue(LoadState.LOADING);
        // Mask 4 leaves the third request argument at its default value.
        new ApiService().requestDeletePassword(getApplication(), new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                CreatePinViewModel.this.getLoadState().setValue(LoadState.FINISHED);
            }

            @Override
            public void handleData(Object data) {
                handleResponse((ResponseGlobal) data);
            }

            public void handleResponse(ResponseGlobal responseGlobal) {
                Intrinsics.checkNotNullParameter(responseGlobal, "response");
                CreatePinViewModel.this.getLoadState().postValue(LoadState.FINISHED);
                CreatePinViewModel viewModel = CreatePinViewModel.this;
                // The response data is cast to User. A null email is stored as an empty string
                // because setEmail rejects null.
                String email2 = ((User) responseGlobal.getData()).getEmail();
                if (email2 == null) {
                    email2 = "";
                }
                viewModel.setEmail(email2);
            }
        }, null, App.Companion.getServiceConfig());
    }

    // The name CreatePinActivity calls.
    public final void loadUserEmail() {
        getUserEmail();
    }

    /**
     * Each setter rejects null with the Kotlin intrinsic check, so a field can go from unset to
     * set but never back to null.
     */
    public final void setOnDigit(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onDigit = function;
    }

    public final void setOnPinEntered(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onPinEntered = function;
    }

    public final void setOnBack(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onBack = function;
    }

    public final void setOnDelete(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onDelete = function;
    }

    public final void setOnSavePin(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onSavePin = function;
    }

    public final void setOnHelp(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onHelp = function;
    }

    public final void setResetPass(Function0 resource) {
        Intrinsics.checkNotNullParameter(resource, "<set-?>");
        this.resetPass = resource;
    }

    public final void setShowConnectionError(Function1 permissionTypeMap) {
        Intrinsics.checkNotNullParameter(permissionTypeMap, "<set-?>");
        this.showConnectionError = permissionTypeMap;
    }

    public final void setOnSkip(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onSkip = function;
    }

    public final void setOnCancel(Function0 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.onCancel = function;
    }

    public final void setShowPinMismatch(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.showPinMismatch = function;
    }

    public final void setShowPinError(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "<set-?>");
        this.showPinError = function;
    }

    public final void setEmail(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.email = str;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Same result as obtain.
         */
        public final CreatePinViewModel of(CreatePinActivity createPinActivity) {
            return obtain(createPinActivity);
        }

        /**
         * A ViewModelProvider keyed on the activity returns the same instance for repeated calls
         * while that activity's store lives, including across configuration changes.
         */
        public final CreatePinViewModel obtain(CreatePinActivity createPinActivity) {
            Intrinsics.checkNotNullParameter(createPinActivity, "createPinActivity");
            return (CreatePinViewModel) new ViewModelProvider(createPinActivity).get(CreatePinViewModel.class);
        }
    }
}
