/*
 * Concrete alert detail binding that nests two included layouts and drives them from its own
 * variables and from two LiveData values of the AlertDetailViewModel. Setters and LiveData
 * callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings snapshots those bits
 * and reads the location message and countdown state. It then toggles whether the content frame or
 * the failed-data layout is visible, forwards both view models into the info layout and last runs
 * the pending bindings of both included layouts. Invalidation, pending checks and the lifecycle
 * owner are all passed down to the two children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import adapters.DrawableLoader;
import presenters.ClickHandler;

public class AlertDetailBindingImpl2 extends AlertDetailBinding9 implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The root layout, slot 0, includes layout_alert_info at slot 3 and
        // layout_alert_data_failed at slot 4; their bindings come back in those array slots.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_alert_info", "layout_alert_data_failed"}, new int[]{3, 4}, new int[]{R.layout.layout_alert_info, R.layout.layout_alert_data_failed});
        viewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback;
    private final ImageTextBaseBinding alertInfoBinding;
    /**
     * Bits 0x1, 0x2 and 0x4 are the three observed fields, 0x8 is the StringCache, 0x20 is the
     * alert view model and 0x40 is a full rebind.
     */
    private long dirtyFlags = -1L;

    public AlertDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private AlertDetailBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observed-field slots 0 to 2, which onFieldChange maps to its three change
        // handlers.
        super(bindingComponent, root, 3
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
                , (AlertInfoBinding) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
        );
        this.addFab.setTag(null);
        setContainedBinding(alertInfoLayout);
        this.contentFrame.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        alertInfoBinding = (ImageTextBaseBinding) bindings[4];
        setContainedBinding(alertInfoBinding);
        setRootTag(root);
        // The click callback is a ClickHandler built with this binding as its listener and the id
        // 1; it is attached to addFab only during a full rebind.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit 0x40,
            // which every mask in executeBindings includes.
            dirtyFlags = 0x40L;
        }
        alertInfoLayout.invalidateAll();
        alertInfoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts, even when this binding's own flags
        // are zero.
        if (alertInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (alertInfoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets both included layouts observe their LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        (alertInfoLayout).setLifecycleOwner(lifecycleOwner);
        alertInfoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 14, 9 and 49 are the generated ids of the StringCache, the activity handler and the
        // alert view model; any other id returns false.
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (9 == variableId) {
            setActivityHandler((AlertDetailActivity.AlertDetailActions) variable);
        } else if (49 == variableId) {
            setAlertDetailViewModel((AlertDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setAlertDetailViewModel(AlertDetailViewModel AlertDetailViewModel) {
        this.alertDetailViewModel = AlertDetailViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Only stores the handler: unlike the other setters it sets no dirty bit, sends no change
     * notice and asks for no rebind.
     */
    public void setActivityHandler(AlertDetailActivity.AlertDetailActions Handler) {
        this.clickHandler = Handler;
    }
    public AlertDetailActivity.AlertDetailActions getActivityHandler() {
        return clickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; slot 1 holds the location
        // message and slot 2 the countdown flag. Each handler sets its bit only when fieldId is 0,
        // and returns true so the library schedules a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAddButtonState((AlertInfoBinding) object, fieldId);
            case 1:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onChangeAlertDetailState((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAddButtonState(AlertInfoBinding AddButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertDetailState(androidx.lifecycle.MutableLiveData AlertDetailState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onAddClick(int sourceView, View view) {
        AlertDetailViewModel alertDetailViewModel = this.alertDetailViewModel;
        boolean viewModelDispatchAlertAction1 = false;
        if (alertDetailViewModel != null) {
            viewModelDispatchAlertAction1 = true;
            alertDetailViewModel.dispatchAlertAction(viewModelDispatchAlertAction1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StringCache viewModel = this.viewModel;
        androidx.lifecycle.LiveData locationMessage = null;
        androidx.lifecycle.LiveData isCountdownRunning = null;
        boolean isCountDownRunningJavaLangBooleanFalse = false;
        int alertInfoRootViewVISIBLEViewGONE = 0;
        int contentFrameViewVISIBLEViewGONE = 0;
        java.lang.String alertDetailViewModelGetLocationMessageJavaLangString = null;
        AlertDetailViewModel alertDetailViewModel = this.alertDetailViewModel;
        // 0x66 is the union of the two inner masks: 0x62 (full rebind, view model or location
        // message changed) and 0x64 (full rebind, view model or countdown changed).
        if ((dirtyFlags & 0x66L) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {

                if (alertDetailViewModel != null) {
                    // read alertDetailViewModel.locationMessage
                    locationMessage = alertDetailViewModel.getLocationMessage();
                }
                // Registers the current LiveData in slot 1 so its changes reach onFieldChange;
                // with a null view model, null is passed and the earlier registration is dropped.
                updateLiveDataRegistration(1, locationMessage);

                if (locationMessage != null) {
                    // read alertDetailViewModel.locationMessage.getValue()
                    alertDetailViewModelGetLocationMessageJavaLangString = (java.lang.String) locationMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (alertDetailViewModel != null) {
                    // read alertDetailViewModel.isCountdownRunning
                    isCountdownRunning = alertDetailViewModel.getIsCountdownRunning();
                }
                updateLiveDataRegistration(2, isCountdownRunning);

                // safeUnbox turns a null value or a missing LiveData into false. Example:
                // countdown true makes contentFrame VISIBLE and the failed-data root GONE; false
                // or null does the reverse.
                isCountDownRunningJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isCountdownRunning != null ? (java.lang.Boolean) isCountdownRunning.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0) {
                    // These bits change only the local copy of the flags and are not stored back
                    // to the field.
                    if (isCountDownRunningJavaLangBooleanFalse) {
                        dirtyFlags |= 0x500L;
                    } else {
                        dirtyFlags |= 0x280L;
                    }
                }

                // read isCountDownRunningJavaLangBooleanFalse ? View.GONE : View.VISIBLE
                alertInfoRootViewVISIBLEViewGONE = isCountDownRunningJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
                // read isCountDownRunningJavaLangBooleanFalse ? View.VISIBLE : View.GONE
                contentFrameViewVISIBLEViewGONE = isCountDownRunningJavaLangBooleanFalse ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only on a full rebind, because the click listener and the error drawable do not
        // depend on any variable.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addFab.setOnClickListener(this.clickCallback);
            this.alertInfoBinding.setDrawable(DrawableLoader.getDrawable((getRoot().getContext()), R.drawable.notify_error_detail));
        }
        // 0x48 passes the StringCache down on a full rebind or when it changes; 0x60 below does
        // the same for the alert view model.
        if ((dirtyFlags & 0x48L) != 0) {
            (this.alertInfoLayout).setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            (this.alertInfoLayout).setAlertDetailViewModel(alertDetailViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.contentFrame.setVisibility((contentFrameViewVISIBLEViewGONE));
            this.alertInfoBinding.getRoot().setVisibility((alertInfoRootViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.alertInfoBinding.setText(alertDetailViewModelGetLocationMessageJavaLangString);
        }
        // The included layouts bind last, after this pass has pushed their new variables and text
        // into them.
        androidx.databinding.ViewDataBinding.executeBindingsOn((alertInfoLayout));
        androidx.databinding.ViewDataBinding.executeBindingsOn((alertInfoBinding));
    }
}
