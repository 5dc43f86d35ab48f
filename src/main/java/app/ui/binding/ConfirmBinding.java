/*
 * Declares a confirmation layout's two buttons, container, icon, title and subtitle, with a
 * bindable view model, and offers static inflate helpers. The three-argument inflate delegates to
 * the four-argument one with a null component. That one inflates the layout resource through
 * ViewDataBinding.inflateInternal and returns the binding created for it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConfirmBinding extends ViewDataBinding {

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * This supplies the translated texts and is null until setViewModel is called.
     */
    @Bindable
    protected StringCache mViewModel;

    /**
     * The views arrive already cast from the inflated tree, and the subclass passes its count of
     * observable fields.
     */
    protected ConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button firstButton, Button secondButton, ConstraintLayout container, ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;

    }

    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot controls whether the inflated layout is added to
        // root, and root may be null.
        return ViewDataBinding.inflateInternal(inflater, 2131558530, root, attachToRoot, component);
    }


}
