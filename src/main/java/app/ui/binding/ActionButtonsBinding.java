/*
 * Binds four translated captions into an action-buttons layout. Each caption is a string resource
 * loaded through the view's Resources and passed through the StringCache's getTranslation before
 * it is set on a button or text view. Setting the StringCache (variable id 14) or calling
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then reads and
 * clears the dirty bits under the object lock and writes all four captions together. No observable
 * fields are watched, so captions change only when the resolver is set again or everything is
 * invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;

public class ActionButtonsBinding extends ItemActionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    private final TextView titleView;

    static {

        sIncludes = null;

        // Lists views found by id rather than by binding tag, each mapped to the slot it fills in
        // the nine-entry array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131361989, 5);
        sViewsWithIds.put(2131362278, 6);
        sViewsWithIds.put(2131362264, 7);
        sViewsWithIds.put(2131362507, 8);
    }

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (Button) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[3],
                (LinearLayout) bindings[7], (ImageView) bindings[6], (ImageView) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[2]);

        // Clears the binding tags of the tagged views now that they are captured in fields.
        this.primaryButton.setTag(null);
        this.labelView.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        this.secondaryRoot.setTag(null);
        this.secondaryLabel.setTag(null);

        this.setRootTag(root);

        // Starts with a full invalidation so the first executeBindings writes every caption, even
        // before a StringCache is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Value 2 is the full-refresh bit. Assigning it, rather than OR-ing it in, replaces
            // the all-ones start value of mDirtyFlags.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        boolean set;
        // Only variable 14 is known. A value of another type throws ClassCastException, and any
        // other id returns false so the caller can tell the value was not applied.
        if (14 == variableId) {
            this.setViewModel((StringCache) value);

            set = true;
        }

        else {
            set = false;
        }

        return set;
    }

    @Override
    public void setViewModel(StringCache viewModel) {

        this.viewModel = viewModel;

        synchronized (this) {
            // Bit value 1 marks the resolver as changed. executeBindings tests it together with
            // the full-refresh bit through the mask 3.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // Snapshot and clear under the lock, so a setter that runs during binding marks the flags
        // again and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        StringCache resolver = this.viewModel;
        long resolverDirty = dirtyFlags & 3;

        String secondaryText;
        String labelText;
        String titleText;
        String buttonText;

        // With a null resolver all four captions become null and are still passed to setText.
        // Example: setViewModel(null) sets bit 1, resolverDirty is 1, and each setText call
        // receives null.
        if (resolverDirty != 0L && resolver != null) {
            secondaryText = resolver.getTranslation(this.secondaryLabel.getResources().getString(2131952334));
            labelText = resolver.getTranslation(this.labelView.getResources().getString(2131951707));
            titleText = resolver.getTranslation(this.titleView.getResources().getString(2131951767));
            buttonText = resolver.getTranslation(this.primaryButton.getResources().getString(2131951624));
        } else {
            secondaryText = null;
            labelText = null;
            titleText = null;
            buttonText = null;
        }

        if (resolverDirty != 0L) {
            BindingAdapters.setText(this.primaryButton, buttonText);
            BindingAdapters.setText(this.labelView, labelText);
            BindingAdapters.setText(this.titleView, titleText);
            BindingAdapters.setText(this.secondaryLabel, secondaryText);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        // Any remaining dirty bit means a rebind is still owed.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
