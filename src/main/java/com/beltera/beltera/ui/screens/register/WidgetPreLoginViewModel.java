/*
 * Holds a single integer counter for WidgetPreLoginActivity, starting at 0, along with a factory
 * that fetches the model scoped to that activity.
 */
package com.beltera.beltera.ui.screens.register;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

public final class WidgetPreLoginViewModel extends AndroidViewModel {
   public static final WidgetPreLoginViewModel.Factory FACTORY = new WidgetPreLoginViewModel.Factory((DefaultConstructorMarker)null);
   public static final int DEFAULT_SPACING = 8;
   private MutableLiveData<Integer> counter;

   public WidgetPreLoginViewModel(Application app) {
      super(app);
      // The holder is created with 0 already set, so an observer receives a value as soon as it
      // becomes active.
      this.counter = new MutableLiveData(Integer.valueOf(0));
   }

   public final MutableLiveData<Integer> getCounter() {
      return this.counter;
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * ViewModelProvider keyed on the activity returns the existing instance for as long as that
       * activity's ViewModelStore lives, including across configuration changes. It creates a new
       * one only on the first request.
       */
      public final WidgetPreLoginViewModel create(WidgetPreLoginActivity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         return (WidgetPreLoginViewModel)(new ViewModelProvider(activity)).get(WidgetPreLoginViewModel.class);
      }
   }
}
