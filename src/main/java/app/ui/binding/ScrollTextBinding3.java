/*
 * Binds a scrolling notice screen that shows a translated title and message, with an image view
 * that receives no bound value. Setting the string resolver marks a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and writes both translated
 * strings, or null when no resolver is set. The position variable is only stored.
 */
package app.ui.binding;

import com.beltera.beltera.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class ScrollTextBinding3 extends IconTextBinding2 {

    private static final IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x2 string resolver changed, 0x4 full rebind. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    private final ScrollView scrollView;
    private final TextView titleText;

    static {
        sIncludedLayouts = null;

        sViewsWithIds = new SparseIntArray();
        // The image is the one view found by id, at slot 3. Slots 0 to 2 are the scroll view, the
        // subtitle and the title.
        sViewsWithIds.put(R.id.dialogImage, 3);
    }

    // This class's names for views that its base holds under other names.
    private final TextView subtitleText;
    public ScrollTextBinding3(DataBindingComponent bindingComponent, View root) {
        // The four slots match the four views read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ScrollTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        // Aliases the base's label view so the rest of this class can call it subtitleText.
        this.subtitleText = this.labelView;
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x6 mask, so a full rebind rewrites both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 39 and 14 select the position and the string resolver. Any other id returns false.
        if (39 == variableId) {
            setPosition((Integer) variable);
        }
        else if (14 == variableId) {
            setStringResolver((StringCache) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStringResolver(StringCache StringResolver) {
        this.stringResolver = StringResolver;
        synchronized(this) {
            // Example: the flags become 0x2, and 0x2 & 0x6 is nonzero, so both texts are looked up
            // and written on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        // Stored only: no rebind follows, and executeBindings does not read it.
        this.position = Position;
    }
    public Integer getPosition() {
        return position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears under the lock, so a resolver set during this pass sets a fresh bit for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache strings = this.stringResolver;
        String titleStringResolver = null;
        String subtitleStringResolver = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // Each resource string is read through its own view's resources and then passed
            // through getTranslation.
            if (strings != null) {
                titleStringResolver = strings.getTranslation(this.titleText.getResources().getString(R.string.content_unavailable_title));
                subtitleStringResolver = strings.getTranslation(this.subtitleText.getResources().getString(R.string.content_unavailable_message));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.titleText, titleStringResolver);
            TextBindingAdapter.setText(this.subtitleText, subtitleStringResolver);
        }
    }
}
