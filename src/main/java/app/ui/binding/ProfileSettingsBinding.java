/*
 * Declares the abstract data-binding base for a settings screen: a subclass locates the eighteen
 * views and passes them to the constructor, which keeps them in public final fields, and
 * implements the three abstract setters that write the protected variable fields its binding pass
 * reads. The getters only return those fields; autoInit has neither setter nor getter in this
 * class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import sentinel.AlertViewModel;

public abstract class ProfileSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final NumberPicker hourPicker;
    @NonNull
    public final NumberPicker minutePicker;
    @NonNull
    public final LinearLayout pickerLayout;
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View separatorView;

    protected ProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button saveButton, TextView titleText, ConstraintLayout rootLayout, LinearLayout contentLayout, MaterialDivider divider, ImageView iconImage, ImageView closeIcon, LinearLayout footerLayout, LottieAnimationView animationView, NumberPicker hourPicker, NumberPicker minutePicker, LinearLayout pickerLayout, SwitchCompat toggleSwitch, TextView summaryText, TextView valueText, TextView detailText, TextView hintText, View separatorView) {
        // The local field count goes unchanged to ViewDataBinding, which reserves that many slots
        // for observed values.
        super(_bindingComponent, _root, _localFieldCount);
        // Views are taken in parameter order, which the subclass must match; since several
        // parameters share a type (two ImageView, three LinearLayout, two NumberPicker, five
        // TextView), a swapped argument still compiles and only shows as the wrong view bound.
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.iconImage = iconImage;
        this.closeIcon = closeIcon;
        this.footerLayout = footerLayout;
        this.animationView = animationView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.pickerLayout = pickerLayout;
        this.toggleSwitch = toggleSwitch;
        this.summaryText = summaryText;
        this.valueText = valueText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.separatorView = separatorView;
    }

    @Nullable
    protected GlobalActionHandler viewModel;

    @Nullable
    protected StringCache resolver;

    /**
     * Boxed, so it can be null as well as true or false.
     */
    @Nullable
    protected Boolean autoInit;

    /**
     * All four variables start null until a setter or the subclass writes them, so a binding pass
     * can see any of them as null.
     */
    @Nullable
    protected AlertViewModel settingsModel;

    /**
     * Abstract: a subclass writes the field and decides which parts of its binding pass rerun for
     * the new value.
     */
    public abstract void setViewModel(@Nullable GlobalActionHandler viewModel);

    public abstract void setResolver(@Nullable StringCache resolver);

    public abstract void setSettingsModel(@Nullable AlertViewModel settingsModel);

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public GlobalActionHandler getViewModel() {
        return viewModel;
    }

    public StringCache getResolver() {
        return resolver;
    }

    public AlertViewModel getSettingsModel() {
        return settingsModel;
    }
}
