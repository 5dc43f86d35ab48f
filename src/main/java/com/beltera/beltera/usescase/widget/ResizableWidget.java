/*
 * An app widget provider that rebuilds the whole widget on each update. It picks a short, medium
 * or large layout from the current size options, applies shared icons, then shows one of six
 * states chosen from a permission flag and three running flags read through ApiService. Each state
 * sets visibility, icons and click PendingIntents on a fresh RemoteViews, which updateWidget then
 * pushes to the AppWidgetManager. onUpdate and onAppWidgetOptionsChanged choose the state with the
 * same priority: missing permissions first, then alert, pre-alert and sentinel, otherwise default.
 * The first update that finds the stored "widget added" flag clear sets it and opens MainActivity.
 */
package com.beltera.beltera.usescase.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.ranges.RangesKt;

import adapters.AlertContextKt;
import adapters.CommonUtilsKt;
import adapters.StringCache;

import app.service.ApiService;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity;
import com.beltera.beltera.usescase.main.MainActivity;
import com.beltera.beltera.usescase.permissions.SpecialPermissionsActivity;
import com.beltera.beltera.utils.receivers.CancelAlertReceiver;
import com.beltera.beltera.utils.receivers.StopAlertWidgetReceiver;
import com.beltera.beltera.utils.receivers.StopPrevAlertWidgetReceiver;
import com.beltera.beltera.utils.receivers.StopSentinelWidgetReceiver;
import com.beltera.beltera.utils.receivers.WidgetButtonReceiver;

public final class ResizableWidget extends AppWidgetProvider {

    /**
     * Log tag for the layout-size trace and for the action name logged by updateWidget.
     */
    private final String tag = "WIDGET";

    /**
     * Has no state or methods of its own.
     */
    public static final Companion companion = new Companion(null);

    private final StringCache settings = StringCache.Companion.getInstance();

    /**
     * Requested state passed to updateWidget; onUpdate and onAppWidgetOptionsChanged never pick
     * COUNT_DOWN, so it comes only from callers that pass it directly.
     */
    public enum WidgetAction {
        DEFAULT,
        COUNT_DOWN,
        ALERT_RUNNING,
        PREV_ALERT_RUNNING,
        SENTINEL_RUNNING,
        PENDING_SETTINGS
    }

