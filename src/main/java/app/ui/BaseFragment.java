package app.ui;

import M9.H_2;
import M9.V_2;
import M9.r0_2;
import M9.u0_2;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import t9.g_2;

/**
 * Base class for Fragments.
 */
public class BaseFragment extends Fragment implements H_2, GlobalActionHandler {

    /* Tag of the fragment. */
    private final String tag;

    /**
     * The job is set in Q0 and cancelled in V0, so reading it before Q0 goes through the failure
     * path in getJob.
     */
    public r0_2 job;

    public BaseFragment() {
        super();
        // The tag is the full class name, so every instance of a subclass shares one tag;
        // FragmentNavigator relies on this when it compares tags taken from fresh instances.
        this.tag = this.getClass().getName();
    }

    @Override
    public void onActionButton(int id, AppCompatDialogFragment diag) {
        GlobalActionHelper.handleDialogAction(this, id, diag);
    }

    @Override
    public void Q0(Bundle savedInstanceState) {
        // The superclass runs first, then a new job is created for each creation of the fragment.
        super.Q0(savedInstanceState);
        // initialize coroutine
        this.setJob(u0_2.b(null, 1, null));
    }

    @Override
    public void V0() {
        // The job is cancelled before the superclass teardown, so work launched in this scope
        // stops with the fragment.
        r0_2.a_2.a(this.getJob(), null, 1, null);
        super.V0();
    }

    private BaseActivity getBaseActivity() {
        FragmentActivity activity = this.E();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    @Override
    public g_2 getCoroutineContext() {
        // The job is combined into the context, so cancelling it in V0 cancels everything launched
        // through this scope.
        return V_2.c().A0(this.getJob());
    }

    public final FragmentNavigator getNavigator() {
        BaseActivity activity = this.getBaseActivity();
        FragmentNavigator navigator = activity != null ? activity.getScopeHolder() : null;
        D9.p_2.d(navigator);
        return navigator;
    }

    public final String getTAG() {
        return this.tag;
    }

    public final r0_2 getJob() {
        r0_2 currentJob = this.job;
        if (currentJob != null) {
            return currentJob;
        }
        D9.p_2.t("job");
        return null;
    }

    @Override
    public void onLoggedAction(int id, AppCompatDialogFragment diag) {
        GlobalActionHelper.logDialogAction(this, id, diag);
    }

    public final void onBackPressed() {
        Context context = this.requireContext();
        // requireContext throws if the fragment is not attached.
        this.handleBack(context);
    }

    public final void setJob(r0_2 job) {
        this.job = job;
    }

    /**
     * Does nothing when the host is not a BaseActivity; the dialog helpers below behave the same
     * way.
     */
    public final void setProgressVisible(boolean visible, boolean modal) {
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            activity.setLoading(visible, modal);
        }
    }

    public final void showConfirmDialog(String title, String text, String positiveButtonText, String negativeButtonText, C9.l_2 positiveAction, C9.l_2 negativeAction) {
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            activity.showConfirmDialog(title, text, positiveButtonText, negativeButtonText, positiveAction, negativeAction);
        }

    }

    public final void showDialog(String text, String positiveButtonText, C9.l_2 positiveAction, C9.a_2 onDismiss) {
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            activity.showActionDialog(text, positiveButtonText, positiveAction, onDismiss);
        }

    }

    public final void showMessage(String text) {
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            activity.showMessageDialog(text);
        }

    }

    @Override
    public void onDismissButton(int id, AppCompatDialogFragment diag) {
        GlobalActionHelper.dismissDialog(this, id, diag);
    }

    @Override
    public void handleBack(Context context) {
        GlobalActionHelper.navigateBack(this, context);
    }
}
