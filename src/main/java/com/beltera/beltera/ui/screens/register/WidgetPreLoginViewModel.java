package com.beltera.beltera.ui.screens.register;

import D9.h_2;
import D9.p_2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

/**
 * Holds a counter for the widget pre-login screen. It starts at 0 and is exposed as
 * MutableLiveData, so callers can change it.
 */
public final class WidgetPreLoginViewModel extends AndroidViewModel {
   public static final WidgetPreLoginViewModel.Factory FACTORY = new WidgetPreLoginViewModel.Factory((h_2)null);
   public static final int DEFAULT_SPACING = 8;
   private MutableLiveData counter;

   public WidgetPreLoginViewModel(Application app) {
      super(app);
      this.counter = new MutableLiveData(Integer.valueOf(0));
   }

   public final MutableLiveData getCounter() {
      return this.counter;
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(h_2 marker) {
         this();
      }

      /**
       * Returns the instance scoped to the given activity, so the counter survives configuration
       * changes of that activity.
       */
      public final WidgetPreLoginViewModel create(WidgetPreLoginActivity activity) {
         p_2.g(activity, "activity");
         return (WidgetPreLoginViewModel)(new ViewModelProvider(activity)).get(WidgetPreLoginViewModel.class);
      }
   }
}
