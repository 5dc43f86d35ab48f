/*
 * Shared state for the SOS tutorial pager: a LiveData page index that starts at 0, plus next and
 * previous callbacks. SosTutorialActivity obtains it through Companion.of and installs
 * NextPageAction and PrevPageAction with the setters. It then hands the view model to the layout
 * binding and writes each selected page position into pageIndex.
 */
package com.beltera.beltera.usescase.alerts.startingalert.alerttutorial;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.ui.BaseActivity;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class AlertTutorialViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion();

    /**
     * Seeded with 0 so the first page has a value before any page-change callback fires.
     */
    private MutableLiveData pageIndex = new MutableLiveData(Integer.valueOf(0));

    public AlertTutorialViewModel(@NotNull Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final AlertTutorialViewModel of(@NotNull BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A ViewModelProvider keyed on the activity returns the same instance for that
            // activity's lifetime, including across configuration changes.
            return (AlertTutorialViewModel) new ViewModelProvider(activity).get(AlertTutorialViewModel.class);
        }
    }

    public Function0 onNext;

    public final void setOnNext(@NotNull Function0 onNext) {
        Intrinsics.checkNotNullParameter(onNext, "<set-?>");
        this.onNext = onNext;
    }

    public Function0 onPrev;

    public final void setOnPrev(@NotNull Function0 onPrev) {
        Intrinsics.checkNotNullParameter(onPrev, "<set-?>");
        this.onPrev = onPrev;
    }

    @NotNull
    public final MutableLiveData getPageIndex() {
        return this.pageIndex;
    }
}
