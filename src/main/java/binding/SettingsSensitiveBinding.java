package binding;

import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.GlobalActionHandler;
import app.ui.binding.SettingsBinding;
import app.viewmodel.SettingsViewModel;

/**
 * Binding of fragment_settings_sensitive. It keeps the screen handler (1), the settings view model
 * (49) and the StringCache (14).
 */
public class SettingsSensitiveBinding extends SettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ScrollView scrollRoot;
    private long mDirtyFlags = -1;

    public SettingsSensitiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SettingsSensitiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ConstraintLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (SwitchCompat) bindings[10], (SwitchCompat) bindings[11], (SwitchCompat) bindings[12], (SwitchCompat) bindings[13], (SwitchCompat) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25]);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        cardRoot.setTag(null);
        contentLayout.setTag(null);
        leadingIcon.setTag(null);
        trailingIcon.setTag(null);
        row1.setTag(null);
        row2.setTag(null);
        row3.setTag(null);
        row4.setTag(null);
        row5.setTag(null);
        switch1.setTag(null);
        switch2.setTag(null);
        switch3.setTag(null);
        switch4.setTag(null);
        switch5.setTag(null);
        label1.setTag(null);
        label2.setTag(null);
        label3.setTag(null);
        label4.setTag(null);
        label5.setTag(null);
        label6.setTag(null);
        label7.setTag(null);
        label8.setTag(null);
        label9.setTag(null);
        label10.setTag(null);
        label11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setItem((GlobalActionHandler) variable);
        } else if (49 == variableId) {
            setSettingsItem((SettingsViewModel) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(GlobalActionHandler itemActions) {
        this.itemActions = itemActions;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setSettingsItem(SettingsViewModel settingsItem) {
        this.settingsItem = settingsItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
