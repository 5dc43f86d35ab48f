package binding;

import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.ButtonPanelBinding;

/**
 * Binding of fragment_finish_sentinel_sheet, the sheet that asks before a sentinel is finished.
 * The sheet sets the button clicks itself; the binding keeps its StringCache (14).
 */
public class FinishSentinelSheetBinding extends ButtonPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public FinishSentinelSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FinishSentinelSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        positiveButton.setTag(null);
        negativeButton.setTag(null);
        root.setTag(null);
        iconView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        if (14 == variableId) {
            setStrings((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStrings(StringCache strings) {
        this.strings = strings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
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
