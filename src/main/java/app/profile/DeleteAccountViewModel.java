/*
 * Holds the delete-account screen's data and runs its three server calls, reporting back only
 * through function fields that the screen sets. loadUserProfile fetches the user into userData and
 * rewrites the birth date for display; deleteAccountWithPin sends the device UUID and the PIN and
 * fires accountDeleted on success; deleteAccount asks the server for a deletion password and fires
 * passwordSent. Each call opens with showProgress(true, true) and closes with showProgress(false,
 * false) on both outcomes. Each function-field getter throws until its setter has run, so the
 * screen must register callbacks before calling any of these.
 */
package app.profile;

import adapters.AppEnvironment;
import adapters.DateUtils;
import adapters.StringCache;

import base.BaseViewModel;
import app.network.ProgressObserver;
import app.service.ApiService;
import app.ui.BaseFragment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.request.RequestDeleteUser;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    public static final int stability = 8;
    public Function0 accept;
    /**
     * Holds the last User from loadUserProfile. When a birth date is present, observers see it set
     * twice: first raw, then converted.
     */
    private final MutableLiveData<User> userData = new MutableLiveData<>();
    private MutableLiveData<Boolean> userMediator = new MutableLiveData<>();
    /**
     * The callback fields are public, but each getter below throws while its field is still null.
     */
    public Function2 showProgress;
    public Function0 passwordSent;
    public Function1 passwordServerError;
    public Function0 accountDeleted;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final DeleteAccountViewModel create(BaseFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // If the fragment's ViewModelStore already holds an instance, it is returned;
            // otherwise the fragment's default factory creates one with the Application
            // constructor below.
            return (DeleteAccountViewModel) new ViewModelProvider(fragment).get(DeleteAccountViewModel.class);
        }
    }

    public DeleteAccountViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public final MutableLiveData<Boolean> getUserMediator() {
        return this.userMediator;
    }

    public final MutableLiveData<User> getUserData() {
        return this.userData;
    }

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

    public final Function0 getPasswordSent() {
        Function0 function0 = this.passwordSent;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordSent");
        return null;
    }

    public final void setPasswordSent(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.passwordSent = function0;
    }

    public final Function0 getAccept() {
        Function0 function0 = this.accept;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accept");
        return null;
    }

    public final void setAccept(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.accept = function0;
    }

    public final Function1 getPasswordServerError() {
        Function1 function1 = this.passwordServerError;
        if (function1 != null) {
            return function1;
        }
        Intrinsics.throwUninitializedPropertyAccessException("passwordServerError");
        return null;
    }

    public final void setPasswordServerError(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.passwordServerError = function1;
    }

    public final Function0 getAccountDeleted() {
        Function0 function0 = this.accountDeleted;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("accountDeleted");
        return null;
    }

    public final void setAccountDeleted(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.accountDeleted = function0;
    }

    /**
     * On error only the progress is closed, and userData keeps its previous value.
     */
    public final void loadUserProfile() {
        getShowProgress().invoke(true, true);
        new ApiService().getUserProfile(getApp(), new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                DeleteAccountViewModel.this.getShowProgress().invoke(false, false);
            }

            @Override
            public void handleData(Object obj) {
                handleResponse((ResponseGlobal<User>) obj);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                DeleteAccountViewModel.this.getShowProgress().invoke(false, false);
                // setValue must run on the main thread, so this step needs the observer to be
                // called there.
                DeleteAccountViewModel.this.getUserData().setValue((User) response.getData());
                User it = DeleteAccountViewModel.this.getUserData().getValue();
                // Returns early when the user or its birth date is null: there is nothing to
                // convert, and observers have already seen the user once.
                if (Intrinsics.areEqual(it != null ? it.getBirthDate() : null, (Object) null)) {
                    return;
                }
                User it2 = DeleteAccountViewModel.this.getUserData().getValue();
                if (it2 != null) {
                    MutableLiveData<User> userData = DeleteAccountViewModel.this.getUserData();
                    // response.getData() is the same object that was just stored, so data and it2
                    // refer to one User.
                    User data = (User) response.getData();
                    String birthDate = data.getBirthDate();
                    String displayDate;
                    // If toDisplayDate returns null, the birth date becomes an empty string
                    // instead of keeping the server value.
                    if (birthDate == null || (displayDate = DateUtils.toDisplayDate(birthDate)) == null) {
                        displayDate = "";
                    }
                    it2.setBirthDate(displayDate);
                    userData.setValue(it2);
                }
            }
        }, null, App.Companion.getServiceConfig());
    }

    /**
     * Sends the device UUID from AppEnvironment.access with the given PIN. The PIN is not
     * validated here; the fragment only blocks an empty one.
     */
    public final void deleteAccountWithPin(String pinCode) {
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        getShowProgress().invoke(true, true);
        ApiService apiService = new ApiService();
        Application application = getApplication();
        RequestDeleteUser requestDeleteUser = new RequestDeleteUser(AppEnvironment.access.getUuid());
        requestDeleteUser.setPin(pinCode);
        apiService.deleteUser(application, new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                // On any API error the screen gets a fixed translated resource string, not the
                // server's message, unlike the error path in deleteAccount.
                Function1 onError = DeleteAccountViewModel.this.getPasswordServerError();
                StringCache stringCache = StringCache.Companion.getInstance();
                String string = DeleteAccountViewModel.this.getApp().getString(2131951971);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                onError.invoke(stringCache.getTranslation(string));
                DeleteAccountViewModel.this.getShowProgress().invoke(false, false);
            }

            @Override
            public void handleData(Object obj) {
                handleResponse((ResponseGlobal<Object>) obj);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                // accountDeleted runs before progress is closed, and on the fragment side it can
                // already start SplashActivity with a cleared task.
                DeleteAccountViewModel.this.getAccountDeleted().invoke();
                DeleteAccountViewModel.this.getShowProgress().invoke(false, false);
            }
        }, requestDeleteUser, "v1", App.Companion.getServiceConfig());
    }

    /**
     * Asks the server to issue a deletion password. On success passwordSent fires; on error the
     * server message is forwarded unchanged through passwordServerError.
     */
    public final void deleteAccount() {
        getShowProgress().invoke(true, true);
        new ApiService().requestDeletePassword(getApplication(), new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                DeleteAccountViewModel.this.getPasswordServerError().invoke(message);
                DeleteAccountViewModel.this.getShowProgress().invoke(false, false);
            }

            @Override
            public void handleData(Object obj) {
                handleResponse((ResponseGlobal<Object>) obj);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                DeleteAccountViewModel.this.getPasswordSent().invoke();
                DeleteAccountViewModel.this.getShowProgress().invoke(false, false);
            }
        }, null, App.Companion.getServiceConfig());
    }
}
