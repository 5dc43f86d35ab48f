/*
 * Fills five text views of a detail screen with translated strings. The public constructor maps
 * eleven slots, six located by tag and five by view id, and passes them in the base class's
 * parameter order. setFormatter stores a StringCache, marks bit 1 and schedules a rebind.
 * executeBindings reads each string resource through the view's own Resources, runs it through the
 * formatter, and sets all five texts together. No other variable is bound, so the icon, badge,
 * avatar, photo and container views are only exposed, never updated here.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import adapters.TextBindingAdapter;

public class DetailBinding extends BaseDetailBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedViews = new SparseIntArray();
    /**
     * Bit 1 flags a new formatter and bit 2 a full rebind; the starting -1 is overwritten by the
     * constructor's call to invalidateAll.
     */
    private long dirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;
    static {
        // Slots 6 to 10 are resolved by view id; slots 0 to 5 are the root and the five
        // text-bearing views.
        includedViews.put(2131362306, 6);
        includedViews.put(2131362459, 7);
        includedViews.put(2131362460, 8);
        includedViews.put(2131362461, 9);
        includedViews.put(2131362542, 10);
    }


    public DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, includedViews));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field map: 5 action button, 6 icon, 7 badge, 8 avatar, 9 photo, 2 name, 3
        // subtitle, 4 price, 10 container, 1 description. Slot 0 is the root, kept locally below.
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[10], (TextView) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-rebind bit rather than adding to them; bit 2
            // still falls within mask 3.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Only id 14 is handled; other ids return false with nothing changed.
        if (14 == variableId) {
            setFormatter((StringCache) variableValue);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setFormatter(@Nullable StringCache formatter) {
        this.formatter = formatter;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsProxy;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass instead of losing it.
            dirtyFlagsProxy = dirtyFlags;
            dirtyFlags = 0;
        }
        StringCache formatter = this.formatter;

        String formatterTranslationActionButton = null;
        Resources nameViewResources = null;
        String formatterTranslationSubtitle = null;
        String formatterTranslationPrice = null;
        String formatterTranslationDescription = null;
        Resources subtitleResources = null;
        Resources priceViewResources = null;
        String formatterTranslationNameView = null;
        Resources descriptionViewResources = null;
        Resources actionButtonResources = null;
        // Example: a fresh binding has flags 2, and a later setFormatter makes them 1. Either way
        // the AND with 3 is nonzero, so all five strings are rebuilt.
        if ((dirtyFlagsProxy & 3) != 0) {
            // With a null formatter, all five translations stay null and each view is set to null.
            if (formatter != null) {
                actionButtonResources = actionButton.getResources();
                formatterTranslationActionButton = formatter.getTranslation(actionButtonResources.getString(2131952408));
            }

            if (formatter != null) {
                nameViewResources = nameView.getResources();
                formatterTranslationNameView = formatter.getTranslation(nameViewResources.getString(2131952429));
            }

            if (formatter != null) {
                subtitleResources = subtitleView.getResources();
                formatterTranslationSubtitle = formatter.getTranslation(subtitleResources.getString(2131952430));
            }

            if (formatter != null) {
                priceViewResources = priceView.getResources();
                formatterTranslationPrice = formatter.getTranslation(priceViewResources.getString(2131952431));
            }

            if (formatter != null) {
                descriptionViewResources = descriptionView.getResources();
                formatterTranslationDescription = formatter.getTranslation(descriptionViewResources.getString(2131952432));
            }
        }

        if ((dirtyFlagsProxy & 3) != 0) {
            TextBindingAdapter.setText(this.actionButton, formatterTranslationActionButton);
            TextBindingAdapter.setText(this.nameView, formatterTranslationNameView);
            TextBindingAdapter.setText(this.subtitleView, formatterTranslationSubtitle);
            TextBindingAdapter.setText(this.priceView, formatterTranslationPrice);
            TextBindingAdapter.setText(this.descriptionView, formatterTranslationDescription);
        }

    }

}
