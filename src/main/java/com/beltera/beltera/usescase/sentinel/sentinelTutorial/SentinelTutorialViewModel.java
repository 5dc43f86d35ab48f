/*
 * Keeps the tutorial's current page index and two no-argument callbacks that the activity fills
 * with references to its nextPage and prevPage. Companion.obtain returns the instance scoped to
 * the given activity through ViewModelProvider. The Application argument is passed on to
 * BaseViewModel.
 */
package com.beltera.beltera.usescase.sentinel.sentinelTutorial;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import app.ui.BaseActivity;

import base.BaseViewModel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

 public final class SentinelTutorialViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion();

    /**
     * Starts at 0 so observers see the first page before any page change. The activity's page
     * callback keeps it matched to the pager.
     */
    private MutableLiveData<Integer> currentPage = new MutableLiveData(0);
    /**
     * Both stay null until their setters run; the activity's setupViews sets them right after
     * obtaining this view model.
     */
    public Function0 onNext;
    public Function0 onPrev;

     public SentinelTutorialViewModel(Application application) {
         super(application);
     }

     public final MutableLiveData<Integer> getCurrentPage() {
         return this.currentPage;
     }

     public final void setOnNext(Function0 onNext) {
         Intrinsics.checkNotNullParameter(onNext, "<set-?>");
         this.onNext = onNext;
     }

     public final void setOnPrev(Function0 onPrev) {
         Intrinsics.checkNotNullParameter(onPrev, "<set-?>");
         this.onPrev = onPrev;
     }

     public static final class Companion {
        private Companion(){}

         public final SentinelTutorialViewModel obtain(BaseActivity baseActivity) {
             // A null activity throws before the provider lookup.
             Intrinsics.checkNotNullParameter(baseActivity, "activity");
             return (SentinelTutorialViewModel) new ViewModelProvider(baseActivity).get(SentinelTutorialViewModel.class);
     }
}
}
