/*
 * Binds a scrolling alert layout (an image, a title and a subtitle) to a string-translation cache;
 * both texts are resource strings passed through the cache. setViewModel sets bit 0x4 and requests
 * a rebind, and invalidateAll sets 0x8. executeBindings rebinds both texts when either bit is set.
 * The position is held in a plain field that triggers no rebind, and the dialog variable is
 * accepted without being stored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.R;
import adapters.TextBindingAdapter;

public class ScrollAlertBinding extends AlertItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no binding expressions and is found by id, landing in slot 3.
        sViewsWithIds.put(R.id.alert_image, 3);
    }

    // root view
    private final ScrollView rootLayout;

    // dirty flags
    private long mDirtyFlags = -1;

    public ScrollAlertBinding(DataBindingComponent bindingComponent,
        View root) {
        // Four slots: the root ScrollView in slot 0, the two texts in 1 and 2, and the image in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollAlertBinding(DataBindingComponent bindingComponent, View root,
        Object[] views) {
        super(bindingComponent, root, 0, (android.widget.ImageView) views[3]
            , (android.widget.TextView) views[2]
            , (android.widget.TextView) views[1]
        );

        // container
        this.rootLayout = (ScrollView) views[0];
        this.rootLayout.setTag(null);

        // components
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Marks all bindings dirty.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x8 is part of the only mask, 0xC, so a full refresh redraws both texts.
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    /**
     * No observed fields.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change needs handling.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Id 1 is consumed without storing anything: setDialog receives null whatever was passed,
        // and true is still returned.
        if (1 == variableId) {
            setDialog(null);
        } else if (39 == variableId) {
            setPosition((Integer) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * String translation model.
     */
    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(14);

        super.requestRebind();
    }

    /**
     * Dialog to display; not used by this layout.
     */
    public void setDialog(Object d) {
    }

    /**
     * Item position.
     */
    public void setPosition(Integer badgeCount) {
        // No dirty bit or notification is raised, so changing the position redraws nothing.
        this.badgeCount = badgeCount;
    }
    public Integer getPosition() {
        return badgeCount;
    }

    @Override
    protected void executeBindings() {

        long mDirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock keeps bits that setViewModel raises during this
            // pass for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Globalized text model.
        StringCache viewModel = this.viewModel;

        // References.
        String title = null;
        String subtitle = null;

        // Check for updates.
        if ((mDirtyFlags & 0xCL) != 0) {

            if (null != viewModel) {
                title = viewModel.getTranslation(titleText.getResources().getString(2131951830));
                subtitle = viewModel.getTranslation(subtitleText.getResources().getString(2131952413));
            }
        }

        // Execute view updates.
        if ((mDirtyFlags & 0xCL) != 0) {

            // Text and attributes.
            BindingAdapters.bindText(this.titleText, title);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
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
}
