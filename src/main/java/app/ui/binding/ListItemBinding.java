/*
 * Binds a list row for a premium plan: the first text is a translated resource string, the second
 * shows the description and the third the title or an empty string. The icon switches between two
 * drawables depending on whether the plan's promo-code-error LiveData holds the very same object
 * as subtitle. Tapping the row writes the subtitle, or an empty string when it is null, into the
 * plan's promo code error. Setters and the watched LiveData set bits in mDirtyFlags, and
 * executeBindings takes and clears them under the lock and updates only the matching views.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.DrawableBinder;
import adapters.TextBindingAdapter;
import com.beltera.beltera.usescase.premium.BecomePremiumViewModel;
import presenters.ClickHandler;
import adapters.DrawableLoader;
import adapters.StringCache;

public class ListItemBinding extends PremiumBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set at first; invalidateAll in the constructor narrows this to full refresh 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout3;
    // OnClickListener
    private final View.OnClickListener clickListener;

    public ListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 1: one observable field, the promo-code-error LiveData, registered as local field
        // 0 in executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40, which every mask in executeBindings
                // includes, so all views are rebound.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids: 42 subtitle, 41 title, 14 StringCache, 46 description, 49 premium plan; any other
        // id returns false and changes nothing.
        if (42 == variableId) {
            setSubtitle((String) variable);
        }
        else if (41 == variableId) {
            setTitle((String) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else if (46 == variableId) {
            setDescription((String) variable);
        }
        else if (49 == variableId) {
            setPremiumPlan((BecomePremiumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setPremiumPlan(@Nullable BecomePremiumViewModel PremiumPlan) {
        this.premiumPlan = PremiumPlan;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; a whole-value change (fieldId 0) of the promo-code-error
        // LiveData sets bit 0x1, which is part of the icon mask 0x63.
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        String subtitle = this.subtitle;
        BecomePremiumViewModel premiumPlan = this.premiumPlan;

        // With no plan the tap does nothing; a null subtitle is replaced by an empty string before
        // being passed on.
        if (premiumPlan != null) {
            if (subtitle == null) {
                    premiumPlan.setPromoCodeError("");
            }
            else {
                    premiumPlan.setPromoCodeError(subtitle);
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String subtitle = this.subtitle;
        String title = this.title;
        StringCache viewModel = this.viewModel;
        String description = this.description;
        BecomePremiumViewModel premiumPlan = this.premiumPlan;
        // 0x63 is promo-code error 0x1, subtitle 0x2, premium plan 0x20 and full refresh 0x40; any
        // of them recomputes the icon.
        long iconDirty = dirtyFlags & 0x63L;
        boolean titleNull = true;
        boolean titleMissing = false;
        String tertiaryValue = null;
        Drawable iconDrawable;
        if (iconDirty != 0) {
            LiveData premiumPlanPromoCodeError;
            if (premiumPlan != null) {
                // read premiumPlan.promoCodeError
                premiumPlanPromoCodeError = premiumPlan.getPromoCodeError();
            } else {
                premiumPlanPromoCodeError = null;
            }
            // Registering slot 0 with the plan's current LiveData, or null, keeps observation on
            // whichever plan is now set, so a new error value reaches onSelectedChanged.
            updateLiveDataRegistration(0, premiumPlanPromoCodeError);
            // reference comparison of premiumPlan.promoCodeError.getValue() and subtitle
            boolean visible = (premiumPlanPromoCodeError != null ? (String) premiumPlanPromoCodeError.getValue() : null) == subtitle;
            if (iconDirty != 0) {
                // These helper bits live only in the local copy and record the outcome for this
                // pass.
                dirtyFlags |= visible ? 0x100L : 0x80L;
            }
            Context getrootContext;
            int drawableId;
            // Each outcome picks a different drawable resource, loaded with the icon view's own
            // context.
            if (visible) {
                getrootContext = this.iconView.getContext();
                drawableId = 2131231150;
            } else {
                getrootContext = this.iconView.getContext();
                drawableId = 2131231149;
            }
            iconDrawable = DrawableLoader.getDrawable(getrootContext, drawableId);
        } else {
            iconDrawable = null;
        }
        // 0x44 is the title bit 0x4 plus full refresh; a null title sets titleMissing.
        long titleDirty = dirtyFlags & 0x44L;
        if (titleDirty != 0) {
            if (title != null) {
                titleNull = false;
            }
            if (titleDirty != 0) {
                dirtyFlags |= titleNull ? 0x400L : 0x200L;
            }
            titleMissing = titleNull;
        }
        long viewModelDirty = 0x48L & dirtyFlags;
        // Translated only for the StringCache bit 0x8 or full refresh; a null cache gives null
        // text, which is still passed to setText.
        String viewModelTranslationStringPremiumUnlock = viewModelDirty != 0 && viewModel != null
                ? viewModel.translation(this.primaryText.getResources().getString(2131951749)) : null;
        long descriptionDirty = 0x50L & dirtyFlags;
        long tertiaryDirty = dirtyFlags & 0x44L;
        if (tertiaryDirty != 0) {
            // Example: a null title yields an empty tertiary text, while a non-null title is shown
            // unchanged.
            tertiaryValue = titleMissing ? "" : title;
        }
        // The row's click listener is attached only on full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // This mask equals iconDirty, so iconDrawable has always been computed when this line
        // runs.
        if ((dirtyFlags & 0x63L) != 0) {
            DrawableBinder.setImageDrawable(this.iconView, iconDrawable);
        }
        if (viewModelDirty != 0) {

                TextBindingAdapter.setText(this.primaryText, viewModelTranslationStringPremiumUnlock);
        }
        // 0x50 is the description bit 0x10 or full refresh; the description goes to secondaryText
        // unchanged, null included.
        if (descriptionDirty != 0) {
                TextBindingAdapter.setText(this.secondaryText, description);
        }
        if (tertiaryDirty != 0) {
                TextBindingAdapter.setText(this.tertiaryText, tertiaryValue);
        }
    }
    /*flag mapping
        flag 0 (0x1L): premiumPlan.promoCodeError
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): description
        flag 5 (0x20L): premiumPlan
        flag 6 (0x40L): null
    flag mapping end*/
}
