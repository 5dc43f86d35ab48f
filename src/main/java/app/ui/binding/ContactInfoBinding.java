/*
 * Binds a scrollable contact screen whose four labels show resource strings passed through a
 * StringCache translation. setViewModel marks bit 0x2 and requests a rebind; executeBindings then
 * takes and clears the bits under the lock and rewrites all four labels together. The four image
 * views and the position value are handed to the base class but are never rebound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import adapters.StringCache;

public class ContactInfoBinding extends GridCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound values are found by id and placed in slots 5 to 8 of
        // the bindings array, after the root at 0 and the four text views at 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beltera.beltera.R.id.button_two, 5);
        sViewsWithIds.put(com.beltera.beltera.R.id.imageView10, 6);
        sViewsWithIds.put(com.beltera.beltera.R.id.imageView11, 7);
        sViewsWithIds.put(com.beltera.beltera.R.id.imageView12, 8);
    }
    /**
     * All bits set at first; invalidateAll in the constructor narrows this to the full-refresh bit
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView rootScroll;

    public ContactInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the ScrollView root at 0, four text views at 1 to 4 and the id-mapped images
        // at 5 to 8, each cast by position in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0: no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which falls inside the 0x6 mask in
                // executeBindings, so a full refresh rewrites all four labels.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 39 stores a position and id 14 a StringCache; any other id returns false with nothing
        // changed. A non-Integer value for 39 or a non-StringCache value for 14 fails at the cast.
        if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: no bit is set and no rebind is requested, so nothing on screen
        // changes from this call alone.
        this.position = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps a concurrent setViewModel from losing its
            // bit; it will start another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StringCache viewModel = this.viewModel;
        // 0x6 combines the StringCache bit 0x2 with full refresh 0x4, so the first pass after
        // construction matches through 0x4 even if no cache was ever set.
        long viewModelDirty = dirtyFlags & 0x6L;
        String labelThreeTranslation = null;
        String labelTwoTranslation = null;
        String labelOneTranslation = null;
        String labelFourTranslation = null;

        // With a null cache the four strings stay null, yet the second block still runs and passes
        // null to setText, so the labels are rewritten, not skipped. Example: setViewModel(null)
        // gives bits 0x2, viewModelDirty 0x2, no lookups and four setText calls with null.
        if (viewModelDirty != 0 && viewModel != null) {
            labelThreeTranslation = viewModel.translation(this.labelThree.getResources().getString(2131952435));
            labelTwoTranslation = viewModel.translation(this.labelTwo.getResources().getString(2131952434));
            labelOneTranslation = viewModel.translation(this.labelOne.getResources().getString(2131952433));
            labelFourTranslation = viewModel.translation(this.labelFour.getResources().getString(2131952436));
        }
        if (viewModelDirty != 0) {

                TextBindingAdapter.setText(this.labelOne, labelOneTranslation);
                TextBindingAdapter.setText(this.labelTwo, labelTwoTranslation);
                TextBindingAdapter.setText(this.labelThree, labelThreeTranslation);
                TextBindingAdapter.setText(this.labelFour, labelFourTranslation);
        }
    }
    /*flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
