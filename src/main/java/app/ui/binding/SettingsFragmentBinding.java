/*
 * Binds the alert settings screen. Setters and LiveData callbacks set bits in dirtyFlags, and
 * executeBindings takes and clears them under the lock, then refreshes only the affected views.
 * Translated labels come from the string cache, the status text from the alert-enabled LiveData,
 * and the picker layout's visibility from the alert-status LiveData. Three click listeners route
 * through ClickHandler to onClick: two call the action handler's back handling with the root
 * view's context, and one invokes the settings model's save action.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.GlobalActionHandler;
import adapters.BindingAdapters;
import adapters.StringCache;
import presenters.ClickHandler;
import sentinel.AlertViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import adapters.TextBindingAdapter;

public class SettingsFragmentBinding extends ProfileSettingsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slots 10 to 19 are filled by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362299, 10);
        sViewsWithIds.put(2131362848, 11);
        sViewsWithIds.put(2131362051, 12);
        sViewsWithIds.put(2131362509, 13);
        sViewsWithIds.put(2131362510, 14);
        sViewsWithIds.put(2131362366, 15);
        sViewsWithIds.put(2131361973, 16);
        sViewsWithIds.put(2131362070, 17);
        sViewsWithIds.put(2131362357, 18);
        sViewsWithIds.put(2131362642, 19);
    }
    private final TextView titleView;
    private final View.OnClickListener backClickListener;
    private final ScrollView scrollView;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;
    /**
     * Bit set of pending changes: 0x1 enabled LiveData, 0x2 status LiveData, 0x8 action handler,
     * 0x10 resolver, 0x20 settings model, 0x40 full rebind. It starts with all bits set, and the
     * constructor's invalidateAll narrows it to 0x40.
     */
    private long dirtyFlags = -1L;


    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array, which the private constructor unpacks into the
        // superclass fields and its own views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives two LiveData observer slots: 0 for the enabled flag and
        // 1 for the status.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[12]
                , (com.google.android.material.divider.MaterialDivider) bindings[17]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[18]
                , (com.airbnb.lottie.LottieAnimationView) bindings[15]
                , (android.widget.NumberPicker) bindings[13]
                , (android.widget.NumberPicker) bindings[14]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (View) bindings[11]
        );
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.pickerLayout.setTag(null);
        this.summaryText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(root);
        // Source ids are 1 for the icon image, 2 for the save button and 3 for the title text, as
        // wired in executeBindings on a full rebind.
        this.backClickListener = new ClickHandler(this, 3);
        this.primaryClickListener = new ClickHandler(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 lies in the label, listener, enabled and status masks, so the next pass
            // refreshes every bound view.
            dirtyFlags = 0x40L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes. The slot chosen in executeBindings selects the
        // bit to set, and returning false asks for no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeEnabledLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeStatusLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeEnabledLiveData(androidx.lifecycle.MutableLiveData LiveDataObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatusLiveData(androidx.lifecycle.MutableLiveData LiveDataObject, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (30 == variableId) {
            setEnabledFlag((java.lang.Boolean) variable);
        } else if (1 == variableId) {
            setViewModel((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setResolver((StringCache) variable);
        } else if (49 == variableId) {
            setSettingsModel((AlertViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(GlobalActionHandler actions) {
        this.viewModel = actions;
        synchronized (this) {
            // onClick reads this field when a click happens. Bit 0x8 lies in none of the masks
            // executeBindings tests, so setting it changes no view.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setResolver(StringCache resolver) {
        this.resolver = resolver;
        synchronized (this) {
            // Bit 0x10 also lies in mask 0x71, so a new resolver re-translates the status text as
            // well as the labels.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSettingsModel(AlertViewModel settingsModel) {
        this.settingsModel = settingsModel;
        synchronized (this) {
            // Bit 0x20 makes executeBindings re-fetch both LiveData objects from the new model and
            // re-register its observers.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public void setEnabledFlag(java.lang.Boolean enabledFlag) {
        // Writes the autoInit field with no dirty bit and no rebind.
        this.autoInit = enabledFlag;
    }
    public java.lang.Boolean getEnabledFlag() {
        return autoInit;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Cases 1 and 3 do the same back handling, so tapping the icon image has the same effect
        // as tapping the title text.
        switch (sourceId) {
            case 1: {
                final GlobalActionHandler viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.handleBack(getRoot().getContext());
                }
                break;
            }
            case 2: {
                final AlertViewModel settingsModel = this.settingsModel;
                if (settingsModel != null) {
                    final Function0<Unit> saveAction = settingsModel.getSaveAction();
                    if (saveAction != null) {
                        // The save action runs only when a model and its action are both present,
                        // and the returned Unit is dropped.
                        final Unit alert = saveAction.invoke();
                    }
                }
                break;
            }
            case 3: {
                final GlobalActionHandler viewModel2 = this.viewModel;
                final boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.handleBack(getRoot().getContext());
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the pending bits in one locked step, so bits set during this pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringCache resolver = this.resolver;
        AlertViewModel settingsModel = this.settingsModel;
        String saveButtonText;
        String summary;
        String hint;
        String detail;
        String title;
        String value;
        // Translated labels depend on the resolver (bit 0x10) or a full rebind (bit 0x40).
        if ((dirtyFlags & 0x50L) != 0L && resolver != null) {
            // Each label is a resource string passed through the resolver's getTranslation. With
            // no resolver all six stay null, and the views are given null text.
            saveButtonText = resolver.getTranslation(saveButton.getResources().getString(2131952002));
            summary = resolver.getTranslation(summaryText.getResources().getString(2131951769));
            hint = resolver.getTranslation(hintText.getResources().getString(2131951854));
            detail = resolver.getTranslation(detailText.getResources().getString(2131952316));
            title = resolver.getTranslation(titleText.getResources().getString(2131951748));
            value = resolver.getTranslation(valueText.getResources().getString(2131952003));
        } else {
            saveButtonText = null;
            value = null;
            summary = null;
            hint = null;
            detail = null;
            title = null;
        }
        int pickerVisibility;
        boolean alertEnabled;
        // Mask 0x73 is the union of the enabled mask 0x71 and the status mask 0x62.
        if ((dirtyFlags & 0x73L) != 0L) {
            // The enabled mask includes the resolver bit because the status text built from this
            // value is translated.
            long enabledDirty = dirtyFlags & 0x71L;
            if (enabledDirty != 0L) {
                androidx.lifecycle.LiveData enabledLiveData;
                if (settingsModel != null) {
                    enabledLiveData = settingsModel.getAlertEnabled();
                } else {
                    enabledLiveData = null;
                }
                updateLiveDataRegistration(0, enabledLiveData);
                // safeUnbox turns a missing model, LiveData or value into false.
                alertEnabled = ViewDataBinding.safeUnbox(enabledLiveData != null ? (Boolean) enabledLiveData.getValue() : null);
                if (enabledDirty != 0L) {
                    // The bit is set only in this local copy and tells the next block which of the
                    // two status strings to translate.
                    if (alertEnabled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                alertEnabled = false;
            }
            long statusDirty = dirtyFlags & 0x62L;
            if (statusDirty != 0L) {
                androidx.lifecycle.LiveData statusLiveData;
                if (settingsModel != null) {
                    statusLiveData = settingsModel.getAlertStatus();
                } else {
                    statusLiveData = null;
                }
                updateLiveDataRegistration(1, statusLiveData);
                boolean statusValueBoolean = ViewDataBinding.safeUnbox(statusLiveData != null ? (Boolean) statusLiveData.getValue() : null);
                if (statusDirty != 0L) {
                    dirtyFlags |= statusValueBoolean ? 256L : 128L;
                }
                // Example: a status of true shows the picker layout (0, VISIBLE); false or null
                // hides it (8, GONE).
                pickerVisibility = statusValueBoolean ? 0 : 8;
            } else {
                pickerVisibility = 0;
            }
        } else {
            pickerVisibility = 0;
            alertEnabled = false;
        }
        String disabledStatusText;
        String statusText;
        // 0x200: alert disabled, 0x400: alert enabled.
        if ((dirtyFlags & 0x600L) != 0L) {
            // Exactly one of these two lookups runs, picked by the bit set above, and a null
            // resolver leaves both null.
            disabledStatusText = (dirtyFlags & 0x200L) != 0L && resolver != null ? resolver.getTranslation(titleView.getResources().getString(2131952317)) : null;
            statusText = (dirtyFlags & 0x400L) != 0L && resolver != null ? resolver.getTranslation(titleView.getResources().getString(2131952318)) : null;
        } else {
            statusText = null;
            disabledStatusText = null;
        }
        long enabledDirty = dirtyFlags & 0x71L;
        if (enabledDirty != 0L) {
            // Example: an enabled alert keeps the string from the 0x400 lookup, while a disabled
            // one swaps in the string from the 0x200 lookup.
            if (!alertEnabled) {
                statusText = disabledStatusText;
            }
        } else {
            // This null is never applied, because titleView is updated only when the enabled mask
            // is set.
            statusText = null;
        }
        if ((0x50L & dirtyFlags) != 0L) {
            BindingAdapters.setTextValue(saveButton, saveButtonText);
            BindingAdapters.setTextValue(titleText, title);
            TextBindingAdapter.setText(summaryText, summary);
            BindingAdapters.setTextValue(valueText, value);
            BindingAdapters.setTextValue(detailText, detail);
            BindingAdapters.setTextValue(hintText, hint);
        }
        // Click listeners are wired only on a full rebind.
        if ((0x40L & dirtyFlags) != 0L) {
            saveButton.setOnClickListener(secondaryClickListener);
            titleText.setOnClickListener(backClickListener);
            iconImage.setOnClickListener(primaryClickListener);
        }
        if (enabledDirty != 0L) {
            // titleView here is this class's own view from slot 7, separate from titleText in the
            // superclass.
            BindingAdapters.setTextValue(titleView, statusText);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            pickerLayout.setVisibility(pickerVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the all-ones start value, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
