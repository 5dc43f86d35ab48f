/*
 * Binds a scrolling form of four icons and four captions, each caption being a string resource
 * translated through the StringCache localizer. setLocalizer marks bit 2 and a full rebind marks
 * bit 4. executeBindings copies and clears the bits under the lock and, when either bit is set,
 * rewrites all four captions together. The position variable is only stored.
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

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class ScrollFormBinding extends IconTextBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private final ScrollView rootScroll;
    
    /**
     * Bit 2 is the localizer and bit 4 a full rebind; the -1 lasts until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    
    static {
        // The four registered ids fill slots 5 to 8, the ImageViews handed to the parent; slot 0
        // is the root scroll and slots 1 to 4 are the text views.
        includedLayouts = null;
        (viewIds = new SparseIntArray()).put(2131362306, 5);
        ScrollFormBinding.viewIds.put(2131362459, 6);
        ScrollFormBinding.viewIds.put(2131362460, 7);
        ScrollFormBinding.viewIds.put(2131362461, 8);
    }
    
    public ScrollFormBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 9 is the slot count: the root, four texts and four images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, ScrollFormBinding.includedLayouts, ScrollFormBinding.viewIds));
    }
    
    private ScrollFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The text slots are passed in the order 2, 3, 4, 1, so the parent's parameter order, not
        // the slot number, decides which field each view becomes.
        super(bindingComponent, root, 0, (ImageView)bindings[5], (ImageView)bindings[6], (ImageView)bindings[7], (ImageView)bindings[8], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[4], (TextView)bindings[1]);
        this.rootScroll = (ScrollView)bindings[0];
        this.rootScroll.setTag((Object)null);
        this.firstText.setTag((Object)null);
        this.secondText.setTag((Object)null);
        this.thirdText.setTag((Object)null);
        this.fourthText.setTag((Object)null);
        this.setRootTag(root);
        // Runs after the tags are cleared, so the first pass binds all four captions.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // 39 is the position and 14 the localizer; any other id returns false.
        if (39 == variableId) {
            this.setPosition((Integer)variable);
        }
        else {
            if (14 != variableId) {
                return false;
            }
            this.setLocalizer((StringCache)variable);
        }
        return true;
    }
    
    @Override
    public void setLocalizer(@Nullable final StringCache Localizer) {
        this.localizer = Localizer;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }
    
    public void setPosition(@Nullable final Integer Position) {
        // Marks no dirty bit and requests no rebind, so a new position redraws nothing.
        this.index = Position;
    }
    public Integer getPosition() {
        return index;
    }
    
    @Override
    protected void executeBindings() {
        java.lang.String fieldToText = null;
        java.lang.String fieldFromText = null;
        java.lang.String lngText = null;
        java.lang.String latText = null;
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StringCache localizer = this.localizer;
        // 0x6 catches localizer (2) or full rebind (4): the flags are 4 after construction, and 4
        // & 6 = 4, so all captions bind.
        final long dirtyFlags2 = dirtyFlags & 0x6L;


        if (dirtyFlags2 != 0) {
            // A null localizer leaves all four strings null, and they are still passed to the
            // adapter.
            if (localizer != null) {
                // The local names do not match the views they end up in, so pair each string with
                // its view through the setText calls below.
                fieldFromText = localizer.getTranslation(this.thirdText.getResources().getString(2131952435));

                fieldToText = localizer.getTranslation(this.secondText.getResources().getString(2131952434));

                latText = localizer.getTranslation(this.firstText.getResources().getString(2131952433));

                lngText = localizer.getTranslation(this.fourthText.getResources().getString(2131952436));
            }
        }

        if (dirtyFlags2 != 0) {
            TextBindingAdapter.setText(this.firstText, latText);
            TextBindingAdapter.setText(this.secondText, fieldToText);
            TextBindingAdapter.setText(this.thirdText, fieldFromText);
            TextBindingAdapter.setText(this.fourthText, lngText);
        }
    }
}
