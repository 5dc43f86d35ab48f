/*
 * Binds an alert list layout (icon, recycler view, empty-state text) to two variables: a dialog
 * fragment and a string-translation cache. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the flags under the lock, sets the translated empty message when the
 * cache bit or a full refresh is flagged, and attaches the icon's click listener on a full
 * refresh. A click on the icon dismisses the bound dialog fragment, if one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.R;
import androidx.fragment.app.DialogFragment;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class ItemAlertListBinding extends AlertListBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding expressions and is found by id, landing in slot 3.
        sViewsWithIds.put(R.id.list_items, 3);
    }

    // views
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickCallback;

    // dirty flags
    private long mDirtyFlags = -1;

    public ItemAlertListBinding(DataBindingComponent bindingComponent,
        View root) {
        // Four slots: 0 the root, 1 the icon, 2 the empty text, 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAlertListBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Field id 0 and the views go to AlertListBinding in its constructor order: icon, list,
        // empty text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) views[1]
            , (androidx.recyclerview.widget.RecyclerView) views[3]
            , (android.widget.TextView) views[2]
        );

        // views
        this.iconView.setTag(null);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        this.emptyText.setTag(null);

        setRootTag(root);
        // The number 1 comes back as onClick's viewId; onClick ignores it because the icon is the
        // only clickable view.
        clickCallback = new ClickHandler(this, 1); // enable clicks

        invalidateAll();
    }

    /**
     * Marks all bindings dirty.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x4 alone is enough, because both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    /**
     * No observed fields.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // This class registers no observables, so there is nothing to mark dirty here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Id 18 routes to the dialog fragment and 14 to the cache; any other id returns false.
        if (18 == variableId) {
            setItemsState((DialogFragment) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Translation model.
     */
    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x2 lies in mask 0x6, so the next pass retranslates the empty message.
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(14);

        super.requestRebind();
    }

    /**
     * List item state.
     */
    @Override
    public void setItemsState(DialogFragment itemsState) {
        this.itemsState = itemsState;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        // Bit 0x1 matches no mask in executeBindings, so no view is redrawn; the fragment is read
        // only when the icon is pressed.
        notifyPropertyChanged(18);

        super.requestRebind();
    }

    /**
     * Clicks.
     */
    @Override
    public final void onClick(int viewId, View view) {

        // forwards the click to the bound dialog
        androidx.fragment.app.DialogFragment items = this.itemsState;

        // With no fragment set, the click does nothing.
        if (null != items) {
            items.dismiss();
        }
    }

    @Override
    protected void executeBindings() {

        long mDirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Globalized text model.
        StringCache viewModel = this.viewModel;

        // References.
        String emptyMsg = null;

        // Check for updates.
        if ((mDirtyFlags & 0x6L) != 0) {

            if (null != viewModel) {
                // With no cache the message stays null, and the text view is then given null.
                emptyMsg = viewModel.getTranslation(emptyText.getResources().getString(2131951763));
            }
        }

        if ((mDirtyFlags & 0x4L) != 0) {

            // Set listeners.

            /*
            Setting a listener sets behavior on UI element.
            Set only once, does NOT reset on the changed fields (e.g., text).
            */
            iconView.setOnClickListener(this.clickCallback);
        }

        // Execute view updates.
        if ((mDirtyFlags & 0x6L) != 0) {

            // Text and attributes.
            TextBindingAdapter.setText(this.emptyText, emptyMsg);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x1 from setItemsState also counts as pending, although it changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
