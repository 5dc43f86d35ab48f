/*
 * Backs the home screen. loadHome fetches the home data and passes the answer to handleHomeData
 * and then to updateNotificationFlags; these may open a running alert, sentinel, preventive-alert
 * or alarm screen, store account and running-state values through ApiService, rebuild the home
 * cards and the sorted AlertItem list, and post the raw lists and flags to LiveData. Screen
 * changes and progress display go through Function fields that the host fragment sets, and their
 * getters throw while a field is unset. Card and alert-list edits run through runOnMainThread, and
 * one second after each load a main-thread check picks the state the widgets are told to show.
 */
package home2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.ProgressObserver;
import app.service.ApiService;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.DateUtils;
import adapters.StringCache;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;

import com.beltera.domain.model.data.DataHome;
import com.beltera.domain.model.dto.Alert;
import com.beltera.domain.model.dto.User;
import com.beltera.domain.model.dto.UserSettings;
import com.beltera.domain.model.response.ResponseGlobal;
import com.beltera.beltera.App;
import com.beltera.beltera.usescase.widget.ResizableWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import alerts.AlertItem;

public final class HomeViewModel extends BaseViewModel
{
   public static final Factory FACTORY = new Factory(null);
   public static final int $stable = 8;
   /**
    * The host must set every callback that loadHome, handleHomeData, checkRunningServices or a
    * card action reaches before that code runs; otherwise the getter throws.
    */
   public Function0 goToStartAlarm;
   public Function0 goToHomeAlarm;
   public Function0 goToSentinelRunning;
   public Function0 goToPrevAlertRunning;
   public Function2 showProgress;
   public Function0 goToTrustedPhones;
   public Function1 goToAlertRunning;
   public Function0 goToMenu;
   public Function0 checkPermissionsOnInit;
   public Function0 goToAlarmStart;
   public Function0 goToAlarmEnd;
   public Function0 goToWidgetOpen;
   public Function0 goToInitSentinel;
   public Function1 goToSentinelConfig;
   public Function2 progressLoading;
   public Function1 startAlert;
   public Function0 startPrevAlert;
   public Function0 goToSentinelFirst;
   public Function0 goToAlarmConfig;
   /**
    * Set by loadUser from the constructor and passed to each settings update made by
    * setStartAlertButton.
    */
   public ProgressObserver observer;
   public Function2 setNameAsContact;
   /**
    * Optional hook invoked after each card request; every call site checks it for null first.
    */
   private Function0 onNotificationShown;
   public Function0 goToImportantTasks;
   public Function0 goToPreWidget;
   /**
    * Holds the AlertItem list. addAlert and clearAlerts replace it with a new list through
    * setValue on the main thread, so observers see each change.
    */
   private MutableLiveData alertsState;
   private MutableLiveData userLoaded;
   private MutableLiveData pendingTasks;
   private MutableLiveData alarmActive;
   private MutableLiveData sentinelList;
   private MutableLiveData allConfirmed;
   private MutableLiveData preventiveState;
   /**
    * Posted TRUE only after updateSentinelNotifications has handled a non-empty sentinel list.
    */
   private MutableLiveData readyFlag;
   private MutableLiveData startSelected;
   /**
    * hasSentinels is TRUE when some sentinel belongs to another user, and hasPreventive is TRUE
    * when the user's own sentinel is in the list; updateSentinelNotifications sets both.
    */
   private MutableLiveData hasSentinels;
   private MutableLiveData hasPreventive;
   private MutableLiveData sentinelsList;
   private MutableLiveData preventiveAlertsList;
   private MutableLiveData alertsList;
   private MutableLiveData selectedAlertId;
   private MutableLiveData alertRunning;
   private MutableLiveData userName;
   private MutableLiveData premiumState;
   /**
    * Whether the first entry of the last non-empty alert list was the user's own alert; the widget
    * check reads it first to choose the highest-priority state.
    */
   private MutableLiveData isOwnAlertFirst;
   private MutableLiveData hasLocalNotifications;
   private MutableLiveData notificationVisible;
   private MutableLiveData trustedPhones;
   private MutableLiveData alarmEnabled;
   /**
    * A mutable CardItem list that this class sets only in the constructor and afterwards edits in
    * place; addHomeNotification signals each edit by setting alarmEnabled to TRUE.
    */
   private MutableLiveData homeNotifications;
   /**
    * Starts TRUE and is recomputed by updatePendingTasks; getIsLoading exposes it read-only.
    */
   private final MutableLiveData isLoading;

   public HomeViewModel(Application app) {
      super(app);
      this.alertsState = new MutableLiveData();
      this.userLoaded = new MutableLiveData();
      this.pendingTasks = new MutableLiveData();
      this.alarmActive = new MutableLiveData();
      this.sentinelList = new MutableLiveData();
      this.allConfirmed = new MutableLiveData();
      this.preventiveState = new MutableLiveData();
      this.readyFlag = new MutableLiveData();
      this.startSelected = new MutableLiveData();
      this.hasSentinels = new MutableLiveData();
      this.hasPreventive = new MutableLiveData();
      this.sentinelsList = new MutableLiveData();
      this.preventiveAlertsList = new MutableLiveData();
      this.alertsList = new MutableLiveData();
      this.selectedAlertId = new MutableLiveData();
      this.alertRunning = new MutableLiveData();
      this.userName = new MutableLiveData();
      this.premiumState = new MutableLiveData();
      this.isOwnAlertFirst = new MutableLiveData();
      this.hasLocalNotifications = new MutableLiveData();
      this.notificationVisible = new MutableLiveData();
      this.trustedPhones = new MutableLiveData();
      this.alarmEnabled = new MutableLiveData();
      this.homeNotifications = new MutableLiveData();
      this.isLoading = new MutableLiveData(Boolean.TRUE);
      // Both lists start empty and non-null, because handleHomeData clears homeNotifications
      // without a null check and the card and alert helpers read them before adding.
      this.alertsState.setValue(new ArrayList());
      this.homeNotifications.setValue(new ArrayList());
      this.loadUser();
      ApiService apiService = new ApiService();
      Context ctx = app.getApplicationContext();
      // Set once from ApiService.getHideChat; nothing else in this class updates it.
      this.trustedPhones.setValue(apiService.getHideChat(ctx));
   }

