/*
 * Binds a confirmation layout whose title, subtitle and two buttons show translated strings. A
 * view model change or a full refresh sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then looks up four string resources, runs each through getTranslation and writes
 * the results with BindingAdapters.setText. This class has no click handling.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.beltera.beltera.R;

public class ConfirmBindingImpl extends ConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits are 0x1 view model and 0x2 full refresh. The field is replaced by invalidateAll at the
     * end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Only the icon is found by id, filling slot 5, so it is the one bound view whose tag is
        // not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
    }


    public ConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private ConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 3 first button, 4 second button, 0 the container (which is also the root),
        // 5 icon, 2 title and 1 subtitle.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside mask 0x3, which forces every text to be rewritten.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted. Any other id returns false and leaves the binding untouched.
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StringCache ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // With flags 0x1, 0x1 & 0x3 = 0x1, so the next pass redoes all four translations.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and reset under the lock, so a concurrent setter's bit survives into
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetTranslationTitleViewGetResourcesGetStringRStringDeleteAlertTitle = null;
        StringCache viewModel = mViewModel;
        String viewModelGetTranslationSubtitleViewGetResourcesGetStringRStringDeleteAlertSubtitle = null;
        String viewModelGetTranslationSecondButtonGetResourcesGetStringRStringKeep = null;
        String viewModelGetTranslationFirstButtonGetResourcesGetStringRStringDelete = null;

        // Without a view model all four strings remain null, and the adapter receives null for
        // each view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The resource id is resolved against each target view's resources, and the
                // resulting string is the key passed to getTranslation.
                viewModelGetTranslationTitleViewGetResourcesGetStringRStringDeleteAlertTitle = viewModel.getTranslation(titleView.getResources().getString(2131951724));
                viewModelGetTranslationSubtitleViewGetResourcesGetStringRStringDeleteAlertSubtitle = viewModel.getTranslation(subtitleView.getResources().getString(2131951723));
                viewModelGetTranslationSecondButtonGetResourcesGetStringRStringKeep = viewModel.getTranslation(secondButton.getResources().getString(2131951834));
                viewModelGetTranslationFirstButtonGetResourcesGetStringRStringDelete = viewModel.getTranslation(firstButton.getResources().getString(2131952408));
            }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.firstButton, viewModelGetTranslationFirstButtonGetResourcesGetStringRStringDelete);
            BindingAdapters.setText(this.secondButton, viewModelGetTranslationSecondButtonGetResourcesGetStringRStringKeep);
            BindingAdapters.setText(this.titleView, viewModelGetTranslationTitleViewGetResourcesGetStringRStringDeleteAlertTitle);
            BindingAdapters.setText(this.subtitleView, viewModelGetTranslationSubtitleViewGetResourcesGetStringRStringDeleteAlertSubtitle);
        }
    }
}
