/*
 * Binds a header-plus-pager layout whose only variable is the StringCache view model, which fills
 * the title view and the action button with translated strings. setViewModel sets bit 1 and
 * invalidateAll sets bit 2. executeBindings runs its lookups and writes both texts when either bit
 * is set (mask 3). The first pass after construction therefore writes both texts even before a
 * view model arrives, with null values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import adapters.StringCache;

public class HeaderPagerBinding extends BaseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView titleView;
    private long pendingFlags;

    static {
        // Pairs slots 3–6 with keys that mapBindings looks up; slots 0–2 are views found by their
        // binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361976, 3);
        sViewsWithIds.put(2131362321, 4);
        sViewsWithIds.put(2131362854, 5);
        sViewsWithIds.put(2131362542, 6);
    }

    public HeaderPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HeaderPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 3 as the header container, 4 as the header image, 6 as the body,
        // 2 as the action button and 5 as the pager; slots 0 and 1 stay in this class.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[4], (RelativeLayout) bindings[6], (Button) bindings[2], (ViewPager2) bindings[5]);
        this.pendingFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit.
            this.pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StringCache ViewModel) {
        // Writes the base's viewModel field, which getViewModel returns and executeBindings reads.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        StringCache viewModel = this.viewModel;
        String viewModelGetTranslationStringProfile = null;
        String viewModelGetTranslationStringAction_edit_profile = null;
        // With a null view model both texts are set to null. Example: after setViewModel(null)
        // alone, pendingFlags is 1, 1 & 3 = 1, so both views are cleared.
        if ((pendingFlags & 3) != 0 && viewModel != null) {
            // Each resource string is the key given to getTranslation, and the translated result
            // is what is displayed.
            viewModelGetTranslationStringProfile = viewModel.getTranslation(this.actionButton.getResources().getString(2131952321));
            viewModelGetTranslationStringAction_edit_profile = viewModel.getTranslation(this.titleView.getResources().getString(2131951769));
        }
        if ((pendingFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelGetTranslationStringAction_edit_profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelGetTranslationStringProfile);
        }
    }
}