   /**
    * Rebuilds alertsState from one home answer. Entries owned by the user are skipped. Every other
    * entry becomes an AlertItem whose id is the string form of its numeric id, with a null name
    * replaced by "Usuario" and a null phone by an empty string. addAlert drops duplicate ids
    * across kinds, so an alert and a sentinel that both have id 7 yield a single item "7", the one
    * added first.
    */
   private final void addAlertItems(ArrayList alerts, ArrayList sentinels, ArrayList prevAlerts) {
      // Empties the list first; each item below is then added and re-sorted one at a time.
      this.clearAlerts();
      if (alerts != null) {
         ArrayList others = new ArrayList();
         for (Object element : alerts) {
            if (!((Alert) element).isMyOwnAlert()) {
               others.add(element);
            }
         }

         for (Object element : others) {
            Alert alert = (Alert) element;
            String name = alert.getName();
            if (name == null) {
               name = "Usuario";
            }

            String phone = alert.getPhone();
            if (phone == null) {
               phone = "";
            }

            this.addAlert(new AlertItem(String.valueOf(alert.getId()), name, AlertItem.AlertKind.ALERT, phone, DateUtils.parseTimestamp(alert.getCreatedAt())));
         }
      }

      if (sentinels != null) {
         ArrayList others = new ArrayList();
         for (Object element : sentinels) {
            if (!((Alert) element).isMyOwnAlert()) {
               others.add(element);
            }
         }

         for (Object element : others) {
            Alert alert = (Alert) element;
            String name = alert.getName();
            if (name == null) {
               name = "Usuario";
            }

            String phone = alert.getPhone();
            if (phone == null) {
               phone = "";
            }

            this.addAlert(new AlertItem(String.valueOf(alert.getId()), name, AlertItem.AlertKind.SENTINEL, phone, DateUtils.parseTimestamp(alert.getCreatedAt())));
         }
      }

      if (prevAlerts != null) {
         ArrayList others = new ArrayList();
         for (Object element : prevAlerts) {
            if (!((Alert) element).isMyOwnAlert()) {
               others.add(element);
            }
         }

         for (Object element : others) {
            Alert alert = (Alert) element;
            String name = alert.getName();
            if (name == null) {
               name = "Usuario";
            }

            String phone = alert.getPhone();
            if (phone == null) {
               phone = "";
            }

            this.addAlert(new AlertItem(String.valueOf(alert.getId()), name, AlertItem.AlertKind.PREVALERT, phone, DateUtils.parseTimestamp(alert.getCreatedAt())));
         }
      }

   }

   /**
    * Records three running states in ApiService. An alert runs when any entry in alerts is the
    * user's own, and a sentinel runs when any sentinel entry is the user's own. A preventive alert
    * runs whenever the preventive list is non-empty, whoever owns its entries. A null or empty
    * list gives false in each case. loadHome's observer calls this after handleHomeData, so its
    * setAlertRunning value replaces the one showAlertNotification may have written for the same
    * answer.
    */
   private final void updateNotificationFlags(DataHome data) {
      ApiService api = new ApiService();
      Application application = this.getApplication();
      boolean alertRunningFlag = false;
      ArrayList alerts = data.getAlerts();
      if (alerts != null && !alerts.isEmpty()) {
         for (Object element : alerts) {
            if (((Alert) element).isMyOwnAlert()) {
               alertRunningFlag = true;
               break;
            }
         }
      }

      api.setAlertRunning(application, alertRunningFlag);
      ApiService prevApi = new ApiService();
      Application prevApplication = this.getApplication();
      ArrayList preventiveAlerts = data.getPreventiveAlerts();
      prevApi.setPrevAlertRunning(prevApplication, !(preventiveAlerts == null || preventiveAlerts.isEmpty()));
      ApiService sentinelApi = new ApiService();
      Application sentinelApplication = this.getApplication();
      boolean sentinelRunningFlag = false;
      ArrayList sentinels = data.getCentinelas();
      if (sentinels != null && !sentinels.isEmpty()) {
         for (Object element : sentinels) {
            if (((Alert) element).isMyOwnAlert()) {
               sentinelRunningFlag = true;
               break;
            }
         }
      }

      sentinelApi.setSentinelRunning(sentinelApplication, sentinelRunningFlag);
   }

