/*
 * Defines the callbacks a screen uses for dialog buttons and back presses; GlobalActionHelper
 * holds static default versions that take the handler as self. Dialog action ids lead either to
 * MainActivity in a cleared task or to a detail or survey screen. The detail screens get
 * extra_back_to_home, which navigateBack later reads so that it returns to MainActivity instead of
 * finishing. Otherwise navigateBack pops the fragment back stack through the activity's
 * FragmentNavigator or leaves the activity.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import model.ServiceType;

import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.sentineldetail.SentinelDetailActivity;
import com.beltera.beltera.usescase.main.MainActivity;
import com.beltera.beltera.usescase.survey.SurveyActivity;

public interface GlobalActionHandler {
    void onActionButton(int id, AppCompatDialogFragment diag);

    void onDismissButton(int id, AppCompatDialogFragment diag);

    void onLoggedAction(int id, AppCompatDialogFragment diag);

    void handleBack(Context context);

    // Default implementations of the handler methods.
    public abstract class GlobalActionHelper {
        /**
         * Pops the fragment back stack, or leaves the current activity.
         */
        public static void navigateBack(final GlobalActionHandler self, Context context) {
            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                // check back stack
                FragmentManager fm = activity.getSupportFragmentManager();
                // While entries remain, one back press pops only one entry through
                // FragmentNavigator.clearBackStack and stays in the activity.
                if (fm.getBackStackEntryCount() > 0) {
                    FragmentNavigator nav = activity.getScopeHolder();
                    nav.clearBackStack();
                    return;
                }

                if (!(activity instanceof MainActivity)) {
                    BaseBundle extras = activity.getIntent().getExtras();
                    // getBoolean returns false for a missing key, so only screens launched with
                    // the flag set return to MainActivity.
                    if (extras != null && extras.getBoolean("extra_back_to_home")) {
                        Intent home = new Intent(activity, MainActivity.class);
                        // NEW_TASK together with CLEAR_TASK ends every activity of the current
                        // task before MainActivity starts, so back does not return here.
                        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(home);
                    } else {
                        activity.finish();
                    }
                } else {
                    // In MainActivity with an empty back stack, back starts MainActivity again in
                    // a cleared task instead of finishing it.
                    Intent home = new Intent(activity, MainActivity.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(home);
                }
            }
        }

        public static void dismissDialog(final GlobalActionHandler self, int id, AppCompatDialogFragment diag) {
            // Dismisses the dialog whichever button was pressed; id is not read.
            diag.dismiss();
        }

        public static void handleDialogAction(final GlobalActionHandler self, int id, AppCompatDialogFragment diag) {
            switch (id) {
                // Each of these ids opens MainActivity in a cleared task; ids with no case only
                // dismiss the dialog.
                case -6, -1, -5, -3, -15, -21, -26, -27 -> {
                    Intent intent = new Intent(diag.requireContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    diag.requireContext().startActivity(intent);
                    diag.dismiss();
                }
                case -14 -> {
                    Intent intent = new Intent(diag.requireContext(), SentinelDetailActivity.class);
                    // The flag makes navigateBack in the detail screen start MainActivity instead
                    // of just finishing.
                    intent.putExtra("extra_back_to_home", true);
                    // NEW_TASK lets startActivity work from a context that is not an Activity;
                    // without CLEAR_TASK the current task is kept underneath.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    diag.requireContext().startActivity(intent);
                    diag.dismiss();
                }
                case -4 -> {
                    Intent intent = new Intent(diag.requireContext(), SurveyActivity.class);
                    // The survey screen receives ServiceType.SOS and replaces the current task.
                    intent.putExtra("extra_service_type", ServiceType.SOS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    diag.requireContext().startActivity(intent);
                    diag.dismiss();
                }
                case -2 -> {
                    Intent intent = new Intent(diag.requireContext(), AlertDetailActivity.class);
                    intent.putExtra("extra_back_to_home", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    diag.requireContext().startActivity(intent);
                    diag.dismiss();
                }
                default -> diag.dismiss();
            }
        }

        public static void logDialogAction(final GlobalActionHandler self, int id, AppCompatDialogFragment diag) {
            // Launches the same screens as handleDialogAction for these ids and logs each one, but
            // never dismisses the dialog; unlisted ids, -4 among them, do nothing.
            switch (id) {
                case -6:
                case -1:
                case -5:
                case -3:
                case -15:
                case -21:
                case -26:
                case -27: {
                    Log.d("*** GLOBAL ACTION", "EVENT_ID_SENTINEL_FINISHED_15");
                    Intent intent = new Intent(diag.requireContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    diag.requireContext().startActivity(intent);
                    return;
                }
                case -14: {
                    Log.d("*** GLOBAL ACTION", "EVENT_ID_SENTINEL_SHARED_14");
                    Intent intent = new Intent(diag.requireContext(), SentinelDetailActivity.class);
                    intent.putExtra("extra_back_to_home", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    diag.requireContext().startActivity(intent);
                    return;
                }
                case -2: {
                    Log.d("*** GLOBAL ACTION", "EVENT_ID_ALERT_STARTED_2");
                    Intent intent = new Intent(diag.requireContext(), AlertDetailActivity.class);
                    intent.putExtra("extra_back_to_home", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    diag.requireContext().startActivity(intent);
                    return;
                }
            }
        }
    }
}
