/*
 * Abstract binding for a two-button panel with an icon, a title and a subtitle, plus static
 * factories that inflate its layout. Inflation goes through ViewDataBinding.inflateInternal, which
 * builds the view tree and returns the binding tied to that layout id; the result is cast here to
 * this base type. The string cache is the only variable: its setter is abstract and its getter
 * reads the protected field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    // values
    protected StringCache strings;

    /**
     * The outer root view goes to ViewDataBinding, while root1, the ConstraintLayout, is kept in
     * this class's own root field.
     */
    protected ButtonPanelBinding(Object bindingComponent, View root, int localFieldCount, Button positiveButton, Button negativeButton, ConstraintLayout root1, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.root = root1;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setStrings(@Nullable StringCache Strings);

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null binding component, so the four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A ClassCastException follows if the numeric layout id resolves to a binding that is not
        // a ButtonPanelBinding.
        return (ButtonPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131558536, root, attachToRoot, bindingComponent);
    }

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public StringCache getStrings() {
        return strings;
    }
}