   /**
    * Turns the alert list into selection state and at most one SOS card. A non-empty list sets
    * startSelected and records whether its first entry is the user's own. If it is, that alert's
    * id is selected and the alert is marked running. Otherwise the first entry belongs to someone
    * else: two or more such entries give the multiple-alert card, and exactly one gives a card
    * naming that user and the alert's date.
    */
   private final void showAlertNotification(ArrayList alerts) {
      if (alerts != null && !alerts.isEmpty()) {
         this.startSelected.postValue(Boolean.TRUE);
         Alert firstAlert = (Alert) CollectionsKt.firstOrNull(alerts);
         boolean ownFirst = firstAlert != null && firstAlert.isMyOwnAlert();
         this.isOwnAlertFirst.postValue(firstAlert != null ? Boolean.valueOf(firstAlert.isMyOwnAlert()) : null);
         if (ownFirst) {
            Alert ownAlert = null;
            for (Object element : alerts) {
               if (((Alert) element).isMyOwnAlert()) {
                  ownAlert = (Alert) element;
                  break;
               }
            }

            if (ownAlert == null) {
               throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            this.selectedAlertId.postValue(String.valueOf(ownAlert.getId()));
            Log.d("ALERTRUNNING FALSE6", "FALSE");
            new ApiService().setAlertRunning(this.getApplication(), true);
         } else {
            // Counts entries owned by others; because the first entry is one of them on this path,
            // the count is at least 1.
            int counter = 0;
            for (Object element : alerts) {
               if (!((Alert) element).isMyOwnAlert()) {
                  ++counter;
               }
            }

            StringCache cache = StringCache.Companion.getInstance();
            // The multiple-alert title and text take no name or date, unlike the single-alert card
            // below.
            if (counter > 1) {
               Drawable circleNegro = ContextCompat.getDrawable(this.getContext(), 2131231187);
               String tit = cache.getTranslation(this.getContext().getString(2131951922));
               String txt = cache.getTranslation(this.getContext().getString(2131951921));
               String button = cache.getTranslation(this.getContext().getString(2131951933));
               int colorBoton = ContextCompat.getColor(this.getContext(), 2131099716);
               CardType type = CardType.SOS;
               int colorTexto = ContextCompat.getColor(this.getContext(), android.R.color.black);
               // The multiple-alert card opens the running-alert screen with TRUE; the
               // single-alert card below passes FALSE, the same value checkRunningServices passes
               // for the user's own alert.
               final class SosMultipleAction extends Lambda implements Function0 {
                  SosMultipleAction() {
                     super(0);
                  }

                  public final void execute() {
                     HomeViewModel.this.getGoToAlertRunningRes().invoke(Boolean.TRUE);
                  }

                  @Override
                  public Object invoke() {
                     this.execute();
                     return Unit.INSTANCE;
                  }
               }

               this.addHomeNotification(new CardItem(circleNegro, tit, txt, button, colorTexto, colorBoton, type, new SosMultipleAction(), false, 256, null));
               // Runs only when a card was requested.
               Function0 notificationShown = this.onNotificationShown;
               if (notificationShown != null) {
                  notificationShown.invoke();
               }
            } else if (counter == 1) {
               // Uses the same drawable as the multiple-alert card.
               Drawable circleAzul = ContextCompat.getDrawable(this.getContext(), 2131231187);
               String tit = cache.getTranslation(this.getContext().getString(2131951932));
               Alert otherAlert = null;
               for (Object element : alerts) {
                  if (!((Alert) element).isMyOwnAlert()) {
                     otherAlert = (Alert) element;
                     break;
                  }
               }

               if (otherAlert == null) {
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }

               // The title template is filled with the other user's name as stored, with no
               // default for null, and the text template below with the alert's creation date as
               // formatted by DateUtils.
               String str = String.format(tit, Arrays.copyOf(new Object[]{otherAlert.getName()}, 1));
               String txt = cache.getTranslation(this.getContext().getString(2131951934));
               Alert otherAlertForDate = null;
               for (Object element : alerts) {
                  if (!((Alert) element).isMyOwnAlert()) {
                     otherAlertForDate = (Alert) element;
                     break;
                  }
               }

               if (otherAlertForDate == null) {
                  throw new NoSuchElementException("Collection contains no element matching the predicate.");
               }

               String text = String.format(txt, Arrays.copyOf(new Object[]{DateUtils.formatDate(otherAlertForDate.getCreatedAt())}, 1));
               String button = cache.getTranslation(this.getContext().getString(2131951933));
               int colorBoton = ContextCompat.getColor(this.getContext(), 2131099716);
               CardType type = CardType.SOS;
               int colorTexto = ContextCompat.getColor(this.getContext(), android.R.color.black);
               final class SosSingleAction extends Lambda implements Function0 {
                  SosSingleAction() {
                     super(0);
                  }

                  public final void execute() {
                     HomeViewModel.this.getGoToAlertRunningRes().invoke(Boolean.FALSE);
                  }

                  @Override
                  public Object invoke() {
                     this.execute();
                     return Unit.INSTANCE;
                  }
               }

               this.addHomeNotification(new CardItem(circleAzul, str, text, button, colorTexto, colorBoton, type, new SosSingleAction(), false, 256, null));
               Function0 notificationShown = this.onNotificationShown;
               if (notificationShown != null) {
                  notificationShown.invoke();
               }
            }
         }
      } else {
         // A null or empty list clears the selection and marks no alert running; a user without
         // protectors is then sent to the trusted-phones screen while App is ready.
         Log.d("ALERTRUNNING FALSE3", "FALSE");
         new ApiService().setAlertRunning(this.getApplication(), false);
         this.selectedAlertId.postValue(null);
         this.startSelected.postValue(Boolean.FALSE);
         this.isOwnAlertFirst.postValue(Boolean.FALSE);
         if (!(new ApiService()).getHasProtectors(this.getContext())) {
            App.Companion companion = App.Companion;
            // The ready flag is cleared before the jump, so a later empty answer skips this jump
            // while the flag stays false.
            if (companion.isReady()) {
               companion.setReady(false);
               this.getGoToTrustedPhones().invoke();
            }
         }
      }

   }

   /**
    * Applies one home answer in a fixed order. The alarm id is stored before checkRunningServices,
    * which may already open another screen, but the method still runs to the end. Cards are
    * cleared before any card is requested, and alertsState is rebuilt after the alert and sentinel
    * cards. The raw lists are posted last, followed by the delayed widget check and the
    * permissions callback.
    */
   private final void handleHomeData(DataHome data) {
      this.hasLocalNotifications.postValue(data.getHasLocalNotifications());
      // The notification-visible flag is stored in ApiService and also posted for observers.
      new ApiService().setNotificationVisible(this.getApplication(), data.getUser().getNotificationVisible());
      this.notificationVisible.postValue(data.getUser().getNotificationVisible());
      ArrayList alerts = data.getAlerts();
      ArrayList sentinels = data.getCentinelas();
      ArrayList prevalerts = data.getPreventiveAlerts();
      Log.d("HOME HOME", "alerts: " + alerts + " - sentinels: " + sentinels + " - prevalerts: " + prevalerts);
      this.setAlarmId(data.getIdAlarm());
      this.checkRunningServices(alerts, sentinels, prevalerts);
      // Each load rebuilds the cards, so those of an earlier load go first (ended or changed
      // alerts and sentinels), and the list's observers are told.
      ((List) this.homeNotifications.getValue()).clear();
      // Set TRUE here as well as after each card edit, so observers of alarmEnabled also run after
      // the clear above.
      this.getAlarmEnabledState().setValue(Boolean.TRUE);
      this.showAlertNotification(alerts);
      this.userName.postValue(data.getUser().getName());
      ApiService api = new ApiService();
      Application application = this.getApplication();
      Boolean hasPin = data.getUser().getHasPin();
      // A missing PIN flag counts as no PIN.
      api.setHasPin(application, hasPin != null ? hasPin.booleanValue() : false);
      // Passes the raw alert and sentinel lists, the user's own entries included.
      this.getSetNameAsContact().invoke(alerts, sentinels);
      data.getUser().setNumberOfTouches(data.getUser().getNumberOfTouches());
      (new ApiService()).applyUserSettings(this.getApplication(), data.getUser());
      (new ApiService()).setMyPremium(this.getApplication(), data.getUser().getPremium());
      (new ApiService()).setMyPremiumForLife(this.getApplication(), data.getUser().getPremiumForLife());
      // Sends the server's start-button value back as a settings update; the answer reaches the
      // loadUser observer, which posts userLoaded TRUE.
      this.setStartAlertButton(data.getUser().getStartAlertButton());
      // Sentinel cards are requested after the alert card and before the setup card; display order
      // still comes from NotificationComparator.
      this.updateSentinelNotifications(sentinels);
      this.addAlertItems(alerts, sentinels, prevalerts);
      // The setup card is CardType.SENTINEL, the same type as the sentinel cards, and
      // addHomeNotification keeps one card per type, so it can't appear alongside a sentinel card
      // from this load.
      if (AlertContextKt.needsSetup(this.getContext())) {
         StringCache cache = StringCache.Companion.getInstance();
         Drawable circleAzul = ContextCompat.getDrawable(this.getContext(), 2131231187);
         String tit = cache.getTranslation(this.getContext().getString(2131951918));
         String txt = cache.getTranslation(this.getContext().getString(2131951914));
         String button = cache.getTranslation(this.getContext().getString(2131951935));
         int colorBoton = ContextCompat.getColor(this.getContext(), 2131099716);
         CardType type = CardType.SENTINEL;
         int colorIcono = ContextCompat.getColor(this.getContext(), 2131099716);
         final class SetupAction extends Lambda implements Function0 {
            SetupAction() {
               super(0);
            }

            public final void execute() {
               HomeViewModel.this.getGoToImportantTasksRes().invoke();
            }

            @Override
            public Object invoke() {
               this.execute();
               return Unit.INSTANCE;
            }
         }

         CardItem setupNotification = new CardItem(circleAzul, tit, txt, button, colorIcono, colorBoton, type, new SetupAction(), false, 256, null);
         this.addHomeNotification(setupNotification);
         Function0 notificationShown = this.onNotificationShown;
         if (notificationShown != null) {
            notificationShown.invoke();
         }
      }

      // Unlike alertsState, these lists are posted as received, the user's own entries included.
      this.sentinelsList.postValue(data.getCentinelas());
      this.alertsList.postValue(data.getAlerts());
      this.preventiveAlertsList.postValue(data.getPreventiveAlerts());
      // Each load schedules its own check; checks scheduled by earlier loads are not cancelled.
      this.scheduleWidgetCheck();
      // The host's permission check runs after all state from this answer has been posted or
      // requested.
      this.getCheckPermissionsOnInitRes().invoke();
   }

   /**
    * Stores sentinel timing in ApiService, requests at most one sentinel card and posts the
    * sentinel flags. The timing comes from the user's own sentinel when it has an end time.
    * Otherwise begins, ends and duration are all taken from the first sentinel in the list.
    */
   private final void updateSentinelNotifications(List sentinels) {
      int sentinelsCount = sentinels != null ? sentinels.size() : 0;
      if (sentinelsCount > 0) {
         String endsAt = null;
         if (sentinels != null) {
            Alert ownSentinel = null;
            for (Object element : sentinels) {
               if (((Alert) element).isMyOwnAlert()) {
                  ownSentinel = (Alert) element;
                  break;
               }
            }

            if (ownSentinel != null) {
               endsAt = ownSentinel.getEndsAt();
            }
         }

         // For the user's own sentinel only the end time is stored; begins and duration are
         // written only on the fallback path.
         if (endsAt != null) {
            new ApiService().setSentinelEnds(this.getApplication(), endsAt);
         } else {
            // The list is non-empty on this path, so get(0) returns its first entry.
            Alert firstSentinel = sentinels != null ? (Alert) sentinels.get(0) : null;
            ApiService endsApi = new ApiService();
            Application endsApplication = this.getApplication();
            String firstEndsAt = firstSentinel != null ? firstSentinel.getEndsAt() : null;
            // A missing end time is stored as an empty string.
            if (firstEndsAt == null) {
               firstEndsAt = "";
            }

            endsApi.setSentinelEnds(endsApplication, firstEndsAt);
            ApiService beginsApi = new ApiService();
            Application beginsApplication = this.getApplication();
            String createdAt = firstSentinel != null ? firstSentinel.getCreatedAt() : null;
            long begins;
            if (createdAt != null) {
               begins = DateUtils.parseTimestamp(createdAt);
            } else {
               // Without a creation time, the start falls back to the current time.
               begins = Calendar.getInstance().getTimeInMillis();
            }

            beginsApi.setSentinelBegins(beginsApplication, begins);
            ApiService timeApi = new ApiService();
            Application timeApplication = this.getApplication();
            long created = 0L;
            String sentinelEndsAt = firstSentinel != null ? firstSentinel.getEndsAt() : null;
            long ends = sentinelEndsAt != null ? DateUtils.parseTimestamp(sentinelEndsAt) : 0L;
            if (firstSentinel != null) {
               String sentinelCreatedAt = firstSentinel.getCreatedAt();
               if (sentinelCreatedAt != null) {
                  created = DateUtils.parseTimestamp(sentinelCreatedAt);
               }
            }

            // Duration in milliseconds: with the creation time parsed to 1,000,000 and the end
            // time to 4,600,000, the stored time is 3,600,000, one hour. A missing end time counts
            // as 0, and so does a missing creation time.
            timeApi.setSentinelTime(timeApplication, ends - created);
         }
      }

      // An empty or null list returns here, so hasSentinels, hasPreventive, allConfirmed and
      // readyFlag keep the values an earlier load posted.
      if (sentinels == null || sentinels.isEmpty()) {
         return;
      }

      // Only sentinels owned by others decide the card: two or more give the multiple-sentinel
      // card, exactly one gives a card with that user's name and creation date, and none gives no
      // card.
      int counter = 0;
      for (Object element : sentinels) {
         if (!((Alert) element).isMyOwnAlert()) {
            ++counter;
         }
      }

      StringCache cache = StringCache.Companion.getInstance();
      if (counter > 1) {
         Drawable circleVerde = ContextCompat.getDrawable(this.getContext(), 2131231186);
         String tit = cache.getTranslation(this.getContext().getString(2131951919));
         String txt = cache.getTranslation(this.getContext().getString(2131951920));
         String button = cache.getTranslation(this.getContext().getString(2131951927));
         int colorBoton = ContextCompat.getColor(this.getContext(), 2131099679);
         CardType type = CardType.SENTINEL;
         int colorIcono = ContextCompat.getColor(this.getContext(), android.R.color.black);
         // Both sentinel cards open the running-sentinel screen.
         final class SentinelMultiAction extends Lambda implements Function0 {
            SentinelMultiAction() {
               super(0);
            }

            public final void execute() {
               HomeViewModel.this.getGoToSentinelRunningRes().invoke();
            }

            @Override
            public Object invoke() {
               this.execute();
               return Unit.INSTANCE;
            }
         }

         this.addHomeNotification(new CardItem(circleVerde, tit, txt, button, colorIcono, colorBoton, type, new SentinelMultiAction(), false, 256, null));
         Function0 notificationShown = this.onNotificationShown;
         if (notificationShown != null) {
            notificationShown.invoke();
         }
      } else if (counter == 1) {
         Drawable circleVerde = ContextCompat.getDrawable(this.getContext(), 2131231186);
         String tit = cache.getTranslation(this.getContext().getString(2131951926));
         Alert otherSentinel = null;
         for (Object element : sentinels) {
            if (!((Alert) element).isMyOwnAlert()) {
               otherSentinel = (Alert) element;
               break;
            }
         }

         if (otherSentinel == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         String str = String.format(tit, Arrays.copyOf(new Object[]{otherSentinel.getName()}, 1));
         String txt = cache.getTranslation(this.getContext().getString(2131951928));
         Alert otherSentinelForDate = null;
         for (Object element : sentinels) {
            if (!((Alert) element).isMyOwnAlert()) {
               otherSentinelForDate = (Alert) element;
               break;
            }
         }

         if (otherSentinelForDate == null) {
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
         }

         String text = String.format(txt, Arrays.copyOf(new Object[]{DateUtils.formatDate(otherSentinelForDate.getCreatedAt())}, 1));
         String button = cache.getTranslation(this.getContext().getString(2131951927));
         int colorBoton = ContextCompat.getColor(this.getContext(), 2131099679);
         CardType type = CardType.SENTINEL;
         int colorIcono = ContextCompat.getColor(this.getContext(), android.R.color.black);
         final class SentinelSingleAction extends Lambda implements Function0 {
            SentinelSingleAction() {
               super(0);
            }

            public final void execute() {
               HomeViewModel.this.getGoToSentinelRunningRes().invoke();
            }

            @Override
            public Object invoke() {
               this.execute();
               return Unit.INSTANCE;
            }
         }

         this.addHomeNotification(new CardItem(circleVerde, str, text, button, colorIcono, colorBoton, type, new SentinelSingleAction(), false, 256, null));
         Function0 notificationShown = this.onNotificationShown;
         if (notificationShown != null) {
            notificationShown.invoke();
         }
      }

      Object otherSentinel = null;
      for (Object element : sentinels) {
         if (!((Alert) element).isMyOwnAlert()) {
            otherSentinel = element;
            break;
         }
      }

      this.hasSentinels.postValue(otherSentinel != null);
      Object ownSentinel = null;
      for (Object element : sentinels) {
         if (((Alert) element).isMyOwnAlert()) {
            ownSentinel = element;
            break;
         }
      }

      this.hasPreventive.postValue(ownSentinel != null);
      // allConfirmed needs both another user's sentinel and the user's own sentinel in the same
      // list.
      this.allConfirmed.postValue(otherSentinel != null && ownSentinel != null);
      this.readyFlag.postValue(Boolean.TRUE);
   }

   /**
    * An id of 0 means no alarm, so alarmActive is false.
    * Set at once (the home answer arrives on the main thread), so checkRunningServices right after
    * reads this answer's value.
    */
   private final void setAlarmId(int idAlarm) {
      (new ApiService()).setIdAlarmRunning(this.getApplication(), idAlarm);
      this.alarmActive.setValue(idAlarm != 0);
   }

   /**
    * loadHome's observer calls this before onHomeFlagsLoaded, with the same DataHome.
    */
   public static final void onHomeLoaded(HomeViewModel $this, DataHome it) {
      $this.handleHomeData(it);
   }

   public static final void onHomeFlagsLoaded(HomeViewModel $this, DataHome it) {
      $this.updateNotificationFlags(it);
   }

   /**
    * Opens at most one screen, checked in this order: the user's own alert, own sentinel, own
    * preventive alert, then an active alarm. The first match opens its screen and returns, so an
    * own alert hides an own sentinel.
    */
   private final void checkRunningServices(ArrayList alerts, ArrayList sentinels, ArrayList prevAlerts) {
      Alert alertRunning = null;
      if (alerts != null) {
         for (Object element : alerts) {
            if (((Alert) element).isMyOwnAlert()) {
               alertRunning = (Alert) element;
               break;
            }
         }
      }

      if (alertRunning != null) {
         this.getGoToAlertRunningRes().invoke(Boolean.FALSE);
         return;
      }

      Alert sentinelRunning = null;
      if (sentinels != null) {
         for (Object element : sentinels) {
            if (((Alert) element).isMyOwnAlert()) {
               sentinelRunning = (Alert) element;
               break;
            }
         }
      }

      if (sentinelRunning != null) {
         Log.d("*** HOMEVIEWMODEL", "checkServiceRunning");
         this.getGoToSentinelRunningRes().invoke();
         return;
      }

      Alert prevAlertRunning = null;
      if (prevAlerts != null) {
         for (Object element : prevAlerts) {
            if (((Alert) element).isMyOwnAlert()) {
               prevAlertRunning = (Alert) element;
               break;
            }
         }
      }

      if (prevAlertRunning != null) {
         this.getGoToPrevAlertRunningRes().invoke();
         return;
      }

      // Intrinsics.areEqual treats a null value as not TRUE, so an unset alarmActive opens
      // nothing.
      if (Intrinsics.areEqual(this.alarmActive.getValue(), Boolean.TRUE)) {
         this.getGoToHomeAlarm().invoke();
      }
   }

   /**
    * Posts to the main looper with a one-second delay; values posted earlier in the same load are
    * queued on that looper first, so they are applied by the time the check runs.
    */
   private final void scheduleWidgetCheck() {
      HomeViewModel this$0 = this;
      (new Handler(Looper.getMainLooper())).postDelayed(() -> {
         scheduleWidgetCheck$lambda$32(this$0);
      }, 1000L);
   }

   // Tells the widgets which state to show, in order of priority
   private static final void scheduleWidgetCheck$lambda$32(HomeViewModel this$0) {
      // hasPreventive is TRUE when updateSentinelNotifications found the user's own sentinel, and
      // alarmActive when the stored alarm id is not 0; the first TRUE in this chain wins, and the
      // last branch covers the case where none is TRUE.
      if (Intrinsics.areEqual(this$0.isOwnAlertFirst.getValue(), Boolean.TRUE)) {
         AlertContextKt.broadcastNotificationType1(this$0.getContext());
      } else if (Intrinsics.areEqual(this$0.startSelected.getValue(), Boolean.TRUE)) {
         AlertContextKt.broadcastNotificationType2(this$0.getContext());
      } else if (Intrinsics.areEqual(this$0.hasPreventive.getValue(), Boolean.TRUE)) {
         AlertContextKt.broadcastNotificationType6(this$0.getContext());
      } else if (Intrinsics.areEqual(this$0.hasSentinels.getValue(), Boolean.TRUE)) {
         AlertContextKt.broadcastNotificationType7(this$0.getContext());
      } else if (Intrinsics.areEqual(this$0.alarmActive.getValue(), Boolean.TRUE)) {
         AlertContextKt.broadcastNotificationType9(this$0.getContext());
      } else {
         AlertContextKt.broadcastNotificationType4(this$0.getContext());
      }

   }

   /**
    * Builds the observer that setStartAlertButton later uses; no request is sent here. On an
    * answer the observer applies the returned User's settings, stores its start-alert button as
    * the active alert method and posts userLoaded TRUE.
    */
   public final void loadUser() {
      this.setObserver(new ProgressObserver(null, 1, null) {
         @Override
         public void onApiError(int code, String message) {
            super.onApiError(code, message);
            // Posted FALSE after the base handling, so observers learn that the update failed.
            HomeViewModel.this.getUserLoaded().postValue(Boolean.FALSE);
         }

         @Override
         public void handleData(Object response) {
            this.handleResponse((ResponseGlobal) response);
         }

         public void handleResponse(ResponseGlobal response) {
            (new ApiService()).applyUserSettings(HomeViewModel.this.getContext(), (User) response.getData());
            ApiService api = new ApiService();
            Context applicationContext = HomeViewModel.this.getContext().getApplicationContext();
            // The start-alert button is stored as the active alert method; it is the same value
            // handleHomeData sends back through setStartAlertButton.
            api.setActiveAlertMethod(applicationContext, ((User) response.getData()).getStartAlertButton());
            HomeViewModel.this.getUserLoaded().postValue(Boolean.TRUE);
         }
      });
   }

   /**
    * Shows progress, requests the home data and hides progress on an error or on an answer. An
    * answer is applied by handleHomeData and then updateNotificationFlags, and both cast the
    * response data to DataHome. API errors are left to the base ProgressObserver here.
    */
   public final void loadHome() {
      Function2 progress = this.getShowProgress();
      // Both arguments are TRUE to show progress; both are FALSE below to hide it.
      progress.invoke(Boolean.TRUE, Boolean.TRUE);
      new ApiService().home(this.getApplication(), new ProgressObserver(null, 1, null) {
         @Override
         public void onError(Throwable e) {
            Function2 progress = HomeViewModel.this.getShowProgress();
            progress.invoke(Boolean.FALSE, Boolean.FALSE);
            // Progress is hidden before the base error handling runs.
            super.onError(e);
         }

         @Override
         public void handleData(Object data) {
            this.handleResponse((ResponseGlobal) data);
         }

         public void handleResponse(ResponseGlobal response) {
            Function2 progress = HomeViewModel.this.getShowProgress();
            progress.invoke(Boolean.FALSE, Boolean.FALSE);
            HomeViewModel.onHomeLoaded(HomeViewModel.this, (DataHome) response.getData());
            HomeViewModel.onHomeFlagsLoaded(HomeViewModel.this, (DataHome) response.getData());
         }
      }, "v2", App.Companion.getServiceConfig());
   }

   public final MutableLiveData getAlertsState() {
      return this.alertsState;
   }

   public final MutableLiveData getUserLoaded() {
      return this.userLoaded;
   }

   public final MutableLiveData getPendingTasks() {
      return this.pendingTasks;
   }

   /**
    * Exposed as LiveData, so callers can observe it but can't set it.
    */
   public final LiveData getIsLoading() {
      return this.isLoading;
   }

   public final MutableLiveData getSentinelList() {
      return this.sentinelList;
   }

   public final MutableLiveData getPreventiveStateData() {
      return this.preventiveState;
   }

   public final MutableLiveData getHasSentinels() {
      return this.hasSentinels;
   }

   public final MutableLiveData getHasPreventive() {
      return this.hasPreventive;
   }

   public final MutableLiveData getAlertRunningData() {
      return this.alertRunning;
   }

   public final MutableLiveData getPremiumState() {
      return this.premiumState;
   }

   public final MutableLiveData getTrustedPhones() {
      return this.trustedPhones;
   }

   public final MutableLiveData getAlarmEnabledState() {
      return this.alarmEnabled;
   }

   public final MutableLiveData getHomeNotifications() {
      return this.homeNotifications;
   }

   /**
    * These checks read a stored flag from ApiService for the application on every call; nothing is
    * cached here.
    */
   public final boolean hasProtectors() {
      return (new ApiService()).getHasProtectors(this.getApplication());
   }

   public final boolean hasPermissions() {
      return (new ApiService()).hasSpecialPermissions(this.getApplication());
   }

   public final boolean hasPhone() {
      return (new ApiService()).getPhoneContact(this.getApplication());
   }

   public final boolean hasSecondaryPermission() {
      return (new ApiService()).getPopupWidgetAdded(this.getApplication());
   }

   /**
    * True when at least one widget of the ResizableWidget provider exists, as reported by
    * AppWidgetManager on each call.
    */
   public final boolean hasHomeWidget() {
      int[] widgetIds = AppWidgetManager.getInstance(this.getApplication()).getAppWidgetIds(new ComponentName(this.getApplication(), ResizableWidget.class));
      return !(widgetIds.length == 0);
   }

   public final boolean isHomeFlagEnabled() {
      return (new ApiService()).getHomeFlagEnabled(this.getApplication());
   }

   public final void setHomeFlagEnabled(boolean enabled) {
      (new ApiService()).setHomeFlagEnabled(this.getApplication(), enabled);
   }

   /**
    * isLoading becomes TRUE when any of the four checks fails, and FALSE only when all four pass;
    * for example, a phone and protectors but no permissions gives TRUE. It uses setValue, so this
    * must be called on the main thread.
    */
   public final void updatePendingTasks() {
      boolean hasPhoneVar = this.hasPhone();
      boolean hasProtectorsVar = this.hasProtectors();
      boolean hasPermissionsVar = this.hasPermissions();
      boolean hasHomeWidgetVar = this.hasHomeWidget();
      Log.d("TAREAS PENDIENTES", "hay telefono: " + hasPhoneVar + ", hay protectores: " + hasProtectorsVar + ", hay permisos: " + hasPermissionsVar + ", hay widget: " + hasHomeWidgetVar);
      this.isLoading.setValue(!hasPhoneVar || !hasProtectorsVar || !hasPermissionsVar || !hasHomeWidgetVar);
   }

   /**
    * Reports only whether a home widget is placed; every other UserSettings field is left null,
    * and EmptyResponseCallback discards the answer.
    */
   public final void syncWidgetSettings() {
      boolean hasHomeWidgetVar = this.hasHomeWidget();
      new ApiService().updateSettings(this.getApplication(), new UserSettings(null, null, null, null, null, null, null, null, Boolean.valueOf(hasHomeWidgetVar)), new EmptyResponseCallback(), "v1", App.Companion.getServiceConfig());
   }

   /**
    * Sets only the seventh UserSettings field, and the answer goes to the loadUser observer;
    * getObserver throws if that observer was never set, which the constructor prevents by calling
    * loadUser.
    */
   public final void setStartAlertButton(int button) {
      ApiService api = new ApiService();
      Context applicationContext = this.getContext().getApplicationContext();
      api.updateSettings(applicationContext, new UserSettings(null, null, null, null, null, null, Integer.valueOf(button), null, null), this.getObserver(), "v1", App.Companion.getServiceConfig());
   }

   /**
    * Adds one AlertItem on the main thread. An item whose id is already present is ignored.
    * Otherwise the item is appended, the list is re-sorted by kind and then by creation time, and
    * the result is stored as a new list through setValue so observers are notified; for example,
    * adding a SENTINEL to [ALERT, PREVALERT] gives [ALERT, SENTINEL, PREVALERT].
    */
   public final void addAlert(final AlertItem alert) {
      final class AddAlertAction extends Lambda implements Function0 {
         AddAlertAction() {
            super(0);
         }

         public final void execute() {
            // A null value is replaced by a new list, so the first add works before any setValue.
            List currentAlerts = (List) HomeViewModel.this.getAlertsState().getValue();
            if (currentAlerts == null) {
               currentAlerts = new ArrayList();
            }

            for (Object element : currentAlerts) {
               // Ids are compared with Intrinsics.areEqual, so two null ids count as equal.
               if (Intrinsics.areEqual(((AlertItem) element).getId(), alert.getId())) {
                  return;
               }
            }

            // The current list is appended to in place before sorting; sortedWith returns a new
            // list, and that copy becomes the stored value.
            currentAlerts.add(alert);
            AlertTypeComparator typeComparator = new AlertTypeComparator();
            List sortedAlerts = CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(currentAlerts, new FallbackComparator(typeComparator)));
            HomeViewModel.this.getAlertsState().setValue(sortedAlerts);
         }

         @Override
         public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
         }
      }

      CommonUtilsKt.runOnMainThread(new AddAlertAction());
   }

