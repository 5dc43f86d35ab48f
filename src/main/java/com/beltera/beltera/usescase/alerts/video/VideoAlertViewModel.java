/*
 * Holds nine LiveData values for the video alert screen, each created empty and exposed through a
 * getter so views can observe or update it. The Companion obtains instances from a
 * ViewModelProvider scoped to the given activity, so repeated calls from the same activity share
 * one instance and its state survives configuration changes.
 */
package com.beltera.beltera.usescase.alerts.video;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoAlertViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach the companion through this static form.
    public static VideoAlertViewModel create(AppCompatActivity activity) {
        return Companion.getInstance(activity);
    }
    /**
     * These fields are declared as raw MutableLiveData; the getters below expose them with element
     * types, and each holds no value (reads null) until something sets it.
     */
    private final MutableLiveData status = new MutableLiveData();
    private final MutableLiveData copiesCount = new MutableLiveData();
    private final MutableLiveData success = new MutableLiveData();
    private final MutableLiveData selected = new MutableLiveData();
    private final MutableLiveData validity = new MutableLiveData();
    private final MutableLiveData loading = new MutableLiveData();
    private final MutableLiveData result = new MutableLiveData();
    private final MutableLiveData message = new MutableLiveData();
    private final MutableLiveData errors = new MutableLiveData();

    public static final int MAX_ITEMS = 8;

    public final MutableLiveData<Integer> getStatus() {
        return this.status;
    }

    public final MutableLiveData<String> getCopiesCount() {
        return this.copiesCount;
    }

    public final MutableLiveData<Long> getSuccess() {
        return this.success;
    }

    public final MutableLiveData<Boolean> getSelected() {
        return this.selected;
    }

    public final MutableLiveData<String> getValidity() {
        return this.validity;
    }

    public final MutableLiveData<Long> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Boolean> getResult() {
        return this.result;
    }

    public final MutableLiveData<Boolean> getMessage() {
        return this.message;
    }

    /**
     * Unlike the other getters, this one returns the raw type, so callers get no element type
     * checking.
     */
    public final MutableLiveData getErrors() {
        return this.errors;
    }

    public static final class Companion {
        /**
         * The marker argument only selects this overload; it delegates to the private constructor,
         * which is how the static Companion field is built.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        public final VideoAlertViewModel getInstance(AppCompatActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // The provider returns the ViewModel already stored for this activity if there is one,
            // and otherwise creates one with the no-argument constructor.
            ViewModel vm = new ViewModelProvider(activity).get(VideoAlertViewModel.class);
            return (VideoAlertViewModel) vm;
        }
    }
}
