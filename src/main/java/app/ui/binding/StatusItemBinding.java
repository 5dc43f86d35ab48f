/*
 * Shows a label and an enabled or disabled status text, both translated through a StringCache.
 * setStringsModel sets bit 2 and setEnabledFlag sets bit 4; each then notifies and schedules a
 * rebind, while setPresenter only stores its handler. executeBindings turns the enabled flag into
 * one of two extra bits in its local copy, 32 for true and 16 for false, and translates only the
 * matching status string. It writes the label and the status text under separate masks.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;

public class StatusItemBinding extends TextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = null;

    // views
    @NonNull
    private final TextView labelView;
    @NonNull
    private final LinearLayout container;

    // data
    private long dirtyFlags = -1;

    public StatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the label and 2 the value text passed to the base
        // class; no view-id table is used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, includedViews));
    }

    private StatusItemBinding(DataBindingComponent bindComponent, View root, Object[] bindingData) {
        super(bindComponent, root, 0
                , (TextView) bindingData[2]
        );

        this.container = (LinearLayout) bindingData[0];
        this.container.setTag(null);
        this.labelView = (TextView) bindingData[1];
        this.labelView.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Ids 1, 14 and 28 go to the three setters; any other id returns false.
        if (1 == variableId) {
            setPresenter((GlobalActionHandler) variableValue);
        }
        else if (14 == variableId) {
            setStringsModel((StringCache) variableValue);
        }
        else if (28 == variableId) {
            setEnabledFlag((Boolean) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        // The presenter is only stored; no dirty bit or rebind follows, and executeBindings does
        // not use it.
        this.presenter = Presenter;
    }

    @Override
    public void setStringsModel(@Nullable StringCache StringsModel) {
        this.stringsModel = StringsModel;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized(this) {
            dirtyFlagsProxy = dirtyFlags;
            dirtyFlags = 0;
        }
        StringCache stringsModel = this.stringsModel;

        String stringsModelTranslation = null;
        Resources labelResources = null;
        String valueTextAndroidStringEnabledTranslationValueTextAndroidStringEnabledFalseTranslation = null;
        Boolean enabledFlag = this.enabledFlag;
        String valueTextAndroidStringEnabledTranslation = null;
        Resources valueTextResourcesEnabled = null;
        boolean enabledFlagBooleanFalse = false;
        String valueTextAndroidStringEnabledFalseTranslation = null;

        //labelView
        if ((dirtyFlagsProxy & 10) != 0) {
            if (stringsModel != null) {
                labelResources = labelView.getResources();
                stringsModelTranslation = stringsModel.getTranslation(labelResources.getString(2131952092));
            }
        }
        // State Enabled
        if ((dirtyFlagsProxy & 14) != 0) {
            // safeUnbox turns a null flag into false, so a missing value shows the disabled
            // string.
            enabledFlagBooleanFalse = ViewDataBinding.safeUnbox(enabledFlag);
            if((dirtyFlagsProxy & 14) != 0) {
                if(enabledFlagBooleanFalse) {
                    // Example: setEnabledFlag(true) alone gives a copy of 4. Since 4 & 14 is
                    // nonzero and the flag is true, the copy becomes 36, and 36 & 48 lets the
                    // enabled string be translated.
                    dirtyFlagsProxy |= 32;
                } else {
                    dirtyFlagsProxy |= 16;
                }
            }
        }
        // Status String
        if ((dirtyFlagsProxy & 48) != 0) {
            // With a null strings model, both status strings stay null and the value text is set
            // to null.
            if (stringsModel != null) {
                valueTextResourcesEnabled = valueText.getResources();
                // Only the branch chosen above runs, so each pass does one resource lookup and one
                // translation for the status.
                if ((dirtyFlagsProxy & 32) != 0) {
                    valueTextAndroidStringEnabledTranslation = stringsModel.getTranslation(valueTextResourcesEnabled.getString(2131952093));
                }
                if ((dirtyFlagsProxy & 16) != 0) {
                    valueTextAndroidStringEnabledFalseTranslation = stringsModel.getTranslation(valueTextResourcesEnabled.getString(2131952095));
                }
            }
        }

        if((dirtyFlagsProxy & 14) != 0) {
            if(enabledFlagBooleanFalse) {
                valueTextAndroidStringEnabledTranslationValueTextAndroidStringEnabledFalseTranslation = valueTextAndroidStringEnabledTranslation;
            } else {
                valueTextAndroidStringEnabledTranslationValueTextAndroidStringEnabledFalseTranslation = valueTextAndroidStringEnabledFalseTranslation;
            }

        }
        // View Bindings
        if ((dirtyFlagsProxy & 10) != 0) {
            BindingAdapters.bindText(this.labelView, stringsModelTranslation);
        }

        // Mask 14 reacts to a new strings model, a new enabled flag or a full rebind, matching the
        // condition that picked the string.
        if((dirtyFlagsProxy & 14) != 0) {
            BindingAdapters.bindText(this.valueText, valueTextAndroidStringEnabledTranslationValueTextAndroidStringEnabledFalseTranslation);
        }
    }
}
