/*
 * Binds a card layout that has no variables. It finds six views through mapBindings and hands them
 * to CardLayoutBinding. Its dirty-flag bookkeeping only meets the ViewDataBinding contract:
 * invalidateAll sets bit 0, executeBindings clears it, and no view is written.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class CardButtonBinding extends CardLayoutBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray viewIdIndex;
    static {
        // Five views are found by id and fill slots 1 to 5, while slot 0 is the root card.
        viewIdIndex = new android.util.SparseIntArray();
        viewIdIndex.put(R.id.cardB1, 1);
        viewIdIndex.put(R.id.cardB2, 2);
        viewIdIndex.put(R.id.textIcon, 3);
        viewIdIndex.put(R.id.titleButton, 4);
        viewIdIndex.put(R.id.cancelAlertButton, 5);
    }

    private long pendingFlags = -1L;

    public CardButtonBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdIndex));
    }
    private CardButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from the slot numbers: slots 5, 0, 1, 2,
        // 4 and 3 are passed, in that order.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );


        this.firstCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding has, so this is the only value that makes it
            // pending.
            pendingFlags = 1;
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
        flag 0 (0x1L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock is held while clearing so that hasPendingBindings, which reads under the same
        // lock, reports false once a pass has run.
        synchronized(this) {
            pendingFlags = 0;
        }
    }
}
