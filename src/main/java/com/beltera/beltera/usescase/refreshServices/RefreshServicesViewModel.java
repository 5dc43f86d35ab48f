package com.beltera.beltera.usescase.refreshServices;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.u_2;

public final class RefreshServicesViewModel extends ViewModel {

    public static final Companion Companion = new Companion();

    private u_2 status = new u_2();

    public final u_2 getStatus() {
        return status;
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Scoped to the given activity, so repeated calls from the same activity return one shared
         * instance and one status holder.
         */
        public final RefreshServicesViewModel obtain(RefreshServicesActivity activity) {
            Intrinsics.g(activity, "activity");
            return (RefreshServicesViewModel) new ViewModelProvider(activity)
                    .get(RefreshServicesViewModel.class);
        }
    }
}
