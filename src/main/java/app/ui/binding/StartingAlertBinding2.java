/*
 * Binds the starting-alert screen: translated texts from a StringCache view model, a confirmed
 * flag that shows or hides one label, and two clickable views that run actions of the
 * StartingAlertViewModel. The setters for view model, confirmed and starting alert set bits 2, 4
 * and 8 and request a rebind, while invalidateAll sets 16. executeBindings writes texts on mask 18
 * and label visibility on mask 20, and it attaches the click listeners only on bit 16. No mask
 * tests bit 8 alone; the click handlers read the starting alert when clicked, so a new one is used
 * without a view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertViewModel;
import presenters.ClickHandler;

public class StartingAlertBinding2 extends StartingAlertBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Pairs slots 6 and 7 with keys that mapBindings looks up; slots 0–5 are views found by
        // their binding tags.
        sViewsWithIds.put(2131362248, 6);
        sViewsWithIds.put(2131362779, 7);
    }

    public StartingAlertBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StartingAlertBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five of the seven base arguments are TextViews, so a slot passed out of order here still
        // compiles but binds text to the wrong view.
        super(bindingComponent, root, 0, (Button) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.hintText.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 match the cases of onCallbackClick; executeBindings attaches
        // mCallback1 to submitButton and mCallback2 to hintText.
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit and the only one that attaches the click listeners.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1, 14, 31 and 49 map to the four setters; any other id returns false.
        if (1 == variableId) {
            setHandler((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (31 == variableId) {
            setConfirmed((Boolean) variable);
        } else if (49 == variableId) {
            setStartingAlert((StartingAlertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable GlobalActionHandler Handler) {
        // The handler is only stored: no dirty bit, notification or rebind follows.
        this.mHandler = Handler;
    }

    @Override
    public void setViewModel(@Nullable StringCache ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setConfirmed(@Nullable Boolean Confirmed) {
        this.mConfirmed = Confirmed;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setStartingAlert(@Nullable StartingAlertViewModel StartingAlert) {
        this.mStartingAlert = StartingAlert;
        synchronized (this) {
            // No mask in executeBindings tests bit 8; the new value matters only to the click
            // handler.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // The value is read, its result is not used.
        switch (sourceId) {
            // Case 1 (submitButton) runs the function from getInitNow when both the starting alert
            // and that function are non-null; otherwise the click does nothing.
            case 1: {
                StartingAlertViewModel startingAlertViewModel = this.mStartingAlert;
                if (startingAlertViewModel != null) {
                    kotlin.jvm.functions.Function0 startingAlertViewModelInitNow = startingAlertViewModel.getInitNow();
                    if (startingAlertViewModelInitNow != null) {
                        kotlin.Unit initNowD = (kotlin.Unit) startingAlertViewModelInitNow.invoke();
                        break;
                    }
                }
                break;
            }
            // Case 2 (hintText) runs the function from getCancelSos under the same null checks.
            // Any other sourceId matches no case and does nothing.
            case 2: {
                StartingAlertViewModel startingAlertViewModel = this.mStartingAlert;
                if (startingAlertViewModel != null) {
                    kotlin.jvm.functions.Function0 startingAlertViewModelCancelSos = startingAlertViewModel.getCancelSos();
                    if (startingAlertViewModelCancelSos != null) {
                        kotlin.Unit cancelSosD = (kotlin.Unit) startingAlertViewModelCancelSos.invoke();
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int confirmedGetValueViewVISIBLEViewGONE = 0;
        String viewModelGetTranslationStringExtra_sosWarningMessage;
        String viewModelGetTranslationStringAlert_canceled;
        String viewModelGetTranslationStringExtra_canceledMessage;
        String viewModelGetTranslationStringAction_confirm;
        String viewModelGetTranslationStringExtra_goalTimeMessage;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringCache viewModel = this.mViewModel;
        Boolean confirmed = this.mConfirmed;
        // 18 = 16 + 2, so all five texts are recomputed on a view model change or a full refresh;
        // with no view model each text is set to null.
        if ((dirtyFlags & 18) != 0) {
            if (viewModel != null) {
                // Each resource string, read through the target view's Resources, is the key
                // passed to getTranslation.
                viewModelGetTranslationStringExtra_sosWarningMessage = viewModel.getTranslation(this.labelTwo.getResources().getString(2131952388));
                viewModelGetTranslationStringAlert_canceled = viewModel.getTranslation(this.submitButton.getResources().getString(2131952001));
                viewModelGetTranslationStringExtra_canceledMessage = viewModel.getTranslation(this.messageText.getResources().getString(2131952332));
                viewModelGetTranslationStringAction_confirm = viewModel.getTranslation(this.labelThree.getResources().getString(2131951628));
                viewModelGetTranslationStringExtra_goalTimeMessage = viewModel.getTranslation(this.hintText.getResources().getString(2131951750));
            } else {
                viewModelGetTranslationStringExtra_sosWarningMessage = null;
                viewModelGetTranslationStringAlert_canceled = null;
                viewModelGetTranslationStringExtra_canceledMessage = null;
                viewModelGetTranslationStringAction_confirm = null;
                viewModelGetTranslationStringExtra_goalTimeMessage = null;
            }
        } else {
            viewModelGetTranslationStringExtra_sosWarningMessage = null;
            viewModelGetTranslationStringAlert_canceled = null;
            viewModelGetTranslationStringExtra_canceledMessage = null;
            viewModelGetTranslationStringAction_confirm = null;
            viewModelGetTranslationStringExtra_goalTimeMessage = null;
        }
        if ((dirtyFlags & 20) != 0) {
            // safeUnbox turns a null confirmed into false, so labelTwo stays GONE until confirmed
            // is set to true. Example: setConfirmed(null) gives dirtyFlags 4, 4 & 20 = 4, and
            // labelTwo becomes GONE.
            boolean confirmedGetValue = ViewDataBinding.safeUnbox(confirmed);
            if ((dirtyFlags & 20) != 0) {
                if (confirmedGetValue) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Label two is shown only while confirmed.
            if (confirmedGetValue) {
                confirmedGetValueViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                confirmedGetValueViewVISIBLEViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 16) != 0) {
            // Attached only on the full-refresh pass; later partial passes keep the same
            // listeners.
            this.submitButton.setOnClickListener(this.mCallback1);
            this.hintText.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 18) != 0) {
            // submitButton uses the library TextView adapter, while the other four texts go
            // through the project's bindText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelGetTranslationStringAlert_canceled);
            BindingAdapters.bindText(this.hintText, viewModelGetTranslationStringExtra_goalTimeMessage);
            BindingAdapters.bindText(this.messageText, viewModelGetTranslationStringExtra_canceledMessage);
            BindingAdapters.bindText(this.labelTwo, viewModelGetTranslationStringExtra_sosWarningMessage);
            BindingAdapters.bindText(this.labelThree, viewModelGetTranslationStringAction_confirm);
        }
        if ((dirtyFlags & 20) != 0) {
            // Only the visibility depends on confirmed; labelTwo's text still updates on mask 18
            // while the label is GONE.
            this.labelTwo.setVisibility(confirmedGetValueViewVISIBLEViewGONE);
        }
    }
}
