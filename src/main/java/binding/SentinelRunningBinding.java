package binding;

import adapters.BindingAdapters;
import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.ui.GlobalActionHandler;
import app.ui.binding.BaseSentinelBinding;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.sentinel.sentinelrunning.SentinelRunningViewModel;
import com.beltera.domain.model.dto.Alert;
import com.google.android.material.divider.MaterialDivider;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;

/**
 * Binding of activity_sentinel_running, the screen of a running sentinel: its button stops the
 * sentinel, the action row opens the sentinel detail and the icon goes back, through the running-
 * sentinel view model (49). It keeps the StringCache (14), the screen handler (2) and the enabled
 * flag (23). It shows the time left (hours, minutes and seconds, and the remaining time, kept up to
 * date while the countdown ticks) and whose sentinel it is, on the detail row.
 */
public class SentinelRunningBinding extends BaseSentinelBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener stopClickListener;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener backClickListener;
    private long mDirtyFlags = -1;

    public SentinelRunningBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private SentinelRunningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (Button) bindings[1], (MaterialDivider) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (ProgressBar) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        confirmButton.setTag(null);
        divider.setTag(null);
        icon.setTag(null);
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        progressBar.setTag(null);
        actionRow.setTag(null);
        titleLabel.setTag(null);
        subtitleLabel.setTag(null);
        detailLabel.setTag(null);
        footerLabel.setTag(null);
        setRootTag(root);
        stopClickListener = new ClickHandler(this, 1);
        detailClickListener = new ClickHandler(this, 2);
        backClickListener = new ClickHandler(this, 3);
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
            setDialogModel((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setStrings((StringCache) variable);
        } else if (49 == variableId) {
            setSentinelModel((SentinelRunningViewModel) variable);
        } else if (23 == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogModel(GlobalActionHandler dialogModel) {
        this.dialogModel = dialogModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStrings(StringCache strings) {
        this.strings = strings;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSentinelModel(SentinelRunningViewModel sentinelModel) {
        this.sentinelModel = sentinelModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public Boolean getEnabled() {
        return enabled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0-2 hours, minutes and seconds, 3 the remaining time, 4 the current alert.
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SentinelRunningViewModel sentinelModel = this.sentinelModel;
        if (sentinelModel == null) {
            return;
        }
        // 1 is the stop button, 2 the sentinel's detail row, 3 the back icon.
        Function0 action;
        if (sourceId == 1) {
            action = sentinelModel.getStopSentinel();
        } else if (sourceId == 2) {
            action = sentinelModel.getGoToSentinelDetail();
        } else {
            action = sentinelModel.getGoBack();
        }
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache strings = this.strings;
        SentinelRunningViewModel sentinelModel = this.sentinelModel;
        // 0x12: the strings (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0 && strings != null) {
            BindingAdapters.setText(confirmButton, strings.getTranslation(confirmButton.getResources().getString(R.string.stop_sentinel)));
        }
        // 0x3f4: the view model, a full rebind or one of its five values.
        if ((dirtyFlags & 0x3f4L) != 0) {
            LiveData<String> hours = sentinelModel != null ? sentinelModel.getHours() : null;
            updateLiveDataRegistration(0, hours);
            LiveData<String> minutes = sentinelModel != null ? sentinelModel.getMinutes() : null;
            updateLiveDataRegistration(1, minutes);
            LiveData<String> seconds = sentinelModel != null ? sentinelModel.getSeconds() : null;
            updateLiveDataRegistration(2, seconds);
            LiveData<String> remainingTime = sentinelModel != null ? sentinelModel.getRemainingTime() : null;
            updateLiveDataRegistration(3, remainingTime);
            LiveData<Alert> currentAlert = sentinelModel != null ? sentinelModel.getCurrentAlert() : null;
            updateLiveDataRegistration(4, currentAlert);
            String h = hours != null ? hours.getValue() : null;
            String m = minutes != null ? minutes.getValue() : null;
            String s = seconds != null ? seconds.getValue() : null;
            // The countdown shows once the first tick has set all three parts.
            BindingAdapters.setText(titleLabel, (h != null && m != null && s != null) ? h + ":" + m + ":" + s : null);
            BindingAdapters.setText(subtitleLabel, remainingTime != null ? remainingTime.getValue() : null);
            Alert alert = currentAlert != null ? currentAlert.getValue() : null;
            BindingAdapters.setText(detailLabel, alert != null ? alert.getName() : null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            confirmButton.setOnClickListener(stopClickListener);
            actionRow.setOnClickListener(detailClickListener);
            icon.setOnClickListener(backClickListener);
        }
    }
}
