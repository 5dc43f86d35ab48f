/*
 * Binds a scrolling grid of four images and four text views, filling the texts with string
 * resources passed through a StringCache. setViewModel marks bit 2 and invalidateAll marks bit 4,
 * and executeBindings rewrites all four texts when either bit is set. The icon resource variable
 * is only stored and has no effect on any view.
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

public class ImageGridBinding extends ImageGridBindingImpl {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final ScrollView scrollRoot;
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // The four ImageViews have no expressions and are found by view id into slots 5 to 8.
        // Slots 1 to 4 are the tagged text views and slot 0 is the ScrollView.
        includedViewIds = new SparseIntArray();
        includedViewIds.put(2131362306, 5);
        includedViewIds.put(2131362459, 6);
        includedViewIds.put(2131362460, 7);
        includedViewIds.put(2131362461, 8);
    }

    public ImageGridBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, includedViewIds));
    }

    private ImageGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        scrollRoot = (ScrollView) bindings[0];
        scrollRoot.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        thirdLabel.setTag(null);
        fourthLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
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
        // Id 39 casts to Integer, so a null value is accepted and stored; a value of another type
        // fails the cast.
        if (39 == variableId) {
            setIconResource((Integer) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setIconResource(Integer iconResource) {
        // No dirty bit is set and no rebind is requested, and executeBindings never reads this
        // field, so the views do not change.
        this.iconResource = iconResource;
    }
    public Integer getIconResource() {
        return iconResource;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        StringCache viewModel;
        String valueSecondLabel;
        String valueFourthLabel;
        String valueFirstLabel;
        String valueThirdLabel;
        // Copying and clearing the flags under the lock keeps a concurrent setViewModel from being
        // lost: its bit lands in the fresh field and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        valueSecondLabel = null;
        valueFourthLabel = null;
        valueFirstLabel = null;
        valueThirdLabel = null;
        // Mask 6 is bit 2 plus bit 4. Example: construction leaves flags 4, and 4 & 6 = 4, so the
        // first pass writes the texts (null if no cache was set yet). A later setViewModel gives 2
        // & 6 = 2 and writes them again from the new cache.
        if (((dirtyFlags & 6) != 0) && (viewModel != null)) {
            valueFirstLabel = viewModel.getTranslation(firstLabel.getResources().getString(2131952335));
            valueSecondLabel = viewModel.getTranslation(secondLabel.getResources().getString(2131952336));
            valueThirdLabel = viewModel.getTranslation(thirdLabel.getResources().getString(2131952337));
            valueFourthLabel = viewModel.getTranslation(fourthLabel.getResources().getString(2131952128));
        }
        if ((dirtyFlags & 6) != 0) {
            TextBindingAdapter.setText(firstLabel, valueFirstLabel);
            TextBindingAdapter.setText(secondLabel, valueSecondLabel);
            TextBindingAdapter.setText(thirdLabel, valueThirdLabel);
            TextBindingAdapter.setText(fourthLabel, valueFourthLabel);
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
