/*
 * Concrete binding that shows two string variables in two TextViews inside a LinearLayout. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags under the lock and pushes only the changed values to the views: the
 * first goes through BindingAdapters.setTextValue, the second through TextBindingAdapter.setText.
 * Bit 0x1 tracks firstValue, 0x2 secondValue and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.TextBindingAdapter;

public class LabelValueBinding extends LabelValueBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;

    static {
        INCLUDES = null;
        SPARSE_IDS = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long dirtyFlags = -1;

    public LabelValueBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the tagged views; slot 0 is cast to
        // LinearLayout, and slots 2 and 1, in that order, to TextViews for the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_IDS));
    }
    private LabelValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.container.setTag(null);
        this.secondValueText.setTag(null);
        this.firstValueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is in both render masks, so a full invalidation rewrites both texts.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller that this binding has no such variable.
        if (34 == variableId) {
            setFirstValue((String) variable);
        }
        else if (45 == variableId) {
            setSecondValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstValue(@Nullable String FirstValue) {
        this.firstValue = FirstValue;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setSecondValue(@Nullable String SecondValue) {
        this.secondValue = SecondValue;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // firstValue
        String firstValue = this.firstValue;
        // secondValue
        String secondValue = this.secondValue;

        // 0x6 = secondValue bit (0x2) or full refresh (0x4). For example, after only setFirstValue
        // the flags are 0x1, this test fails and the second view is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.secondValueText, secondValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setTextValue(this.firstValueText, firstValue);
        }
    }
}
