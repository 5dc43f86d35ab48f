/*
 * Abstract base for a premium-offer layout holding a root layout, an icon and three text views.
 * Its variables are a title, a subtitle, a description, a StringCache and a
 * BecomePremiumViewModel. Each variable has an abstract setter for subclasses to implement and a
 * getter that returns the stored field. The constructor keeps only view references and leaves
 * every variable null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.premium.BecomePremiumViewModel;

public abstract class PremiumBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView tertiaryText;

    protected String title;

    protected String subtitle;

    protected String description;

    protected StringCache viewModel;

    /**
     * This class never reads it, so how the plan affects the views is decided by the subclass's
     * setPremiumPlan.
     */
    protected BecomePremiumViewModel premiumPlan;

    protected PremiumBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView iconView, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setTitle(@Nullable String title);
    public String getTitle() {
        return title;
    }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setDescription(@Nullable String description);
    public String getDescription() {
        return description;
    }

    public abstract void setPremiumPlan(@Nullable BecomePremiumViewModel premiumPlan);
    public BecomePremiumViewModel getPremiumPlan() {
        return premiumPlan;
    }

}
