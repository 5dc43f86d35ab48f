/*
 * Holds the tutorial's shared state: the current page index as LiveData starting at 0, and two
 * zero-argument callbacks the activity installs for moving forward and back. Companion.create
 * fetches the instance from an activity-scoped ViewModelProvider, and the getter for each callback
 * throws until its setter has run.
 */
package com.beltera.beltera.usescase.loginregister.logintutorial;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.BaseActivity;

import base.BaseViewModel;

public final class LoginTutorialViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    // Stability marker of the class
    public static final int $stable = 8;
    public Function0 nextPageAction;
    public Function0 prevPageAction;
    /**
     * Starts at 0 so observers see the first page before any page change; the activity's page
     * callback writes every later index.
     */
    private MutableLiveData pageIndex = new MutableLiveData(Integer.valueOf(0));

    public final MutableLiveData getPageIndex() {
        return this.pageIndex;
    }

    public static final class Companion {
private Companion() {
        }

/**
 * Throws if the activity is null; otherwise returns the stored instance for this activity scope,
 * creating one on first call, so repeated calls share state.
 */
public final LoginTutorialViewModel create(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            return (LoginTutorialViewModel) new ViewModelProvider(activity).get(LoginTutorialViewModel.class);
        }

public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LoginTutorialViewModel(Application application) {
        super(application);

        Intrinsics.checkNotNullParameter(application, "app");
    }

    /**
     * Throws UninitializedPropertyAccessException when setPrevPage has not run yet, so the return
     * of null is never reached.
     */
    public final Function0 getPrevPage() {
        Function0 function0 = this.prevPageAction;

        if (function0 != null) {
            return function0;
        }

        Intrinsics.throwUninitializedPropertyAccessException("prevPage");
        return null;
    }

    public final void setPrevPage(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");

        this.prevPageAction = function0;
    }

    /**
     * Same rule as getPrevPage, guarded by setNextPage.
     */
    public final Function0 getNextPage() {
        Function0 function0 = this.nextPageAction;

        if (function0 != null) {
            return function0;
        }

        Intrinsics.throwUninitializedPropertyAccessException("nextPage");
        return null;
    }

    public final void setNextPage(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");

        this.nextPageAction = function0;
    }
}
