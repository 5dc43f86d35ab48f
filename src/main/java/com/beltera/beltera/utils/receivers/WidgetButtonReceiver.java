/*
 * Routes widget button taps. The receiver checks three stored conditions: a phone contact,
 * protectors and special permissions. When all three hold, it passes the intent's action to the
 * shared handler, which opens the alert, sentinel or pre-alert screen. Otherwise it opens a
 * validation dialog that receives the action instead.
 */
package com.beltera.beltera.utils.receivers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.service.ApiService;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity;
import com.beltera.beltera.usescase.main.MainActivity;
import com.beltera.beltera.usescase.pendingtaskdialog.WidgetValidationDialogActivity;
import com.beltera.beltera.usescase.prevalert.initprevalert.StartingPrevAlertActivity;
import com.beltera.beltera.usescase.widget.ResizableWidget;

public final class WidgetButtonReceiver extends BroadcastReceiver {
    public static final WidgetButtonReceiver.WidgetActionHandler Companion = new WidgetButtonReceiver.WidgetActionHandler((DefaultConstructorMarker)null);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        ApiService apiService = new ApiService();
        (AppWidgetManager.getInstance(context)).getAppWidgetIds(new ComponentName(context, ResizableWidget.class));
        boolean hasPhoneContact = apiService.getPhoneContact(context);
        boolean hasProtectors = apiService.getHasProtectors(context);
        boolean hasSpecialPermissions = apiService.hasSpecialPermissions(context);
        // A single missing condition, such as protectors being absent while the other two hold,
        // sends the tap to the validation dialog.
        if (hasPhoneContact && hasProtectors && hasSpecialPermissions) {
            Companion.handleAction(context, intent.getAction());
        } else {
            Intent validationIntent = new Intent(context, WidgetValidationDialogActivity.class);
            // The tapped action travels under WIDGET_ACTION, so the dialog receives the same
            // string that handleAction would have switched on.
            validationIntent.putExtra("WIDGET_ACTION", intent.getAction());
            // Starting an activity from a receiver's context requires a new-task flag.
            validationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(validationIntent);
        }

    }

    /**
     * Dispara los eventos dependiendo del widget que se toque
     */
    public static final class WidgetActionHandler {
        private WidgetActionHandler() {
        }

        /**
         * A null action does nothing. A non-null action is matched first by hash code and then
         * confirmed with equals.
         */
        public final void handleAction(Context context, String action) {
            Intrinsics.checkNotNullParameter(context, "context");
            if(action!=null){
                // Different strings can share a hash code, so each case checks the exact action
                // before acting; an action that fails the check, or matches no case, falls through
                // to break and does nothing.
                switch(action.hashCode()){
                    case -1491739045:
                        if (action.equals("com.yourapp.ACTION_SOS")){
                            Intent sosIntent = new Intent(context, StartingAlertActivity.class);
                            // Marks the alert as not a test and passes a camera position of 0 with
                            // vibration on.
                            sosIntent.putExtra("extra_test_alert", false);
                            sosIntent.putExtra("extra_camera_position", 0);
                            sosIntent.putExtra("extra_vibrate", true);
                            sosIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(sosIntent);
                        }
                        break;
                    case -664180288:
                        if (action.equals("com.yourapp.ACTION_SENTINEL")){
                            Intent sentinelIntent = new Intent(context, MainActivity.class);
                            // Opens the main screen with go_to_init_sentinel set to true, rather
                            // than opening a sentinel screen directly.
                            sentinelIntent.putExtra("go_to_init_sentinel", true);
                            sentinelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(sentinelIntent);
                        }
                        break;
                    case -167004468:
                        if (action.equals("com.yourapp.ACTION_PREV_ALERT")){
                            Intent prevAlertIntent = new Intent(context, StartingPrevAlertActivity.class);
                            // Uses the same camera and vibration extras as the SOS branch, but
                            // sets no test-alert flag.
                            prevAlertIntent.putExtra("extra_camera_position", 0);
                            prevAlertIntent.putExtra("extra_vibrate", true);
                            prevAlertIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(prevAlertIntent);
                        }

                        break;
                    default:
                        break;
                }
            }

        }

        /**
         * The marker argument is ignored; this constructor only delegates to the private one, and
         * it is how Companion is created.
         */
        public WidgetActionHandler(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
