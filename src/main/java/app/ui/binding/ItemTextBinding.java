/*
 * Binds a row with two translated texts: on each pass the StringCache localizer translates two
 * Android string resources and writes them into label and the private titleText. Setting the
 * localizer marks bit 2 and requests a rebind, and a full rebind marks bit 4. executeBindings
 * copies and clears the bits under the lock and rewrites both texts when either bit is set. The
 * position variable is stored but takes no part in binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class ItemTextBinding extends TextIconBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Registers one view id for slot 3, the ImageView handed to the parent constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    
    /**
     * Bit 2 is the localizer and bit 4 a full rebind; the -1 lasts until the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    
    static {
        includedLayouts = null;
        (viewIds = new SparseIntArray()).put(2131362259, 3);
    }
    
    public ItemTextBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemTextBinding.includedLayouts, ItemTextBinding.viewIds));
    }
    
    private ItemTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1 becomes the parent's label and slot 3 its image; slots 0 and 2 stay in this class
        // as rootLayout and titleText.
        super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[3]);
        this.label.setTag((Object)null);
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        (this.rootLayout = constraintLayout).setTag((Object)null);
        final TextView titleText = (TextView)bindings[2];
        (this.titleText = titleText).setTag((Object)null);
        this.setRootTag(root);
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
        boolean b = false;
        // 39 is the position and 14 the localizer; any other id returns false without storing
        // anything.
        if (39 == variableId) {
            this.setPosition((Integer)variable);
        }
        else {
            if (14 != variableId) {
                return b;
            }
            this.setLocalizer((StringCache)variable);
        }
        b = true;
        return b;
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
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final StringCache localizer = this.localizer;
        // 0x6 is localizer (2) or full rebind (4): after setLocalizer alone the flags are 2 and 2
        // & 6 = 2, so both texts update.
        final long dirtyFlags2 = dirtyFlags & 0x6L;
        if (dirtyFlags2 != 0L) {
            // Without a localizer both strings stay null, and the adapter still receives null for
            // both views.
            if (localizer != null) {
                // Each resource string is resolved through the target view's Resources and then
                // passed to getTranslation.
                fieldFromText = localizer.getTranslation(this.titleText.getResources().getString(2131952349));
                fieldToText = localizer.getTranslation(this.label.getResources().getString(2131952350));
            }
        }
        if (dirtyFlags2 != 0L) {
            TextBindingAdapter.setText(this.label, fieldToText);
            TextBindingAdapter.setText(this.titleText, fieldFromText);
        }
    }
}
