package com.beltera.beltera.usescase.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import adapters.CommonUtilsKt;
import adapters.StringCache;

import app.service.ApiService;

import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity;
import com.beltera.beltera.usescase.main.MainActivity;
import com.beltera.beltera.utils.receivers.CancelAlertReceiver;

/**
 * Home-screen SOS widget with one button. Its image, texts, colours and click target change with
 * the alert state: sentinel, countdown or running.
 */
public final class Widget extends AppWidgetProvider {
    private final String tag = "WIDGET";
    private final StringCache copies = StringCache.Companion.getInstance();

    private final void startCountdownReceiver(Context context, RemoteViews views, int widgetId) {
        views.setImageViewResource(R.id.imageSos, R.drawable.ic_stop_widget_red);
        CountdownReceiver broadcastReceiver = new CountdownReceiver();
        // Registered on the application context so the receiver outlives this provider call. Flag
        // 4 is RECEIVER_NOT_EXPORTED, so only broadcasts from this app reach it. A new receiver is
        // registered on every call and is unregistered only when its countdown reaches 0.
        ContextCompat.registerReceiver(context.getApplicationContext(), broadcastReceiver, new IntentFilter("safy.countdown_br"), 4);
    }

    private final void setStartAlertClick(Context context, RemoteViews views) {
        Intent intentStartAlert = new Intent(context, StartingAlertActivity.class);
        intentStartAlert.putExtra("extra_test_alert", false);
        intentStartAlert.putExtra("extra_camera_position", 0);
        intentStartAlert.putExtra("extra_vibrate", true);
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT replaces the extras of a
        // matching existing PendingIntent, so the latest values apply.
        int flag = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 is shared with setMainClick, but the target activities differ, so neither
        // PendingIntent replaces the other.
        PendingIntent clickPI = PendingIntent.getActivity(
                context,
                0,
                intentStartAlert,
                flag
        );
        views.setOnClickPendingIntent(R.id.imageSos, clickPI);
    }

    private final void setMainClick(Context context, RemoteViews views) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.putExtra("extra_stop_alarm", true);
        int flag = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent clickPI = PendingIntent.getActivity(
                context,
                0,
                mainIntent,
                flag
        );
        views.setOnClickPendingIntent(R.id.imageSos, clickPI);
    }

    private final void setCancelClick(Context context, RemoteViews views) {
        Intent intentCancel = new Intent(context, CancelAlertReceiver.class);
        int flag = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Targets CancelAlertReceiver as a broadcast, not an activity. Its request code differs
        // from the activity intents.
        PendingIntent clickPI = PendingIntent.getBroadcast(
                context,
                2,
                intentCancel,
                flag
        );
        views.setOnClickPendingIntent(R.id.imageSos, clickPI);
    }

    private final void showCountDown(Context context, RemoteViews views, int widgetId) {
        // The countdown starts first, then the widget switches into its cancel state, so a tap now
        // cancels instead of starting an alert.
        context.startService(new Intent(context, CountdownService.class).putExtra("alert_time", 10000L));
        views.setImageViewResource(R.id.imageSos, R.drawable.ic_stop_widget_red);
        views.setViewVisibility(R.id.textSecondary, 8);
        setCancelClick(context, views);
        // The receiver keeps this same views object, so its later partial updates build on the
        // state set here.
        startCountdownReceiver(context, views, widgetId);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    private final void showSentinel(Context context, RemoteViews views, int widgetId) {
        StringCache copies2 = copies;
        String string = ContextCompat.getString(context, R.string.WIDGET_SENTINEL_TITLE);
        views.setTextViewText(R.id.textTop, copies2.getCopy(string));
        StringCache copies3 = copies;
        String string2 = ContextCompat.getString(context, R.string.WIDGET_SENTINEL_SUBTITLE);
        views.setTextViewText(R.id.textSecondary, copies3.getCopy(string2));
        views.setViewVisibility(R.id.textSecondary, 0);
        views.setTextColor(R.id.textTop, ContextCompat.getColor(context, R.color.content2));
        views.setInt(R.id.relativeWidget, "setBackgroundColor", ContextCompat.getColor(context, R.color.buttonBackgroundSecondary));
        views.setInt(R.id.viewSeparator, "setBackgroundColor", ContextCompat.getColor(context, R.color.content2));
        views.setImageViewResource(R.id.imageSos, 2131231277);
        setStartAlertClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    private final void showAlertRunning(Context context, RemoteViews views, int widgetId) {
        views.setInt(R.id.relativeWidget, "setBackgroundColor", ContextCompat.getColor(context, R.color.backgroundSos2End));
        // -1 is opaque white
        views.setInt(R.id.viewSeparator, "setBackgroundColor", -1);
        views.setViewVisibility(R.id.textSecondary, 8);
        StringCache copies2 = copies;
        String string = ContextCompat.getString(context, R.string.WIDGET_SOS_ACTIVATED);
        views.setTextViewText(R.id.textTop, copies2.getCopy(string));
        views.setImageViewResource(R.id.imageSos, R.drawable.ic_stop_widget_white);
        views.setTextColor(R.id.textTop, -1);
        setMainClick(context, views);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    public final StringCache getCopies() {
        return copies;
    }

    /**
     * A fresh RemoteViews is built each time, so each state must set every field it relies on. For
     * example, showSentinel shows textSecondary again after the other states hide it.
     */
    public final void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId, ResizableWidget.WidgetAction actionDone) {
        CommonUtilsKt.logIfDebugBuild(actionDone.name(), tag);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
        switch (actionDone) {
            case COUNT_DOWN:
                showCountDown(context, views, widgetId);
                break;
            case ALERT_RUNNING:
                showAlertRunning(context, views, widgetId);
                break;
            // DEFAULT and any other action fall back to the sentinel state.
            default:
                showSentinel(context, views, widgetId);
                break;
        }
        appWidgetManager.updateAppWidget(widgetId, views);
    }

    @Override // android.appwidget.AppWidgetProvider
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] widgetIds) {
        CommonUtilsKt.logIfDebugBuild(tag, "onUpdate");
        // onUpdate only ever picks ALERT_RUNNING or DEFAULT, never COUNT_DOWN. An empty widgetIds
        // array updates nothing.
        for (int widgetId : widgetIds) {
            ResizableWidget.WidgetAction alertAction = ResizableWidget.WidgetAction.DEFAULT;
            if (new ApiService().getAlertRunning(context)) {
                alertAction = ResizableWidget.WidgetAction.ALERT_RUNNING;
            }
            updateWidget(context, appWidgetManager, widgetId, alertAction);
        }
    }
}
