package binding;

import adapters.BindingAdapters;
import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.ui.GlobalActionHandler;
import app.ui.binding.PrevAlertBinding;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.prevalert.prevalertrunning.PrevalertRunningViewModel;
import com.beltera.domain.model.dto.Alert;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;

/**
 * Binding of activity_running_prevalert: the running pre-alert screen. It shows the remaining time
 * of the pre-alert (hours, minutes and seconds from the view model, kept up to date while the
 * countdown ticks) and translated texts, and its button asks to cancel the pre-alert.
 */
public class RunningPrevalertBinding extends PrevAlertBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final View.OnClickListener cancelClickListener;
    private long mDirtyFlags = -1;

    public RunningPrevalertBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RunningPrevalertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[0], (Button) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        container.setTag(null);
        confirmButton.setTag(null);
        buttonBar.setTag(null);
        titleText.setTag(null);
        messageText.setTag(null);
        timeText.setTag(null);
        statusText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        cancelClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setState((PrevalertRunningViewModel) variable);
        } else if (3 == variableId) {
            setAlert((Alert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(GlobalActionHandler mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setState(PrevalertRunningViewModel mState) {
        this.mState = mState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setAlert(Alert mAlert) {
        this.mAlert = mAlert;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Alert getAlert() {
        return mAlert;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L << localFieldId;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The button asks to cancel the pre-alert through the view model's callback.
        PrevalertRunningViewModel state = mState;
        if (state != null) {
            Function0<Unit> cancel = state.getCancelPrevAlert();
            if (cancel != null) {
                cancel.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache viewModel = mViewModel;
        PrevalertRunningViewModel state = mState;
        String title = null;
        String message = null;
        String status = null;
        String footer = null;
        String button = null;
        String time = null;
        // 0x12: the strings (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
            title = viewModel.getTranslation(titleText.getResources().getString(R.string.prev_alert_running_title));
            message = viewModel.getTranslation(messageText.getResources().getString(R.string.prev_alert_running_message));
            status = viewModel.getTranslation(statusText.getResources().getString(R.string.prev_alert_running_status));
            footer = viewModel.getTranslation(footerText.getResources().getString(R.string.prev_alert_running_footer));
            button = viewModel.getTranslation(confirmButton.getResources().getString(R.string.cancel_prev_alert));
        }
        // 0xf4: the state, a full rebind or one of the three countdown parts.
        if ((dirtyFlags & 0xf4L) != 0) {
            LiveData<String> hours = state != null ? state.getHours() : null;
            updateLiveDataRegistration(0, hours);
            LiveData<String> minutes = state != null ? state.getMinutes() : null;
            updateLiveDataRegistration(1, minutes);
            LiveData<String> seconds = state != null ? state.getSeconds() : null;
            updateLiveDataRegistration(2, seconds);
            String h = hours != null ? hours.getValue() : null;
            String m = minutes != null ? minutes.getValue() : null;
            String s = seconds != null ? seconds.getValue() : null;
            // The countdown shows once the first tick has set all three parts.
            time = (h != null && m != null && s != null) ? h + ":" + m + ":" + s : null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(titleText, title);
            BindingAdapters.setText(messageText, message);
            BindingAdapters.setText(statusText, status);
            BindingAdapters.setText(footerText, footer);
            BindingAdapters.setText(confirmButton, button);
        }
        if ((dirtyFlags & 0xf4L) != 0) {
            BindingAdapters.setText(timeText, time);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            confirmButton.setOnClickListener(cancelClickListener);
        }
    }
}
