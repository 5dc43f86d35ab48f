/*
 * Keeps the state of the ValleNex alarm screens as Compose MutableState values and saves the alarm
 * and audio settings through ApiService. Construction reads the stored audio default, alarm-on
 * flag and alarm-set flag into state. It also records a start time for getElapsedCalendar and
 * sends one status request whose reply is ignored. The getters return the live state objects, so
 * screens read and write them directly. setAlarmOn, saveAudioEnabled and dismissAlarm only write
 * through ApiService and leave the matching state untouched.
 */
package com.beltera.beltera.ui.screens.vallenex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import base.BaseViewModel;

import app.service.ApiService;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import app.vallenex.sos.InfoAction;

import app.network.ProgressObserver;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.beltera.beltera.App;
import com.beltera.domain.model.response.ResponseGlobal;

import java.util.Calendar;
import java.util.TimeZone;

public final class ValleNexViewModel extends BaseViewModel {
   public static final ValleNexViewModel.Factory FACTORY = new ValleNexViewModel.Factory((DefaultConstructorMarker)null);
   public static final int DEFAULT_SPACING = 8;
   private MutableState<InfoAction> selectedButton;
   private MutableState<Boolean> alarmEnabled;
   private MutableState<Boolean> snoozeEnabled;
   private MutableState<Boolean> vibrationEnabled;
   private MutableState<Boolean> alarmSet;
   // Flags of the SOS screen's switch and sheets (app/vallenex/sos); the audio switch starts from
   // the stored value that saveAudioEnabled writes.
   private final MutableState<Boolean> audioEnabled = SnapshotStateKt.mutableStateOf(new ApiService().getAudioDefault(getContext()), SnapshotStateKt.structuralEqualityPolicy());
   private final MutableState<Boolean> showVoiceSheet = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
   private final MutableState<Boolean> showFirstTimeSheet = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
   private final MutableState<Boolean> showLastTimeSheet = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
   private final MutableState<Boolean> alreadyNotified = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Set once at construction, and getElapsedCalendar measures from it.
    */
   private long startTimeMillis;
   /**
    * Public and null until setOnStopCallback assigns it; the setter rejects null.
    */
   public Function0 onStopCallback;

   public ValleNexViewModel(Application app) {
      super(app);
      // The selected button always starts at BUTTON_SOS for a new model.
      this.selectedButton = SnapshotStateKt.mutableStateOf(InfoAction.BUTTON_SOS, SnapshotStateKt.structuralEqualityPolicy());
      // isAlarmOff negates the stored on flag, so negating it again starts alarmEnabled at
      // isValleNexOn's value. Snooze and vibration always start false.
      this.alarmEnabled = SnapshotStateKt.mutableStateOf(!this.isAlarmOff(), SnapshotStateKt.structuralEqualityPolicy());
      Boolean disabled = Boolean.FALSE;
      this.snoozeEnabled = SnapshotStateKt.mutableStateOf(disabled, SnapshotStateKt.structuralEqualityPolicy());
      this.vibrationEnabled = SnapshotStateKt.mutableStateOf(disabled, SnapshotStateKt.structuralEqualityPolicy());
      // alarmSet is read from storage once, here. No method in this class refreshes it later.
      this.alarmSet = SnapshotStateKt.mutableStateOf(this.isAlarmSet(), SnapshotStateKt.structuralEqualityPolicy());
      this.startTimeMillis = System.currentTimeMillis();
      // The status request is sent on each construction. Factory.create reuses the instance within
      // an activity's scope, so the request goes out once per scope.
      this.fetchStatus();
   }

   private final void fetchStatus() {
      ApiService apiService = new ApiService();
      Context context = this.getAppContext();
      ProgressObserver callback = new ValleNexViewModel.StatusCallback();
      // The request's version parameter takes its default, "v2"
      apiService.fetchStatus(context, callback, "v2", App.Companion.getServiceConfig());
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
    * Stores the time elapsed since construction as an epoch offset, then switches the calendar to
    * UTC so its time fields read as the duration. For example, 3,723,000 ms elapsed gives
    * HOUR_OF_DAY 1, MINUTE 2 and SECOND 3. Beyond 24 hours the hour wraps back and the day field
    * advances instead.
    */
   public final Calendar getElapsedCalendar() {
      Calendar calendar = Calendar.getInstance();
      long now = System.currentTimeMillis();
      calendar.setTimeInMillis(now - this.startTimeMillis);
      TimeZone utc = TimeZone.getTimeZone("UTC");
      calendar.setTimeZone(utc);
      Intrinsics.checkNotNull(calendar);
      return calendar;
   }

   public final MutableState<InfoAction> getSelectedButton() {
      return this.selectedButton;
   }



   public final MutableState<Boolean> getAudioEnabled() {
      return this.audioEnabled;
   }

   /**
    * Writes only the stored default. audioEnabled keeps its current value until the caller sets
    * it.
    */
   public final void saveAudioEnabled(boolean enabled) {
      new ApiService().setAudioDefault(this.getContext(), enabled);
   }

   public final MutableState<Boolean> getShowVoiceSheet() {
      return this.showVoiceSheet;
   }

   public final MutableState<Boolean> getShowFirstTimeSheet() {
      return this.showFirstTimeSheet;
   }

   public final MutableState<Boolean> getShowLastTimeSheet() {
      return this.showLastTimeSheet;
   }

   public final MutableState<Boolean> getAlreadyNotified() {
      return this.alreadyNotified;
   }

   public final MutableState<Boolean> getSnoozeEnabled() {
      return this.snoozeEnabled;
   }

   public final MutableState<Boolean> getAlarmEnabled() {
      return this.alarmEnabled;
   }

   public final MutableState<Boolean> getVibrationEnabled() {
      return this.vibrationEnabled;
   }

   public final MutableState<Boolean> getAlarmSet() {
      return this.alarmSet;
   }

   /**
    * Saves the alarm-on flag without updating alarmEnabled or alarmSet.
    */
   public final void setAlarmOn(boolean enabled) {
      ApiService apiService = new ApiService();
      apiService.setValleNexOn(this.getContext(), enabled);
   }

   /**
    * Reads storage on every call. The constructor calls it before alarmEnabled exists, which works
    * because it uses only ApiService and the context.
    */
   public final boolean isAlarmOff() {
      ApiService apiService = new ApiService();
      boolean alarmOn = apiService.isValleNexOn(this.getContext());
      return !alarmOn;
   }

   public final void setOnStopCallback(Function0 callback) {
      Intrinsics.checkNotNullParameter(callback, "<set-?>");
      this.onStopCallback = callback;
   }

   /**
    * handleData casts each result to ResponseGlobal, so a result of another type throws
    * ClassCastException before handleResponse runs.
    */
   public static final class StatusCallback extends ProgressObserver<Object> {
      StatusCallback() {
         super(null, 1, null);
      }

      @Override
      public void handleData(Object response) {
         this.handleResponse((ResponseGlobal)response);
      }

      // The status response is not used.
      public void handleResponse(ResponseGlobal response) {
         Intrinsics.checkNotNullParameter(response, "response");
      }
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Returns the instance scoped to the activity and creates it on the first request only, so
       * the constructor's storage reads and status request run once per scope rather than once per
       * call.
       */
      public final ValleNexViewModel create(ValleNexActivity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         return (ValleNexViewModel)(new ViewModelProvider(activity)).get(ValleNexViewModel.class);
      }
   }
}
