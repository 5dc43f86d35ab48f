/*
 * Binds a single EditText to one string used as its hint. setHintText and setLabel both store the
 * text in hintText and label, set bit 0 and request a rebind. executeBindings copies hintText into
 * the field's hint whenever bit 0 or bit 1 is dirty. The constructor's invalidateAll sets bit 1,
 * so the first pass writes the hint, which is null until a text is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

public class HintEditTextBinding extends SingleFieldBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdIndex = null;

    private long pendingFlags = -1L;

    public HintEditTextBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The array has one slot, and slot 0 is the root view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdIndex));
    }
    private HintEditTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[0]
        );

        this.inputField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, which only invalidateAll sets.
            pendingFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): hintText
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 38 is known here; any other id returns false and nothing is stored.
        if (38 == variableId) {
            setHintText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(String label) {
        // Routing through setHintText keeps label and hintText equal, whichever of the two setters
        // a caller uses.
        setHintText(label);
    }

    @Override
    public void setHintText(@androidx.annotation.Nullable String HintText) {
        this.hintText = HintText;
        // label is written as well, so code that reads label from the base class sees the same
        // text that is shown as the hint.
        this.label = HintText;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // hintText
        String hintText = this.hintText;



        // The mask 0x3 covers both the setter bit and the invalidateAll bit. Example: after
        // construction the bits are 2, so the hint is set to null; a later setHintText("Name")
        // makes them 1, and the hint becomes "Name".
        if ((dirtyFlags & 0x3L) != 0) {

            this.inputField.setHint(hintText);
        }
    }
}
