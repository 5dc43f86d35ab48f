/*
 * Holds the profile screen's state as LiveData and performs the user load. The fragment installs
 * two callbacks, one to show or hide progress and one to open the editor; both getters throw until
 * they are set. loadUser shows progress and requests the current user through ApiService. An error
 * only hides progress; success hides progress, publishes the user, stores its uuid and republishes
 * it with a formatted birth date. getOptionsData and getStatusEnabled return the same LiveData.
 */
package app.profile;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseFragment;

import adapters.DateUtils;

import app.network.ProgressObserver;
import app.service.ApiService;

import base.BaseViewModel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;

public final class UserProfileViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SIZE = 8;
    private final MutableLiveData userData = new MutableLiveData();
    private MutableLiveData optionsData = new MutableLiveData();
    /**
     * Left public and null until the fragment calls the setter; reads should go through the
     * getter, which throws UninitializedPropertyAccessException while it is null.
     */
    public Function2 progressCallback;
    public Function0 goToEditCallback;

    public UserProfileViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    /**
     * Returns the stored callback, or throws UninitializedPropertyAccessException naming goToEdit
     * when none was set.
     */
    public final Function0 getGoToEditCallback() {
        Function0 resource = this.goToEditCallback;
        if (resource != null) {
            return resource;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goToEdit");
        return null;
    }

    public final MutableLiveData getOptionsData() {
        return this.optionsData;
    }

    public final Function2 getProgressCallback() {
        Function2 function2 = this.progressCallback;
        if (function2 != null) {
            return function2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showProgress");
        return null;
    }

    /**
     * The status row: whether the user has a PIN (the options data the screen seeds).
     */
    public final MutableLiveData getStatusEnabled() {
        // Same object as getOptionsData, so a value posted through one is observed through the
        // other.
        return this.optionsData;
    }

    public final MutableLiveData getUserData() {
        return this.userData;
    }

    public final void loadUser() {
        // Progress is turned on with both flags true before the request; both the error and the
        // success branch turn it off with false, false.
        getProgressCallback().invoke(Boolean.TRUE, Boolean.TRUE);
        // Mask 4 leaves the third argument at its default value
        new ApiService().loadCurrentUser(getAppContext(), new ProgressObserver(null, 1, null) {

            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                super.onApiError(code, message);
                // Error path: progress is hidden and userData keeps its previous value.
                UserProfileViewModel.this.getProgressCallback().invoke(Boolean.FALSE, Boolean.FALSE);
            }

            @Override
            public void handleData(Object data) {
                // The observer receives untyped data; anything other than a ResponseGlobal fails
                // this cast.
                handleResponse((ResponseGlobal) data);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                UserProfileViewModel.this.getProgressCallback().invoke(Boolean.FALSE, Boolean.FALSE);
                // setValue delivers synchronously and must run on the main thread; observers first
                // see the user with the birth date as received.
                UserProfileViewModel.this.getUserData().setValue(response.getData());
                new ApiService().setUserUuid(UserProfileViewModel.this.getAppContext(), ((User) response.getData()).getUuid());
                User user = (User) UserProfileViewModel.this.getUserData().getValue();
                // When the user has a birth date, it is reformatted in place on the same User
                // object that was just published. The object is then set again so observers are
                // notified a second time with the formatted text.
                if ((user != null ? user.getBirthDate() : null) != null) {
                    User editable = (User) UserProfileViewModel.this.getUserData().getValue();
                    if (editable != null) {
                        MutableLiveData liveData = UserProfileViewModel.this.getUserData();
                        String birthDate = ((User) response.getData()).getBirthDate();
                        String formatted;
                        // birthDate is read from response.getData(), the same object as editable.
                        // A null date, or a null result from DateUtils.formatDate, becomes an
                        // empty string.
                        if (birthDate == null || (formatted = DateUtils.formatDate(birthDate)) == null) {
                            formatted = "";
                        }
                        editable.setBirthDate(formatted);
                        liveData.setValue(editable);
                    }
                }
            }
        }, null, App.Companion.getServiceConfig());
    }

    public final void setGoToEditCallback(Function0 resource) {
        // Rejects null immediately, so the getter's uninitialized check can only fire before the
        // first call.
        Intrinsics.checkNotNullParameter(resource, "<set-?>");
        this.goToEditCallback = resource;
    }

    public final void setProgressCallback(Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");
        this.progressCallback = function2;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final UserProfileViewModel createFor(BaseFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // Returns the instance already stored for this fragment, or creates one on first use,
            // so repeated calls from the same fragment share state.
            return (UserProfileViewModel) new ViewModelProvider(fragment).get(UserProfileViewModel.class);
        }
    }
}
