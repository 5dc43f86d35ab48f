/*
 * Binds a country list row: the country's name and dial code go into two text views, and a tap on
 * the root layout reports the row's country to the picker callback. Each setter stores its
 * variable, sets its bit in dirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object's lock and touches only the views whose inputs changed. The
 * callback is read only at click time, so replacing it needs no view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.CountryCode;

import app.countrypicker.CountryPickerCallback;
import adapters.TextBindingAdapter;
import presenters.ClickHandler;

public class CountryCodeItemBinding extends CountryCodeItemBinding2 implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps one view id to slot 3 of the bindings array, the slot cast to the LinearLayout handed
     * to the parent constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    
    /**
     * Bit 1 marks the country, bit 2 the callback and bit 4 a full rebind; the initial -1 is
     * replaced by 4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener clickListener;
    
    static {
        includedLayouts = null;
        (viewIds = new SparseIntArray()).put(2131361995, 3);
    }
    
    public CountryCodeItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 4 is the size of the bindings array, one slot for each view index from 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, CountryCodeItemBinding.includedLayouts, CountryCodeItemBinding.viewIds));
    }
    
    private CountryCodeItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
        final ConstraintLayout constraintLayout = (ConstraintLayout)bindings[0];
        (this.mboundView0 = constraintLayout).setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.codeText.setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 is what onClick receives; onClick does not read it, since the row has only
        // this one listener.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing it makes the next pass attach the listener and,
            // because 4 is also inside the 0x5 mask, rewrite both texts.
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
        boolean variableSet = true;
        // Ids 15 and 1 are the ones the two setters pass to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (15 == variableId) {
            this.setCountry((CountryCode)variable);
        }
        else if (1 == variableId) {
            this.setCallback((CountryPickerCallback)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setCallback(@Nullable final CountryPickerCallback Callback) {
        this.selection = Callback;
        synchronized (this) {
            // Bit 2 is in neither mask that executeBindings tests, so this rebind changes no view;
            // the new callback takes effect on the next click.
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    public CountryPickerCallback getCallback() {
        return selection;
    }
    
    public void setCountry(@Nullable final CountryCode Country) {
        this.country = Country;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }
    public CountryCode getCountry() {
        return country;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        java.lang.String stringCountryGetName = null;
        java.lang.String stringCountryGetDialCode = null;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CountryCode country = this.country;
        // 0x5 is country (1) or full rebind (4): after setCountry alone the flags are 1 and 1 & 5
        // = 1, so both texts are rewritten; after setCallback alone 2 & 5 = 0 and neither is.
        final long dirtyFlags2 = dirtyFlags & 0x5L;
        if (dirtyFlags2 != 0L) {
            // A null country leaves both strings null, and that null is still passed to the
            // adapter for both views.
            if (country != null) {
                stringCountryGetName = country.getName();
                stringCountryGetDialCode = country.getDial_code();
            }
        }
        // The listener is final and never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.clickListener);
        }
        if (dirtyFlags2 != 0L) {
            TextBindingAdapter.setText(this.nameText, stringCountryGetDialCode);
            TextBindingAdapter.setText(this.codeText, stringCountryGetName);
        }
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        final CountryCode country = this.country;
        final CountryPickerCallback selection = this.selection;
        // Without a callback a tap does nothing; the country is passed on without a null check.
        if (selection != null) {
            selection.onCountrySelected(country);
        }
    }
}
