/*
 * Binds a panel of two buttons with separators, whose only variable is a string cache. The static
 * id table lets mapBindings find five views by resource id and place them at slots 1 to 5, with
 * the root container at slot 0. setViewModel only stores the value: it sets no dirty bit and
 * requests no rebind, and executeBindings just clears the flags, so no view text comes from the
 * variable here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.beltera.R;

import adapters.StringCache;

public class ButtonPanelBindingImpl extends ActionButtonsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonHalfBorder, 1);
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.buttonSeparator, 3);
        sViewsWithIds.put(R.id.firstButton, 4);
        sViewsWithIds.put(R.id.secondButton, 5);
    }

    // This class's own name for the variable its base holds as stringResolver.
    private StringCache mViewModel;
    public ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 becomes the image, slots 2 and 3 the text views, and slots 4 and 5 the two buttons,
     * following the order put into sViewsWithIds.
     */
    private ButtonPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the container's tag is cleared, since the other views are found through their ids.
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // mark all bindings dirty
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full rebind; the field starts with every bit set until this runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and stores nothing.
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(StringCache ViewModel) {
        // Kept in both fields; getViewModel reads the base's stringResolver, so both report the
        // same object.
        this.mViewModel = ViewModel;
        this.stringResolver = ViewModel;
    }
    public StringCache getViewModel() {
        return stringResolver;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