    /**
     * Coarser visibility groups applied by updateStateView: the three running actions share
     * RUNNING_ALERT_PREVALERT_SENTINEL, and PENDING_SETTINGS and a DEFAULT without permissions
     * share NECESSARY_SETTINGS.
     */
    public enum WidgetState {
        NORMAL,
        RUNNING_ALERT_PREVALERT_SENTINEL,
        NECESSARY_SETTINGS
    }

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Shows the running-alert controls: the left icon becomes a success mark, taps on the action
     * icon are cleared, and the stop button gets the red alert icon wired to
     * StopAlertWidgetReceiver. An exception is logged and swallowed, so updateWidget still pushes
     * whatever was set before it.
     */
    private final void updateAlertRunningView(Context context, RemoteViews remoteViews, int appWidgetId) {
        try {
            remoteViews.setImageViewResource(R.id.icon_running_left, R.drawable.success_circle);
            // Mask 16 marks the action as defaulted, so it becomes null; together with enabled
            // false, setAlertClickIntent leaves the action icon with no tap handler.
            setAlertClickIntentWithDefaults$default(this, context, remoteViews, R.id.container_action_icon, false, null, 16, null);
            updateStateView(WidgetState.RUNNING_ALERT_PREVALERT_SENTINEL, remoteViews, appWidgetId);
            remoteViews.setImageViewResource(R.id.stop_alert_icon, R.drawable.ic_alert_activated);
            // setColorFilter is invoked on the ImageView with the resolved colour int, tinting the
            // icon red.
            remoteViews.setInt(R.id.stop_alert_icon, "setColorFilter", ContextCompat.getColor(context, R.color.mediumRed));
            setStopAlertClick(context, remoteViews);
        } catch (Exception e) {
            CommonUtilsKt.logIfDebugBuild("alertRunning", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 6000 ms, turns the SOS button into a cancel button and registers a
     * CountdownReceiver. It does not call updateStateView, so visibility stays as the chosen
     * layout defines it.
     */
    private final void updateCountdownView(Context context, RemoteViews remoteViews, int appWidgetId) {
        AlertContextKt.vibrate2(context, 6000L);
        remoteViews.setImageViewResource(R.id.sos_button, R.drawable.ic_alert_x);
        setCancelAlertClick(context, remoteViews);
        // A new CountdownReceiver is registered on every COUNT_DOWN update, and each stays
        // registered until it receives a zero countdown.
        registerCountdownReceiver(context, remoteViews, appWidgetId);
    }

    /**
     * Chooses NECESSARY_SETTINGS when special permissions are missing, otherwise NORMAL, and wires
     * the SOS, pre-alert and sentinel buttons in both cases. Those buttons are hidden under
     * NECESSARY_SETTINGS, so their handlers only take effect once NORMAL applies.
     */
    private final void updateDefaultView(Context context, RemoteViews remoteViews, int appWidgetId) {
        try {
            ApiService apiService = new ApiService();
            // This log line queries ApiService four times for diagnostics only; the permission
            // check below asks again on a fresh instance.
            Log.d("ESTADO WIDGET default()", "permission: " + apiService.hasSpecialPermissions(context) + " - alertR: " + apiService.getAlertRunning(context) + " - prevAlertR: " + apiService.getPrevAlertRunning(context) + " - sentinelR: " + apiService.getSentinelRunning(context));
            if (!new ApiService().hasSpecialPermissions(context)) {
                updateStateView(WidgetState.NECESSARY_SETTINGS, remoteViews, appWidgetId);
            } else {
                updateStateView(WidgetState.NORMAL, remoteViews, appWidgetId);
            }
            setSosClick(context, remoteViews);
            setPrevAlertClick(context, remoteViews);
            setSentinelClick(context, remoteViews);
        } catch (Exception e) {
            CommonUtilsKt.logIfDebugBuild("default", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Default-argument helper: bits in mask choose which parameters take their defaults, and only
     * bit 16, the action, is handled here by setting it to null; obj is ignored.
     */
    public static /* synthetic */ void setAlertClickIntentWithDefaults$default(ResizableWidget resizableWidget, Context context, RemoteViews remoteViews, int viewId, boolean enabled, String action, int mask, Object obj) {
        if ((mask & 16) != 0) {
            action = null;
        }
        resizableWidget.setAlertClickIntent(context, remoteViews, viewId, enabled, action);
    }

    /**
     * Maps the widget's size options to one of three layouts. For example, minWidth 180 gives
     * floor(210/70)=3 columns, so LARGE whatever the height; minWidth 110 gives 2 columns, and
     * maxHeight 110 then gives floor(140/70)=2 rows, so MEDIUM; maxHeight 40 gives floor(70/70)=1
     * row, so SHORT.
     */
    private final int computeLayoutId(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Absent option keys read as 0, which the coercion below turns into 1 column and 1 row,
        // selecting the short layout.
        Bundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = appWidgetOptions.getInt("appWidgetMinWidth");
        int minHeight = appWidgetOptions.getInt("appWidgetMinHeight");
        int maxHeight = appWidgetOptions.getInt("appWidgetMaxHeight");
        // Approximate the number of grid cells from the size in dp
        int columns = RangesKt.coerceAtLeast((int) Math.floor((minWidth + 30) / 70.0d), 1);
        // A non-positive maxHeight is treated as unknown, and the row count falls back to
        // minHeight; maxHeight 30 gives floor(60/70)=0, raised to 1.
        Integer maxHeightOrNull = Integer.valueOf(maxHeight);
        if (maxHeightOrNull.intValue() <= 0) {
            maxHeightOrNull = null;
        }
        int rows = RangesKt.coerceAtLeast((int) Math.floor(((maxHeightOrNull != null ? maxHeightOrNull.intValue() : minHeight) + 30) / 70.0d), 1);
        // Width is checked first, so three or more columns select LARGE even with a single row;
        // this string only feeds the log, and the return repeats the same test.
        String size = columns >= 3 ? "LARGE" : rows >= 2 ? "MEDIUM" : "SHORT";
        Log.d(this.tag, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        Log.d(this.tag, "minW=" + minWidth + " minH=" + minHeight + " maxH=" + maxHeight);
        Log.d(this.tag, "cols=" + columns + " rows=" + rows + " \u2192 " + size);
        Log.d(this.tag, "\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501");
        return columns >= 3 ? R.layout.widget_beltera_large : rows >= 2 ? R.layout.widget_beltera_medium : R.layout.widget_beltera_short;
    }

    /**
     * Each branch sets all six controls explicitly so the layout's own defaults are overridden.
     * Running shows only the stop button and action icon, settings shows only the pending-settings
     * container, and normal shows the three start buttons. A null state matches no branch and
     * changes nothing.
     */
    private final void updateStateView(WidgetState widgetState, RemoteViews remoteViews, int appWidgetId) {
        if (widgetState == WidgetState.RUNNING_ALERT_PREVALERT_SENTINEL) {
            Log.d("ESTADO WIDGET", "RUNNING_ALERT_PREVALERT_SENTINEL");
            remoteViews.setViewVisibility(R.id.sos_button, View.GONE);
            remoteViews.setViewVisibility(R.id.sentinel_button, View.GONE);
            remoteViews.setViewVisibility(R.id.prev_alert_activate_button, View.GONE);
            remoteViews.setViewVisibility(R.id.pending_settings_container, View.GONE);
            remoteViews.setViewVisibility(R.id.stop_alert_button, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.container_action_icon, View.VISIBLE);
            return;
        }
        if (widgetState == WidgetState.NECESSARY_SETTINGS) {
            Log.d("ESTADO WIDGET", "NECESSARY_SETTINGS");
            remoteViews.setViewVisibility(R.id.sos_button, View.GONE);
            remoteViews.setViewVisibility(R.id.sentinel_button, View.GONE);
            remoteViews.setViewVisibility(R.id.prev_alert_activate_button, View.GONE);
            remoteViews.setViewVisibility(R.id.stop_alert_button, View.GONE);
            remoteViews.setViewVisibility(R.id.container_action_icon, View.GONE);
            remoteViews.setViewVisibility(R.id.pending_settings_container, View.VISIBLE);
            return;
        }
        if (widgetState == WidgetState.NORMAL) {
            Log.d("ESTADO WIDGET", "NORMAL");
            remoteViews.setViewVisibility(R.id.sos_button, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.sentinel_button, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.prev_alert_activate_button, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.pending_settings_container, View.GONE);
            remoteViews.setViewVisibility(R.id.stop_alert_button, View.GONE);
            remoteViews.setViewVisibility(R.id.container_action_icon, View.GONE);
        }
    }

    /**
     * Builds a fresh RemoteViews for the size-appropriate layout, applies the shared icons and
     * then the per-action view, and replaces the widget's whole view with it. Nothing carries over
     * from earlier updates, so every click handler a state needs must be set inside its branch.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, WidgetAction widgetAction) {
        CommonUtilsKt.logIfDebugBuild(widgetAction.name(), this.tag);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), computeLayoutId(context, appWidgetManager, appWidgetId));
        setupCommonButtons(context, remoteViews);
        switch (widgetAction) {
            case DEFAULT:
                Log.d("UPDATE APP WIDGET", "default");
                updateDefaultView(context, remoteViews, appWidgetId);
                break;
            case COUNT_DOWN:
                Log.d("UPDATE APP WIDGET", "COUNT_DOWN");
                updateCountdownView(context, remoteViews, appWidgetId);
                break;
            case ALERT_RUNNING:
                Log.d("UPDATE APP WIDGET", "ALERT_RUNNING");
                updateAlertRunningView(context, remoteViews, appWidgetId);
                break;
            case SENTINEL_RUNNING:
                Log.d("UPDATE APP WIDGET", "SENTINEL_RUNNING");
                updateSentinelRunningView(context, remoteViews, appWidgetId);
                break;
            case PREV_ALERT_RUNNING:
                Log.d("UPDATE APP WIDGET", "PREV_ALERT_RUNNING");
                updatePrevAlertRunningView(context, remoteViews, appWidgetId);
                break;
            case PENDING_SETTINGS:
                Log.d("UPDATE APP WIDGET", "PENDING_SETTINGS");
                updatePendingSettingsView(context, remoteViews, appWidgetId);
                break;
        }
        // The widget is pushed before the first-run check, so it shows its state even when
        // MainActivity is launched next.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        // When getWidgetAdded reports false, the flag is set to true before MainActivity is
        // started from the application context.
        if (new ApiService().getWidgetAdded(context)) {
            return;
        }
        new ApiService().setWidgetAdded(context, true);
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        intent.addFlags(268468224);
        context.getApplicationContext().startActivity(intent);
    }

    /**
     * Runs on every update before the state branch and sets the timer icon on both the pre-alert
     * and sentinel button icons.
     */
    private final void setupCommonButtons(Context context, RemoteViews remoteViews) {
        new ApiService().getIsFreePeriod(context);
        remoteViews.setImageViewResource(R.id.prev_alert_activate_button_icon, R.drawable.timer);
        remoteViews.setImageViewResource(R.id.sentinel_button_icon, R.drawable.timer);
    }

    /**
     * Shows only the pending-settings container and makes a tap on it open
     * SpecialPermissionsActivity in a new task, clearing any activities above an existing
     * instance.
     */
    private final void updatePendingSettingsView(Context context, RemoteViews remoteViews, int appWidgetId) {
        updateStateView(WidgetState.NECESSARY_SETTINGS, remoteViews, appWidgetId);
        try {
            Intent intent = new Intent(context, SpecialPermissionsActivity.class);
            // The extra marks the launch as coming from the widget.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("comeFromWidget", true);
            // Each request code from 100 to 108 appears at one call site, so handlers do not
            // replace each other.
            remoteViews.setOnClickPendingIntent(R.id.pending_settings_container, PendingIntent.getActivity(context, 107, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } catch (Exception e) {
            CommonUtilsKt.logIfDebugBuild("pendingSettings", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layout as the running-alert view, but the left icon shows the activated alert,
     * tapping the action icon opens StartingAlertActivity, and the stop button uses the pre-alert
     * icon and StopPrevAlertWidgetReceiver.
     */
    private final void updatePrevAlertRunningView(Context context, RemoteViews remoteViews, int appWidgetId) {
        try {
            remoteViews.setImageViewResource(R.id.icon_running_left, R.drawable.ic_alert_activated);
            // Passing enabled true with a non-null action makes setAlertClickIntent attach the
            // activity intent instead of clearing the handler; the action string itself is not put
            // into the intent.
            setAlertClickIntent(context, remoteViews, R.id.container_action_icon, true, "ACTION_SOS");
            updateStateView(WidgetState.RUNNING_ALERT_PREVALERT_SENTINEL, remoteViews, appWidgetId);
            remoteViews.setImageViewResource(R.id.stop_alert_icon, R.drawable.ic_prev_alert_x);
            remoteViews.setInt(R.id.stop_alert_icon, "setColorFilter", ContextCompat.getColor(context, R.color.mediumRed));
            setStopPrevAlertClick(context, remoteViews);
        } catch (Exception e) {
            CommonUtilsKt.logIfDebugBuild("alertRunning", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the pre-alert view and differs only in the sentinel stop icon and in
     * StopSentinelWidgetReceiver behind the stop button.
     */
    private final void updateSentinelRunningView(Context context, RemoteViews remoteViews, int appWidgetId) {
        try {
            remoteViews.setImageViewResource(R.id.icon_running_left, R.drawable.ic_alert_activated);
            setAlertClickIntent(context, remoteViews, R.id.container_action_icon, true, "ACTION_SOS");
            updateStateView(WidgetState.RUNNING_ALERT_PREVALERT_SENTINEL, remoteViews, appWidgetId);
            remoteViews.setImageViewResource(R.id.stop_alert_icon, R.drawable.ic_sentinel_x);
            remoteViews.setInt(R.id.stop_alert_icon, "setColorFilter", ContextCompat.getColor(context, R.color.mediumRed));
            setStopSentinelClick(context, remoteViews);
        } catch (Exception e) {
            CommonUtilsKt.logIfDebugBuild("alertRunning", "Error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Registers on the application context rather than the caller's context and listens for the
     * "safy.countdown_br" action.
     */
    private final void registerCountdownReceiver(Context context, RemoteViews remoteViews, int appWidgetId) {
        CountdownReceiver countdownReceiver = new CountdownReceiver();
        ContextCompat.registerReceiver(context.getApplicationContext(), countdownReceiver, new IntentFilter("safy.countdown_br"), 4);
    }

    /**
     * During the countdown this replaces the SOS button's tap; the click sends a broadcast to
     * CancelAlertReceiver with no action or extras.
     */
    private final void setCancelAlertClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.sos_button, PendingIntent.getBroadcast(context, 102, new Intent(context, CancelAlertReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * The three start buttons all target WidgetButtonReceiver, and the action string is the only
     * part of these intents that tells them apart.
     */
    private final void setPrevAlertClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.prev_alert_activate_button, PendingIntent.getBroadcast(context, 103, new Intent(context, WidgetButtonReceiver.class).setAction("com.yourapp.ACTION_PREV_ALERT"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final void setSentinelClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.sentinel_button, PendingIntent.getBroadcast(context, 105, new Intent(context, WidgetButtonReceiver.class).setAction("com.yourapp.ACTION_SENTINEL"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final void setSosClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.sos_button, PendingIntent.getBroadcast(context, 100, new Intent(context, WidgetButtonReceiver.class).setAction("com.yourapp.ACTION_SOS"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * All three stop setters bind the same stop_alert_button, and each running view calls just one
     * of them, so the button's target follows the current state: 101 for alert, 104 for pre-alert,
     * 106 for sentinel.
     */
    private final void setStopAlertClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.stop_alert_button, PendingIntent.getBroadcast(context, 101, new Intent(context, StopAlertWidgetReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final void setStopPrevAlertClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.stop_alert_button, PendingIntent.getBroadcast(context, 104, new Intent(context, StopPrevAlertWidgetReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private final void setStopSentinelClick(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.stop_alert_button, PendingIntent.getBroadcast(context, 106, new Intent(context, StopSentinelWidgetReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * Runs when the widget is resized, so computeLayoutId can pick a new layout. It re-reads the
     * flags with the same priority as onUpdate: with permissions granted, alert off and pre-alert
     * on, the result is PREV_ALERT_RUNNING even if sentinel is also on.
     */
    @Override // android.appwidget.AppWidgetProvider
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(context, appWidgetManager, appWidgetId,
                !new ApiService().hasSpecialPermissions(context) ? WidgetAction.PENDING_SETTINGS
                : new ApiService().getAlertRunning(context) ? WidgetAction.ALERT_RUNNING
                : new ApiService().getPrevAlertRunning(context) ? WidgetAction.PREV_ALERT_RUNNING
                : new ApiService().getSentinelRunning(context) ? WidgetAction.SENTINEL_RUNNING : WidgetAction.DEFAULT);
    }

    /**
     * Reads the four flags once and applies the same action to every widget id; an empty id array
     * updates nothing.
     */
    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        CommonUtilsKt.logIfDebugBuild(this.tag, "onUpdate");
        ApiService apiService = new ApiService();
        boolean hasSpecialPermissions = apiService.hasSpecialPermissions(context);
        boolean alertRunning = apiService.getAlertRunning(context);
        boolean prevAlertRunning = apiService.getPrevAlertRunning(context);
        boolean sentinelRunning = apiService.getSentinelRunning(context);
        Log.d("ESTADO WIDGET onUpdate", "permission: " + hasSpecialPermissions + " - alertR: " + alertRunning + " - prevAlertR: " + prevAlertRunning + " - sentinelR: " + sentinelRunning);
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId,
                    !hasSpecialPermissions ? WidgetAction.PENDING_SETTINGS
                    : alertRunning ? WidgetAction.ALERT_RUNNING
                    : prevAlertRunning ? WidgetAction.PREV_ALERT_RUNNING
                    : sentinelRunning ? WidgetAction.SENTINEL_RUNNING : WidgetAction.DEFAULT);
        }
    }

    /**
     * A false enabled or a null action removes any tap handler from viewId. Otherwise a tap opens
     * StartingAlertActivity in a new task with the test flag off, camera position 0 and vibration
     * on. Request code 108 with FLAG_UPDATE_CURRENT means every caller shares one PendingIntent,
     * whose extras the latest call overwrites.
     */
    public final void setAlertClickIntent(Context context, RemoteViews remoteViews, int viewId, boolean enabled, String action) {
        if (!enabled || action == null) {
            remoteViews.setOnClickPendingIntent(viewId, null);
            return;
        }
        Intent startingAlertIntent = new Intent(context, StartingAlertActivity.class).putExtra("extra_test_alert", false).putExtra("extra_camera_position", 0).putExtra("extra_vibrate", true);
        startingAlertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        remoteViews.setOnClickPendingIntent(viewId, PendingIntent.getActivity(context, 108, startingAlertIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }
}
