/*
 * Binds a scrolling layout with an image and two texts whose strings are read from resources and
 * passed through the StringCache resolver. Only setViewModel and invalidateAll mark dirty bits.
 * executeBindings then sets both texts, or sets them to null when no resolver is present. The
 * position is kept in the base field count and read back by getPosition without affecting any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import adapters.TextBindingAdapter;
import com.beltera.beltera.R;

public class ScrollTextBinding extends ImageLabelBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title image has an id but no expressions, so it is found by id and placed at index 3 for
     * the base.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleImage, 3);
    }
    // views
    private final ScrollView mRootScroll;
    private final TextView mTitleView;
    /**
     * Bits: 4 resolver, 8 full rebind; the constructor's invalidateAll replaces the initial -1
     * with 8.
     */
    private long mDirtyFlags = -1L;

    // This class's names for views that its base holds under other names.
    private final TextView textSubtitle;
    public ScrollTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the image at index 3 and the text at index 1 go to the base; the root at 0 and the
        // title at 2 stay in this class's own fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                );
        this.textSubtitle = this.labelText;
        this.mRootScroll = (ScrollView) bindings[0];
        this.mRootScroll.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 39 and 14 count as handled and return true; any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setEventListener(null);
        }
        else if (39 == variableId) {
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
    public void setViewModel(StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the base, so there is no slot to react to and the
        // method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String localTitle = null;
        String localSecond = null;
        StringCache ModelTranslations = viewModel;

        // 0xc is resolver (4) plus full rebind (8), so both texts refresh together. Example: after
        // setViewModel alone the flags are 4, and 4 & 0xc is 4. A null resolver leaves both
        // strings null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (ModelTranslations != null) {
                localTitle = ModelTranslations.getTranslation(mTitleView.getResources().getString(2131952121));
                localSecond = ModelTranslations.getTranslation(textSubtitle.getResources().getString(2131952126));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBindingAdapter.setText(this.mTitleView, localTitle);
            TextBindingAdapter.setText(this.textSubtitle, localSecond);
        }
    }

    public void setEventListener(Object EventListener) {
    }

    /**
     * Writes the base's count field only; no bit is set and no rebind is requested, because no
     * view reads it.
     */
    public void setPosition(Integer Position) {
        this.count = Position;
    }
    public Integer getPosition() {
        return count;
    }
}
