/*
 * Concrete binding for the frame layout. It maps a root container and the frame, and accepts and
 * stores three variables, but binds none of them to views. Its setters neither set dirty bits nor
 * request a rebind. executeBindings only clears the flags, so a bind pass leaves the screen
 * unchanged.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public class FrameContainerBinding extends FrameBinding {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout container;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // The frame is found by id at slot 1. Slot 0 is the root container.
        sViewsWithIds.put(R.id.frame, 1);
    }

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until the next
            // executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 1, 23 and 14 select the model, the flag and the localizer. Any other id returns
        // false.
        if (1 == variableId) {
            setModel((GlobalActionHandler) variable);
        }
        else if (23 == variableId) {
            setFlag((Boolean) variable);
        }
        else if (14 == variableId) {
            setLocalizer((StringCache) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(GlobalActionHandler Model) {
        // Stored only: no dirty bit is set and no rebind is requested.
        this.model = Model;
    }

    @Override
    public void setLocalizer(StringCache Localizer) {
        this.localizer = Localizer;
    }

    public void setFlag(Boolean Flag) {
        this.flag = Flag;
    }
    public Boolean getFlag() {
        return flag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit without reading it, since nothing here is bound from the
            // variables.
            mDirtyFlags = 0;
        }
    }
}
