/*
 * Base data-binding class for an alert card layout. It holds final references to six views, which
 * a subclass constructor passes in, and one bindable StringCache whose setter each subclass must
 * implement. The static inflate methods build an instance through ViewDataBinding.inflateInternal,
 * so callers get whichever concrete subclass the data-binding component creates instead of calling
 * a constructor directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class AlertCardBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView statusText;
    // variables
    @Bindable
    protected StringCache resolver;

    protected AlertCardBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.Button actionButton
            , ConstraintLayout rootLayout
            , android.widget.ImageView iconImage
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setResolver(@Nullable StringCache resolver);
    public StringCache getResolver() {
        return resolver;
    }

    @NonNull
    public static AlertCardBinding inflate(@NonNull LayoutInflater inflater
                                           , @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up and passed on
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the fixed layout resource id through the data-binding library and casts the result.
     * The cast throws ClassCastException if that layout's generated binding is not an
     * AlertCardBinding. With attachToRoot true, the inflated view is added to root.
     */
    @NonNull
    public static AlertCardBinding inflate(@NonNull LayoutInflater inflater
                                           , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AlertCardBinding) ViewDataBinding.inflateInternal(inflater, 2131558548, root, attachToRoot, component);
    }
}
