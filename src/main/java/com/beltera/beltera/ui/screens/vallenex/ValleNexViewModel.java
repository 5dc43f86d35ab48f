package com.beltera.beltera.ui.screens.vallenex;

import D9.h_2;
import D9.p_2;

import base.BaseViewModel;

import app.service.ApiService;

import R.e1_2;
import R.n0_2;

import app.vallenex.sos.InfoAction;

import app.network.ProgressObserver;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.beltera.beltera.App;
import com.beltera.domain.model.response.ResponseGlobal;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Holds the night alarm screen state. The alarm flags are read from ApiService once, at
 * construction, and the elapsed timer starts at the same moment.
 */
public final class ValleNexViewModel extends BaseViewModel {
   public static final ValleNexViewModel.Factory FACTORY = new ValleNexViewModel.Factory((h_2)null);
   public static final int DEFAULT_SPACING = 8;
   private n0_2 selectedButton;
   private n0_2 alarmEnabled;
   private n0_2 snoozeEnabled;
   private n0_2 vibrationEnabled;
   private n0_2 alarmSet;
   private long startTimeMillis;
   public C9.a_2 onStopCallback;

   public ValleNexViewModel(Application app) {
      super(app);
      // This runs after super(app) because isAlarmOff and isAlarmSet below read through
      // getContext(). Snooze and vibration always start false and are not read from the service.
      this.selectedButton = e1_2.f(InfoAction.BUTTON_SOS, null, 2, null);
      this.alarmEnabled = e1_2.f(this.isAlarmOff(), null, 2, null);
      Boolean disabled = Boolean.FALSE;
      this.snoozeEnabled = e1_2.f(disabled, null, 2, null);
      this.vibrationEnabled = e1_2.f(disabled, null, 2, null);
      this.alarmSet = e1_2.f(this.isAlarmSet(), null, 2, null);
      // getElapsedCalendar measures from here, so it counts from when the ViewModel was created,
      // not from when the screen was last shown.
      this.startTimeMillis = System.currentTimeMillis();
      this.fetchStatus();
   }

   /**
    * Nothing waits on this call. Its callback ignores the response, and nothing here updates the
    * flags from it.
    */
   private final void fetchStatus() {
      ApiService apiService = new ApiService();
      Context context = this.getAppContext();
      ProgressObserver callback = new ValleNexViewModel.StatusCallback();
      // 4 marks the defaulted parameter of the request
      ApiService.fetchStatus$default(apiService, context, callback, null, App.Companion.getServiceConfig(), 4, null);
   }

   public final void dismissAlarm() {
      ApiService apiService = new ApiService();
      Context context = this.getContext();
      apiService.dismissValleNex(context);
   }

   public final boolean isAlarmSet() {
      ApiService apiService = new ApiService();
      return apiService.isValleNexSet(this.getContext());
   }

   /**
    * Returns the time since construction as a UTC calendar so its fields read as a duration. For
    * example, 5,400,000 ms gives 01:30:00 on 1 January 1970. Past 24 hours the hour wraps and the
    * day field advances. A clock set backwards gives a date before 1970.
    */
   public final Calendar getElapsedCalendar() {
      Calendar calendar = Calendar.getInstance();
      long now = System.currentTimeMillis();
      calendar.setTimeInMillis(now - this.startTimeMillis);
      // Setting the zone after setTimeInMillis keeps the instant and only changes how the fields
      // are computed.
      TimeZone utc = TimeZone.getTimeZone("UTC");
      calendar.setTimeZone(utc);
      p_2.d(calendar);
      return calendar;
   }

   public final n0_2 getSelectedButton() {
      return this.selectedButton;
   }

   public final n0_2 getSnoozeEnabled() {
      return this.snoozeEnabled;
   }

   public final n0_2 getAlarmEnabled() {
      return this.alarmEnabled;
   }

   public final n0_2 getVibrationEnabled() {
      return this.vibrationEnabled;
   }

   public final n0_2 getAlarmSet() {
      return this.alarmSet;
   }

   public final void setAlarmOn(boolean enabled) {
      ApiService apiService = new ApiService();
      apiService.setValleNexOn(this.getContext(), enabled);
   }

   public final boolean isAlarmOff() {
      ApiService apiService = new ApiService();
      boolean alarmOn = apiService.isValleNexOn(this.getContext());
      return !alarmOn;
   }

   public final void setOnStopCallback(C9.a_2 callback) {
      p_2.g(callback, "<set-?>");
      this.onStopCallback = callback;
   }

   public static final class StatusCallback extends ProgressObserver {
      StatusCallback() {
         super(null, 1, null);
      }

      @Override
      public void onResponse(Object response) {
         this.handleResponse((ResponseGlobal)response);
      }

      // The status response is not used.
      public void handleResponse(ResponseGlobal response) {
         p_2.g(response, "response");
      }
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(h_2 marker) {
         this();
      }

      /**
       * Returns the instance scoped to this activity, so repeated calls and configuration-change
       * recreations share one ViewModel and one start time.
       */
      public final ValleNexViewModel create(ValleNexActivity activity) {
         p_2.g(activity, "activity");
         return (ValleNexViewModel)(new ViewModelProvider(activity)).get(ValleNexViewModel.class);
      }
   }
}