   /**
    * Requests one card on the main thread and keeps at most one card per CardType. A card whose
    * type is already in the list is dropped at once. Otherwise the action removes any card of that
    * type that arrived in the meantime, appends the new card, sorts by type priority, marks the
    * last card collapsed and sets alarmEnabled TRUE to notify observers.
    */
   public final void addHomeNotification(final CardItem homeNotification) {
      List current = (List) this.homeNotifications.getValue();
      if (current != null) {
         for (Object element : current) {
            // Compares CardType values, so this checks the card's type, not the card itself.
            if (((CardItem) element).getType() == homeNotification.getType()) {
               return;
            }
         }
      }

      final class AddHomeNotificationAction extends Lambda implements Function0 {
         AddHomeNotificationAction() {
            super(0);
         }

         public final void execute() {
            List list1 = (List) HomeViewModel.this.getHomeNotifications().getValue();
            if (list1 != null) {
               // removeAll with SameIdPredicate drops every card of the same type, so two requests
               // of one type that are queued before either runs leave only the later card.
               CollectionsKt.removeAll(list1, new SameIdPredicate(homeNotification));
            }

            List list2 = (List) HomeViewModel.this.getHomeNotifications().getValue();
            if (list2 != null) {
               list2.add(homeNotification);
            }

            List list3 = (List) HomeViewModel.this.getHomeNotifications().getValue();
            if (list3 != null) {
               Collections.sort(list3, new NotificationComparator());
            }

            List list4 = (List) HomeViewModel.this.getHomeNotifications().getValue();
            CardItem lastNotification = list4 != null ? (CardItem) CollectionsKt.lastOrNull(list4) : null;
            if (lastNotification != null) {
               // Only the last card after sorting, the one with the highest priority value, is set
               // collapsed; the other cards keep their expanded state.
               lastNotification.setExpanded(false);
            }

            HomeViewModel.this.getAlarmEnabledState().setValue(Boolean.TRUE);
         }

         @Override
         public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
         }
      }

