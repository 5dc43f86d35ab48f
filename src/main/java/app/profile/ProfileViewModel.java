/*
 * Holds the profile screen's editable user, its PIN state and a save flag, and runs two server
 * calls whose results reach the screen through function fields. updateProfile copies the current
 * userData into an update request, converting the birth date with DateUtils.toServerDate; on
 * success it stores the new name locally and fires onProfileSaved. savePin sends a PIN and, on
 * success, records both locally and in hasPin that a PIN now exists. Both calls open with
 * showProgress(true, true) and close with (false, false) on every outcome, so showProgress must be
 * set before either runs.
 */
package app.profile;

import adapters.DateUtils;

import base.BaseViewModel;
import app.network.ProgressObserver;
import app.service.ApiService;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.request.PinRequest;
import com.beltera.domain.model.request.RequestUpdateUser;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    public static final int stability = 8;
    public Function0 goToCreatePin;
    public Function0 goToEnterPin;
    private MutableLiveData<User> userData = new MutableLiveData<>();
    private MutableLiveData<Boolean> updateResult = new MutableLiveData<>();
    /**
     * Created with an initial value, so an observer gets true at once instead of waiting for a
     * first set.
     */
    private MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>(true);
    /**
     * Starts as false; savePin sets it to true only after the server accepts the PIN.
     */
    private final MutableLiveData<Boolean> hasPin = new MutableLiveData<>(false);
    public Function0 saveProfile;
    public Function0 showDatePicker;
    public Function0 onProfileSaved;
    public Function2 showProgress;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * ViewModelProvider keyed by the activity returns one shared instance to every caller that
         * passes the same activity while its store lives.
         */
        public final ProfileViewModel create(AppCompatActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (ProfileViewModel) new ViewModelProvider(activity).get(ProfileViewModel.class);
        }
    }

    /**
     * Kotlin callers' form of Companion.create.
     */
    public static ProfileViewModel create(AppCompatActivity activity) {
        return Companion.create(activity);
    }

    public ProfileViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public final MutableLiveData<User> getUserData() {
        return this.userData;
    }

    public final MutableLiveData<Boolean> getUpdateResult() {
        return this.updateResult;
    }

    /**
     * Whether the user already has a PIN; the screen seeds it from ApiService.getHasPin.
     */
    public final MutableLiveData<Boolean> getHasPin() {
        return this.hasPin;
    }

    public final MutableLiveData<Boolean> getSaveEnabled() {
        return this.saveEnabled;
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

    public final Function0 getSaveProfile() {
        Function0 function0 = this.saveProfile;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("saveProfile");
        return null;
    }

    public final void setSaveProfile(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.saveProfile = function0;
    }

    public final Function0 getGoToCreatePin() {
        Function0 function0 = this.goToCreatePin;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("goToCreatePin");
        return null;
    }

    public final void setGoToCreatePin(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.goToCreatePin = function0;
    }

    public final Function0 getShowDatePicker() {
        Function0 function0 = this.showDatePicker;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("showDatePicker");
        return null;
    }

    public final void setShowDatePicker(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.showDatePicker = function0;
    }

    public final void setGoToEnterPin(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.goToEnterPin = function0;
    }

    public final Function0 getOnProfileSaved() {
        Function0 function0 = this.onProfileSaved;
        if (function0 != null) {
            return function0;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onProfileSaved");
        return null;
    }

    public final void setOnProfileSaved(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onProfileSaved = function0;
    }

    /**
     * Sends whatever userData holds now, so edits must be written into that User before this runs.
     * With no user, progress opens and closes at once and no request is made.
     */
    public final void updateProfile() {
        getShowProgress().invoke(true, true);
        final User currentUser = this.userData.getValue();
        if (currentUser != null) {
            ApiService apiService = new ApiService();
            Application application = getApp();
            RequestUpdateUser requestUpdateUser = new RequestUpdateUser();
            requestUpdateUser.setName(currentUser.getName());
            requestUpdateUser.setLastName(currentUser.getLastName());
            String birthDate = currentUser.getBirthDate();
            // A null birth date is sent as null without calling DateUtils.
            requestUpdateUser.setBirthDate(birthDate != null ? DateUtils.toServerDate(birthDate) : null);
            requestUpdateUser.setEmail(currentUser.getEmail());
            requestUpdateUser.setCity(currentUser.getCity());
            requestUpdateUser.setNif(currentUser.getNif());
            Unit unit = Unit.INSTANCE;
            apiService.updateUser(application, requestUpdateUser, new ProgressObserver(null, 1, null) {
                @Override
                public void onApiError(int code, String message) {
                    Intrinsics.checkNotNullParameter(message, "message");
                    // On error only the progress closes; onProfileSaved does not fire and the
                    // stored name is unchanged.
                    super.onApiError(code, message);
                    ProfileViewModel.this.getShowProgress().invoke(false, false);
                }

                @Override
                public void handleData(Object obj) {
                    handleResponse((ResponseGlobal<Object>) obj);
                }

                public void handleResponse(ResponseGlobal response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    ProfileViewModel.this.getShowProgress().invoke(false, false);
                    // currentUser is the User captured when the request started, so the stored
                    // name is the one that was sent, even if userData changed in the meantime.
                    new ApiService().setUserName(ProfileViewModel.this.getApp(), currentUser.getName());
                    ProfileViewModel.this.getOnProfileSaved().invoke();
                }
            }, "v1", App.Companion.getServiceConfig());
        } else {
            getShowProgress().invoke(false, false);
        }
    }

    /**
     * The error path only closes progress, and hasPin keeps its previous value.
     */
    public final void savePin(PinRequest pinRequest) {
        Intrinsics.checkNotNullParameter(pinRequest, "pinRequest");
        getShowProgress().invoke(true, true);
        new ApiService().savePinCode(getApp(), pinRequest, new ProgressObserver(null, 1, null) {
            @Override
            public void onApiError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, "message");
                ProfileViewModel.this.getShowProgress().invoke(false, false);
            }

            @Override
            public void handleData(Object obj) {
                handleResponse((ResponseGlobal<Object>) obj);
            }

            public void handleResponse(ResponseGlobal response) {
                Intrinsics.checkNotNullParameter(response, "response");
                ProfileViewModel.this.getShowProgress().invoke(false, false);
                new ApiService().setHasPin(ProfileViewModel.this.getApp(), true);
                // The stored flag and hasPin are both set; postValue delivers the new value to
                // observers on the main thread, whichever thread this handler runs on.
                ProfileViewModel.this.hasPin.postValue(true);
            }
        }, null, App.Companion.getServiceConfig());
    }
}
