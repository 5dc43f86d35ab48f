/*
 * Binds an icon-and-text layout whose root is a linear layout, locating its three views and
 * accepting a string resolver variable. The constructor maps the views, clears the root's tag and
 * calls invalidateAll, which sets one dirty bit and schedules a rebind. executeBindings then only
 * clears the dirty flags and writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public class ImageTextBinding2 extends BaseTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. The constructor reads slot 1 as the
     * image view, slot 2 as the text view and slot 0 as the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        sViewsWithIds.put(2131362303, 1);
        sViewsWithIds.put(2131362788, 2);
    }
    // views
    @Nullable
    private final LinearLayout linearLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ImageTextBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );


        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets. Any nonzero value makes hasPendingBindings
            // return true until executeBindings resets it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            // string resolver
            case 14: {
                setStringResolver((StringCache) variable);
                variableSet = true;
                break;
            }

            default:{
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setStringResolver(@Nullable StringCache stringResolver) {

        // Writes the base class field named formatter. Nothing is marked dirty and no rebind is
        // requested.
        this.formatter = stringResolver;
    }
    public StringCache getStringResolver() {
        return formatter;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


}