      CommonUtilsKt.runOnMainThread(new AddHomeNotificationAction());
   }

   public final void clearAlerts() {
      final class ClearAlertsAction extends Lambda implements Function0 {
         ClearAlertsAction() {
            super(0);
         }

         public final void execute() {
            // A fresh list rather than clear(), so observers get a new value through setValue.
            HomeViewModel.this.getAlertsState().setValue(new ArrayList());
         }

         @Override
         public Object invoke() {
            this.execute();
            return Unit.INSTANCE;
         }
      }

      CommonUtilsKt.runOnMainThread(new ClearAlertsAction());
   }

   /**
    * Same pattern as each callback getter here: return the field, or throw
    * UninitializedPropertyAccessException naming it when it is null, so the trailing return is not
    * reached.
    */
   public final Function0 getGoToSentinelRunningRes() {
      Function0 value = this.goToSentinelRunning;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToSentinelRunning");
      return null;
   }

   public final void setGoToSentinelRunning(Function0 value) {
      this.goToSentinelRunning = value;
   }

   public final void setGoToStartAlarm(Function0 value) {
      this.goToStartAlarm = value;
   }

   public final Function0 getGoToTrustedPhones() {
      Function0 value = this.goToTrustedPhones;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToTrustedPhones");
      return null;
   }

   public final void setShowProgress(Function2 value) {
      this.showProgress = value;
   }

   public final Function2 getShowProgress() {
      Function2 value = this.showProgress;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("showProgress");
      return null;
   }

   public final void setStartAlert(Function1 value) {
      this.startAlert = value;
   }

   public final Function1 getStartAlert() {
      Function1 value = this.startAlert;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("startAlert");
      return null;
   }

   public final void setStartPrevAlert(Function0 value) {
      this.startPrevAlert = value;
   }

   public final Function0 getStartPrevAlert() {
      Function0 value = this.startPrevAlert;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("startPrevAlert");
      return null;
   }

   public final ProgressObserver getObserver() {
      ProgressObserver value = this.observer;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("observer");
      return null;
   }

   public final void setObserver(ProgressObserver observer) {
      this.observer = observer;
   }

   public final Function2 getSetNameAsContact() {
      Function2 value = this.setNameAsContact;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("setNameAsContact");
      return null;
   }

   public final void setNameAsContact(Function2 value) {
      this.setNameAsContact = value;
   }

   public final void setCheckPermissionsOnInit(Function0 value) {
      this.checkPermissionsOnInit = value;
   }

   public final Function0 getCheckPermissionsOnInitRes() {
      Function0 value = this.checkPermissionsOnInit;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("checkPermissionsOnInit");
      return null;
   }

   public final void setGoToSentinelFirst(Function0 value) {
      this.goToSentinelFirst = value;
   }

   public final void setGoToAlertRunning(Function1 value) {
      this.goToAlertRunning = value;
   }

   public final Function1 getGoToAlertRunningRes() {
      Function1 value = this.goToAlertRunning;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToAlertRunning");
      return null;
   }

   public final void setGoToHomeAlarm(Function0 value) {
      this.goToHomeAlarm = value;
   }

   public final Function0 getGoToHomeAlarm() {
      Function0 value = this.goToHomeAlarm;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToHomeAlarm");
      return null;
   }

   public final void setGoToImportantTasks(Function0 value) {
      this.goToImportantTasks = value;
   }

   public final Function0 getGoToImportantTasksRes() {
      Function0 value = this.goToImportantTasks;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToImportantTasks");
      return null;
   }

   public final void setGoToAlarmEnd(Function0 value) {
      this.goToAlarmEnd = value;
   }

   public final void setGoToSentinelConfig(Function1 value) {
      this.goToSentinelConfig = value;
   }

   public final void setProgressLoading(Function2 value) {
      this.progressLoading = value;
   }

   public final void setGoToInitSentinel(Function0 value) {
      this.goToInitSentinel = value;
   }

   public final Function0 getGoToInitSentinel() {
      Function0 value = this.goToInitSentinel;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToInitSentinel");
      return null;
   }

   public final void setGoToMenu(Function0 value) {
      this.goToMenu = value;
   }

   public final Function0 getGoToMenu() {
      Function0 value = this.goToMenu;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToMenu");
      return null;
   }

   public final void setGoToPreWidget(Function0 value) {
      this.goToPreWidget = value;
   }

   public final Function0 getGoToPreWidget() {
      Function0 value = this.goToPreWidget;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToPreWidget");
      return null;
   }

   public final void setGoToPrevAlertRunning(Function0 value) {
      this.goToPrevAlertRunning = value;
   }

   public final Function0 getGoToPrevAlertRunningRes() {
      Function0 value = this.goToPrevAlertRunning;
      if (value != null) {
         return value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("goToPrevAlertRunning");
      return null;
   }

   public final void setGoToWidgetOpen(Function0 value) {
      this.goToWidgetOpen = value;
   }

   public final void setGoToAlarmStart(Function0 value) {
      this.goToAlarmStart = value;
   }

   public final void setGoToAlarmConfig(Function0 value) {
      this.goToAlarmConfig = value;
   }

   public static final class Factory {
      private Factory() {
      }

      public Factory(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      /**
       * Asks a ViewModelProvider bound to the fragment, so repeated calls for the same fragment
       * return the instance kept in its ViewModelStore, creating it on the first call.
       */
      public final HomeViewModel create(HomeFragment fragment) {
         return (HomeViewModel) (new ViewModelProvider(fragment)).get(HomeViewModel.class);
      }
   }
}
