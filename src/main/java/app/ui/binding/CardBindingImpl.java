/*
 * Binds a card layout whose five text views all take translated strings from the view model. Each
 * rebind reads the pending bits from mDirtyFlags. When the view model changed or a full refresh is
 * due, it looks up five string resources and passes each through getTranslation. The results are
 * written with TextBindingAdapter. No click listeners or observable fields are involved.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import adapters.TextBindingAdapter;
import com.beltera.beltera.R;

public class CardBindingImpl extends CardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bits are 0x2 view model and 0x4 full refresh. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // These views are located by id rather than by binding tag and fill slots 6, 7 and 8,
        // which become the image and the two cards. Unlike the tagged views, their tags are not
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineCenterVertical, 6);
        sViewsWithIds.put(R.id.error_label_card_three, 7);
        sViewsWithIds.put(R.id.error_label_card_twee, 8);
    }


    public CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots: 0 is the root, 1 to 5 are the tagged text views and 6 to 8 are
        // the id-listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @SuppressLint("RestrictedApi")
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (CardView) bindings[7]
                , (CardView) bindings[8]
                , (ImageView) bindings[6]
        );
        this.labelView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressLint("RestrictedApi")
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside mask 0x6, so the next pass rewrites all five texts.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @SuppressLint("RestrictedApi")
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

    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 39 and 14 are routed to their setters. Any other id returns false so the caller
        // knows the variable was not taken.
        if (39 == variableId) {
            setBadgeCount((Integer) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StringCache ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // With flags 0x2, 0x2 & 0x6 = 0x2, so the five translations are redone on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setBadgeCount(@Nullable Integer BadgeCount) {
        this.mBadgeCount = BadgeCount;
    }
    public Integer getBadgeCount() {
        return mBadgeCount;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter firing during binding leaves its bit
        // for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelGetTranslationTitleViewGetResourcesGetStringRStringPushup = null;
        StringCache viewModel = mViewModel;
        String viewModelGetTranslationLabelViewGetResourcesGetStringRStringWorkoutName = null;
        String viewModelGetTranslationValueViewGetResourcesGetStringRStringSet = null;
        String viewModelGetTranslationStatusViewGetResourcesGetStringRStringReps = null;
        String viewModelGetTranslationDateViewGetResourcesGetStringRStringRemaining = null;

        // Mask 0x6 covers view model (0x2) and full refresh (0x4). A null view model leaves all
        // five strings null, and null is passed to each view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // Each lookup uses the resources of the view it will fill. The resource id is
                // resolved to its string first, and that string is what getTranslation receives.
                viewModelGetTranslationTitleViewGetResourcesGetStringRStringPushup = viewModel.getTranslation(mboundView2.getResources().getString(2131952313));
                viewModelGetTranslationLabelViewGetResourcesGetStringRStringWorkoutName = viewModel.getTranslation(labelView.getResources().getString(2131952312));
                viewModelGetTranslationValueViewGetResourcesGetStringRStringSet = viewModel.getTranslation(mboundView5.getResources().getString(2131952082));
                viewModelGetTranslationStatusViewGetResourcesGetStringRStringReps = viewModel.getTranslation(mboundView4.getResources().getString(2131952081));
                viewModelGetTranslationDateViewGetResourcesGetStringRStringRemaining = viewModel.getTranslation(mboundView3.getResources().getString(2131952314));
            }


        }
        // This uses the same mask as the lookup block, so texts are written only when they were
        // recomputed.
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.labelView, viewModelGetTranslationLabelViewGetResourcesGetStringRStringWorkoutName);
            TextBindingAdapter.setText(this.mboundView2, viewModelGetTranslationTitleViewGetResourcesGetStringRStringPushup);
            TextBindingAdapter.setText(this.mboundView3, viewModelGetTranslationDateViewGetResourcesGetStringRStringRemaining);
            TextBindingAdapter.setText(this.mboundView4, viewModelGetTranslationStatusViewGetResourcesGetStringRStringReps);
            TextBindingAdapter.setText(this.mboundView5, viewModelGetTranslationValueViewGetResourcesGetStringRStringSet);
        }
    }
}
