/*
 * Holds an Integer status LiveData for the refresh-services screen. forActivity and
 * Companion.obtain both fetch the instance from a ViewModelProvider scoped to the given activity,
 * so repeated calls from the same activity get the same view model.
 */
package com.beltera.beltera.usescase.refreshServices;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

public final class RefreshServicesViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    /**
     * A MutableLiveData created without a value, so observers get nothing until status is first
     * set.
     */
    private MutableLiveData<Integer> status = new MutableLiveData<>();

    public final MutableLiveData<Integer> getStatus() {
        return status;
    }

    // Kotlin callers reach the companion's obtain through this static form.
    public static RefreshServicesViewModel forActivity(RefreshServicesActivity activity) {
        return Companion.obtain(activity);
    }

    public static final class Companion {

        private Companion() {}

        public final RefreshServicesViewModel obtain(RefreshServicesActivity activity) {
            // A null activity throws here, before any provider is built.
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (RefreshServicesViewModel) new ViewModelProvider(activity)
                    .get(RefreshServicesViewModel.class);
        }
    }
}
