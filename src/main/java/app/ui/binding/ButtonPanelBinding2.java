/*
 * Binds a panel of two buttons and two text views whose texts are string resources passed through
 * a StringCache, plus three views that carry no expressions. setViewModel stores the cache, marks
 * bit 1 and requests a rebind, and invalidateAll marks bit 2. executeBindings handles both bits
 * through the mask 3 and writes all four texts together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import adapters.TextBindingAdapter;

public class ButtonPanelBinding2 extends ButtonPanelBindingImpl2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final ConstraintLayout buttonPanelRoot;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Views with no binding expressions are located by their view id instead of a tag. Each
        // entry maps an id to its slot in the binding array, here slots 5, 6 and 7.
        includedViewIds = new SparseIntArray();
        includedViewIds.put(2131362252, 5);
        includedViewIds.put(2131361974, 6);
        includedViewIds.put(2131362611, 7);
    }

    public ButtonPanelBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots: 0 is the root ConstraintLayout, 1 to 4 are the bound texts and
        // buttons, and 5 to 7 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, includedViewIds));
    }

    private ButtonPanelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[4], (Button) bindings[3], (ConstraintLayout) bindings[6], (ImageView) bindings[5], (Space) bindings[7], (TextView) bindings[2], (TextView) bindings[1]);
        firstButton.setTag(null);
        secondButton.setTag(null);
        buttonPanelRoot = (ConstraintLayout) bindings[0];
        buttonPanelRoot.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass writes the texts even before any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        StringCache viewModel;
        String valueSecondLabel;
        String valueFirstLabel;
        String valueFirstButton;
        String valueSecondButton;
        // Flags are read and cleared under the lock, so a setViewModel arriving mid-pass sets a
        // new bit and is picked up by the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        valueSecondLabel = null;
        valueFirstLabel = null;
        valueFirstButton = null;
        valueSecondButton = null;
        // Mask 3 covers bit 1 (setViewModel) and bit 2 (invalidateAll). For example, flags 1 give
        // 1 & 3 = 1, so a new cache refreshes all four texts. With a null cache the values stay
        // null and are still passed to the adapters.
        if (((dirtyFlags & 3) != 0) && (viewModel != null)) {
            valueSecondLabel = viewModel.getTranslation(secondLabel.getResources().getString(2131952396));
            valueFirstLabel = viewModel.getTranslation(firstLabel.getResources().getString(2131952236));
            valueFirstButton = viewModel.getTranslation(firstButton.getResources().getString(2131951645));
            valueSecondButton = viewModel.getTranslation(secondButton.getResources().getString(2131952233));
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(firstButton, valueFirstButton);
            TextBindingAdapter.setText(secondButton, valueSecondButton);
            BindingAdapters.setText(firstLabel, valueFirstLabel);
            TextBindingAdapter.setText(secondLabel, valueSecondLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
