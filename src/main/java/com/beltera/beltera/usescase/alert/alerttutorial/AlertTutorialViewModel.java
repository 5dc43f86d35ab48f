/*
 * Holds the alert tutorial's shared state: the current page as LiveData and two no-argument
 * callbacks for paging. The page starts at 0 and is updated by the activity's page listener. The
 * activity installs onNext and onPrev right after obtaining this instance.
 */
package com.beltera.beltera.usescase.alert.alerttutorial;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseActivity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

public final class AlertTutorialViewModel extends BaseViewModel {

    public static final Companion INSTANCE = new Companion(null);
    public static final int pageCount = 8;
    private MutableLiveData page;
    /**
     * Null until setOnNext or setOnPrev is called; no getter checks them.
     */
    public Function0 onNext;

    public Function0 onPrev;


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the instance scoped to the given activity, creating it on first use and
         * returning the same one afterwards.
         */
        public final AlertTutorialViewModel obtain(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (AlertTutorialViewModel) new ViewModelProvider(activity).get(AlertTutorialViewModel.class);
        }
    }

    public AlertTutorialViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // Starts at 0 to match the pager's first page, before any selection is reported.
        this.page = new MutableLiveData(0);
    }

    public final MutableLiveData getPage() {
        return this.page;
    }

    public final void setOnNext(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onNext = listener;
    }

    public final void setOnPrev(Function0 listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onPrev = listener;
    }
}
