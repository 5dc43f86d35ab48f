/*
 * Holds main-screen state as MutableLiveData fields plus two callbacks the screen can install, a
 * zero-argument action handler and a two-argument navigator. Companion.create returns the instance
 * stored in a ViewModelProvider scoped to the given MainActivity, so repeated calls within that
 * scope share one object.
 */
package com.beltera.beltera.usescase.main;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;

public final class MainViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    // Stability marker of the class
    public static final int $stable = 8;
    /**
     * Public and unset until setActionHandler runs; reading it earlier gives null, since no
     * checking getter guards it here.
     */
    public Function0 actionHandler;
    public Function2 navigator;
    /**
     * Created without an initial value, so getValue returns null until something sets or posts
     * one; the same holds for each LiveData field in this class.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    // Test-alert counter shown by the progress bar of activity_main.
    private MutableLiveData<Integer> progress = new MutableLiveData<>();
    // Whether the tab bar shows; FragmentNavigator sets it for the tab screens.
    private MutableLiveData<Boolean> tabVisible = new MutableLiveData<>();
    /**
     * Raw MutableLiveData, so readers must cast whatever value they take from items, navigation or
     * message.
     */
    private MutableLiveData items = new MutableLiveData();
    private MutableLiveData navigation = new MutableLiveData();
    private MutableLiveData message = new MutableLiveData();
    private MutableLiveData selection = new MutableLiveData();
    private MutableLiveData status = new MutableLiveData();

    public final MutableLiveData getItems() {
        return this.items;
    }

    /**
     * Throws on null, so once set the navigator stays non-null.
     */
    public final void setNavigator(Function2 function2) {
        Intrinsics.checkNotNullParameter(function2, "<set-?>");

        this.navigator = function2;
    }

    public final MutableLiveData getNavigation() {
        return this.navigation;
    }

    public final void setActionHandler(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");

        this.actionHandler = function0;
    }

    public final MutableLiveData getMessage() {
        return this.message;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableLiveData<Integer> getProgress() {
        return this.progress;
    }

    public final MutableLiveData<Boolean> isTabVisible() {
        return this.tabVisible;
    }

    public static final class Companion {
private Companion() {
        }

/**
 * Throws if the activity is null; otherwise returns the instance stored for this activity scope,
 * creating it on first call.
 */
public final MainViewModel create(MainActivity mainActivity) {
            Intrinsics.checkNotNullParameter(mainActivity, "activity");
            return (MainViewModel) new ViewModelProvider(mainActivity).get(MainViewModel.class);
        }

/**
 * Only used to build the static Companion instance; it delegates to the private constructor.
 */
public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The application is passed to BaseViewModel first and only then checked, with the check
     * throwing on null.
     */
    public MainViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
    }
}
