/*
 * Declares the views and bound variables of a form with two text inputs, three text views, a save
 * button, two linear layouts and an optional included toolbar binding. A concrete subclass finds
 * the views, passes them to the constructor and implements the three abstract setters. The getters
 * return the protected fields directly, so they give null until something assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import pin.PinViewModel;

public abstract class EditFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button saveButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final android.widget.EditText primaryInput;
    @NonNull
    public final android.widget.EditText secondaryInput;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    /**
     * The only view declared nullable, since the constructor accepts null here, so code using it
     * must check for null first.
     */
    @Nullable
    public final GuidelineBaseBinding toolbar;

    // variables
    protected PinViewModel inputModel;
    protected GlobalActionHandler permissionsViewModel;
    protected StringCache stringResolver;

    /**
     * Stores the eight views and the toolbar exactly as passed, without checking them, and hands
     * localFieldCount to ViewDataBinding with the root.
     */
    protected EditFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull Button saveButton
            , @NonNull LinearLayout contentLayout
            , @NonNull LinearLayout actionsLayout
            , @NonNull EditText primaryInput
            , @NonNull EditText secondaryInput
            , @NonNull TextView titleText
            , @NonNull TextView subtitleText
            , @NonNull TextView hintText
            , @Nullable GuidelineBaseBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);

        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.actionsLayout = actionsLayout;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    /**
     * Each setter is abstract, so every concrete layout binding decides how setting a variable
     * marks its views for rebinding.
     */
    public abstract void setPermissionsViewModel(@Nullable GlobalActionHandler permissionsViewModel);
    public abstract void setStringResolver(@Nullable StringCache stringResolver);
    public abstract void setInputModel(@Nullable PinViewModel inputModel);

    // Getters beside the setters, so Kotlin callers can set the variables as properties.
    public GlobalActionHandler getPermissionsViewModel() {
        return permissionsViewModel;
    }

    public StringCache getStringResolver() {
        return stringResolver;
    }

    public PinViewModel getInputModel() {
        return inputModel;
    }
}
