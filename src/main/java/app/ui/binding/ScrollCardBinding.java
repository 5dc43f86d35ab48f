/*
 * Fills four labels inside a scroll view with translated strings from a StringCache view model.
 * setViewModel stores the model in both this class's field and the base's, sets bit 2 and requests
 * a rebind. invalidateAll sets bit 4, and executeBindings acts on either bit (mask 6). setCount
 * only stores the count in both places, with no flag or rebind, and no view here reads it.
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

public class ScrollCardBinding extends IconGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        // Pairs slots 5–8 with keys that mapBindings looks up; these go to the base as its four
        // image views, while slots 1–4 are the labels found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362306, 5);
        sViewsWithIds.put(2131362459, 6);
        sViewsWithIds.put(2131362460, 7);
        sViewsWithIds.put(2131362461, 8);
    }

    // This class's own names for variables that its base holds under other names.
    private StringCache viewModel;
    // This class's own name for the variable its base holds as mPosition.
    private Integer count;
    public ScrollCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the scroll view root at 0, four labels and four images.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScrollCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        // -1 marks all bits dirty until invalidateAll narrows it to 4.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
        // Id 39 sets the count and id 14 the view model; any other id returns false.
        if (39 == variableId) {
            setCount((Integer) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((StringCache) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        // executeBindings reads the local viewModel while the base keeps mViewModel, so both must
        // be written for the two to agree.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setCount(@Nullable Integer Count) {
        this.count = Count;
        // No dirty bit is set, so a new count doesn't rebind anything.
        this.mPosition = Count;
    }
    public Integer getCount() {
        return mPosition;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StringCache viewModel = this.viewModel;
        String viewModelGetTranslationStringExtra_patientName = null;
        String viewModelGetTranslationStringRejected = null;
        String viewModelGetTranslationStringCanceled_by = null;
        String viewModelGetTranslationStringCompleted = null;
        // 6 = 4 + 2. With a null view model all four labels are set to null. Example:
        // setViewModel(model) alone leaves dirtyFlags at 2, 2 & 6 = 2, so all four lookups run.
        if ((dirtyFlags & 6) != 0 && viewModel != null) {
            // Each label's resource string, read through that label's Resources, is the key passed
            // to getTranslation.
            viewModelGetTranslationStringExtra_patientName = viewModel.getTranslation(this.labelOne.getResources().getString(2131952117));
            viewModelGetTranslationStringRejected = viewModel.getTranslation(this.labelThree.getResources().getString(2131952119));
            viewModelGetTranslationStringCanceled_by = viewModel.getTranslation(this.labelTwo.getResources().getString(2131952118));
            viewModelGetTranslationStringCompleted = viewModel.getTranslation(this.labelFour.getResources().getString(2131952129));
        }
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOne, viewModelGetTranslationStringExtra_patientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, viewModelGetTranslationStringCanceled_by);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelThree, viewModelGetTranslationStringRejected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelFour, viewModelGetTranslationStringCompleted);
        }
    }
}
