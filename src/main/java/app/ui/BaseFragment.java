/*
 * Base fragment that is its own coroutine scope and passes UI work to its host activity. onCreate
 * creates the Job, getCoroutineContext joins it to the Main dispatcher, and onDestroy cancels it,
 * so coroutines launched here run on the main thread and stop with the fragment. getJob throws if
 * it is called before onCreate. Progress, dialog and navigator calls reach the host only when it
 * is a BaseActivity. The dialog-button and back callbacks delegate to GlobalActionHelper.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for Fragments.
 */
public class BaseFragment extends Fragment implements CoroutineScope, GlobalActionHandler {

    /* Tag of the fragment. */
    private final String tag;

    public Job job;

    public BaseFragment() {
        super();
        // The tag is the runtime class name, so every instance of the same subclass, even one just
        // constructed, reports the same getTAG value; FragmentNavigator relies on this to find and
        // compare fragments.
        this.tag = this.getClass().getName();
    }

    @Override
    public void onActionButton(int id, AppCompatDialogFragment diag) {
        GlobalActionHelper.handleDialogAction(this, id, diag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize coroutine
        this.setJob(JobKt.Job(null));
    }

    @Override
    public void onDestroy() {
        // Cancelling the Job ends every coroutine launched in this scope, so none outlives the
        // fragment.
        this.getJob().cancel(null);
        super.onDestroy();
    }

    private BaseActivity getBaseActivity() {
        FragmentActivity activity = this.getActivity();
        // Null when the fragment is detached or hosted by another activity type; the progress and
        // dialog helpers then do nothing.
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(this.getJob());
    }

    public final FragmentNavigator getNavigator() {
        BaseActivity activity = this.getBaseActivity();
        FragmentNavigator navigator = activity != null ? activity.getScopeHolder() : null;
        // Throws NullPointerException instead of returning null when there is no BaseActivity host
        // or the host returns no navigator.
        Intrinsics.checkNotNull(navigator);
        return navigator;
    }

    public final String getTAG() {
        return this.tag;
    }

    public final Job getJob() {
        Job currentJob = this.job;
        if (currentJob != null) {
            return currentJob;
        }
        // Kotlin's lateinit check: this always throws UninitializedPropertyAccessException, so the
        // return below is never reached; it happens when getJob runs before onCreate.
        Intrinsics.throwUninitializedPropertyAccessException("job");
        return null;
    }

    @Override
    public void onLoggedAction(int id, AppCompatDialogFragment diag) {
        GlobalActionHelper.logDialogAction(this, id, diag);
    }

    public final void onBackPressed() {
        // requireContext throws IllegalStateException when the fragment is not attached;
        // navigateBack acts only when this context is a BaseActivity.
        Context context = this.requireContext();
        this.handleBack(context);
    }

    public final void setJob(Job job) {
        this.job = job;
    }

    public final void setProgressVisible(boolean visible, boolean modal) {
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            activity.setLoading(visible, modal);
        }
    }

    public final void showProgress(boolean visible, boolean modal) {
        setProgressVisible(visible, modal);
    }

    public final void showConfirmDialog(String title, String text, String positiveButtonText, String negativeButtonText, Function1 positiveAction, Function1 negativeAction) {
        BaseActivity activity = this.getBaseActivity();
        if (activity != null) {
            activity.showConfirmDialog(title, text, positiveButtonText, negativeButtonText, positiveAction, negativeAction);
        }

    }

    public final void showDialog(String text, String positiveButtonText, Function1 positiveAction, Function0 onDismiss) {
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
