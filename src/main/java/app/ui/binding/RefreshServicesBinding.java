/*
 * Drives a refresh-services screen. A progress view follows an Integer LiveData taken from the
 * RefreshServicesViewModel, and tapping the action icon asks the GlobalActionHandler to go back.
 * executeBindings registers that LiveData in observed slot 0. When it emits, onFieldChange sets
 * dirty bit 1 and a rebind follows, so the progress tracks the LiveData without further calls.
 * Replacing the view model re-registers the slot. The icon animation and click listener are
 * applied only on a full invalidation.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import com.beltera.beltera.usescase.refreshServices.RefreshServicesViewModel;

public class RefreshServicesBinding extends ServiceRefreshBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener refreshClickListener;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362698, 4);
    }

    public RefreshServicesBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefreshServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Local field count 1 reserves the single observed slot, which holds the status LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (ImageView) bindings[1], (ProgressBar) bindings[3], (TextView) bindings[4]);

        this.iconView.setTag(null);
        this.actionIconView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.progressView.setTag(null);

        this.setRootTag(root);

        this.refreshClickListener = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the status LiveData; returning true makes the framework schedule a rebind.
        if (localFieldId == 0) {
            return this.onLifecycleOwnerChange((androidx.lifecycle.MutableLiveData) object, fieldId);
        }

        return false;
    }

    private boolean onLifecycleOwnerChange(androidx.lifecycle.MutableLiveData observable, int fieldId) {

        // Only field id 0 marks the status as changed (bit 1); other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Value 16 is the full-refresh bit; 1, 2 and 8 mark LiveData change, handler and view
            // model.
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean set;

        // Ids 1, 14 and 49 are applied. A wrong value type throws ClassCastException, and unknown
        // ids return false.
        if (1 == variableId) {
            this.setServiceInfo((GlobalActionHandler) value);

            set = true;
        }

        else if (14 == variableId) {

            this.setViewModel((StringCache) value);

            set = true;
        }

        else if (49 == variableId) {

            this.setServiceStatus((RefreshServicesViewModel) value);

            set = true;
        }

        else {
            set = false;
        }

        return set;
    }

    @Override
    public void setServiceInfo(GlobalActionHandler serviceInfo) {

        this.serviceInfo = serviceInfo;

        synchronized (this) {
            // Bit 2 matches no mask in executeBindings, because the handler is read at click time.
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        // Stored only: there is no dirty bit or rebind, and executeBindings never reads this
        // value.
        this.viewModel = viewModel;
    }

    @Override
    public void setServiceStatus(RefreshServicesViewModel serviceStatus) {
        this.serviceStatus = serviceStatus;

        synchronized (this) {
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Uses the handler current at click time and the root view's Context. A null handler
        // ignores the click, and the source id is not checked.
        GlobalActionHandler handler = this.serviceInfo;

        if (handler != null) {
            handler.handleBack(this.getRoot().getContext());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RefreshServicesViewModel statusModel = this.serviceStatus;
        // Mask 25 is LiveData change (1), view model (8) or full refresh (16). Example: the
        // LiveData emits 40, bit 1 is set, statusDirty is 1, and the progress view is set to 40.
        long statusDirty = 25 & dirtyFlags;
        int progress = 0;

        if (statusDirty != 0L) {
            androidx.lifecycle.LiveData statusData = null;

            if (statusModel != null) {
                statusData = statusModel.getStatus();
            }

            // Points observed slot 0 at the current LiveData, replacing any earlier registration,
            // so its later emissions set bit 1.
            updateLiveDataRegistration(0, statusData);

            Integer value = null;
            if (statusData != null)
                value = (Integer) statusData.getValue();

            // safeUnbox turns a missing value into 0. A null view model, a null LiveData or an
            // unset value therefore all show progress 0.
            progress = ViewDataBinding.safeUnbox(value);
        }

        // Only on full refresh: starts the icon animation and attaches the back listener to the
        // action icon.
        if ((dirtyFlags & 16) != 0L) {
            BindingAdapters.animateIconIn(this.iconView, R.anim.icon_in);
            this.actionIconView.setOnClickListener(this.refreshClickListener);
        }

        if (statusDirty != 0L) {
            this.progressView.setProgress(progress);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
