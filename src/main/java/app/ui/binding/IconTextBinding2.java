/*
 * Declares an icon view and a label view for a small icon-and-text layout, along with a string
 * resolver and a position variable for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class IconTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    // variables
    protected StringCache stringResolver;
    /**
     * This class has no setter or getter for it, so only subclasses can assign or read it.
     */
    protected Integer position;

    protected IconTextBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull ImageView iconView
            , @NonNull TextView labelView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * Subclasses implement the setter, and the getter returns whatever the protected field holds.
     */
    public abstract void setStringResolver(@Nullable StringCache stringResolver);
    public StringCache getStringResolver() {
        return stringResolver;
    }
}
