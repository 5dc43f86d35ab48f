/*
 * Abstract holder for a detail layout: it keeps ten views as public final fields, and a
 * StringCache formatter that subclasses set through setFormatter and read back through
 * getFormatter. DetailBinding is one subclass; it fills these views from its mapped bindings array
 * and uses the formatter to translate five of the texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class BaseDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView avatarView, photoView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView descriptionView;
    protected StringCache formatter;

    /**
     * Parameter order differs from field order: avatarView and photoView come right after
     * badgeView, before nameView. A subclass passing views by position must follow this list, not
     * the field declarations.
     */
    protected BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, ImageView iconView, ImageView badgeView,
                                ImageView avatarView, ImageView photoView, TextView nameView, TextView subtitleView, TextView priceView,
                                RelativeLayout containerLayout, TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.avatarView = avatarView;
        this.photoView = photoView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.containerLayout = containerLayout;
        this.descriptionView = descriptionView;
    }

    public abstract void setFormatter(@Nullable StringCache formatter);
    public StringCache getFormatter() {
        return formatter;
    }
}
