/*
 * Binds one translated caption onto a button inside a constraint-layout container. The public
 * constructor maps the root's views into a four-slot array and hands them to the base class.
 * setFormatter stores a StringCache, marks bit 1 dirty and schedules a rebind. executeBindings
 * later looks up a string resource through that cache and pushes the result to the button. The
 * dirty bits are the only state shared between the setters and executeBindings, and they are read
 * and written under the instance lock.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;

public class ActionButtonBinding extends ActionsBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bit 1 marks a new formatter and bit 2 a full rebind; the starting -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 2 and 3 are found by view id; slots 0 and 1 are the container and the button that
        // the constructor casts.
        includedViews.put(2131362708, 2);
        includedViews.put(2131362677, 3);
    }

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, includedViews));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.actionContainer.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so any pending bits collapse to the full-rebind bit,
            // which the mask of 3 in executeBindings still catches.
            this.dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false and changes nothing.
        if (14 == variableId) {
            this.setFormatter((StringCache) variableValue);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFormatter(@Nullable StringCache Formatter) {
        this.stringsModel = Formatter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getFormatter() {
        return stringsModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a bit that a setter sets while
            // the views update stays pending for the next pass.
            dirtyFlagsProxy = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        StringCache stringsModel = this.stringsModel;
        String stringsModelTranslation = null;
        // Mask 3 covers both bits: after only setFormatter the copy is 1, and 1 & 3 is nonzero.
        // With no formatter, the caption is bound as null.
        if ((dirtyFlagsProxy & 3) != 0) {
            Resources actionButtonResources = null;
            if (stringsModel != null) {
                actionButtonResources = this.actionButton.getResources();
                stringsModelTranslation = stringsModel.getTranslation(actionButtonResources.getString(2131951792));
            }

            if ((dirtyFlagsProxy & 3) != 0) {
                BindingAdapters.bindText(this.actionButton, stringsModelTranslation);
            }
        }
    }
}
