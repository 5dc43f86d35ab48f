/*
 * Holds the views of an action-buttons layout as public final fields: two buttons, two labels, an
 * icon and their ConstraintLayout container. Callers reach these views without lookups, and static
 * inflate helpers create the binding. A concrete subclass supplies the binding logic. The
 * constructor only hands the framework arguments to ViewDataBinding and stores the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class ActionButtonsBaseBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout buttonContainer;
    public final ImageView iconView;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * Resolver slot for subclasses; nothing in this class reads or writes it.
     */
    protected StringCache stringResolver;

    protected ActionButtonsBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                       Button firstButton, Button secondButton, ConstraintLayout buttonContainer, ImageView iconView,
                                       TextView firstLabel, TextView secondLabel) {

        super(bindingComponent, view, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.buttonContainer = buttonContainer;
        this.iconView = iconView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /**
     * Convenience form that delegates to the four-argument inflate with a null binding component.
     */
    public static ActionButtonsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ActionButtonsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // inflateInternal inflates the fixed layout resource and returns its binding. The cast
        // throws ClassCastException if that binding is not an ActionButtonsBaseBinding.
        return (ActionButtonsBaseBinding) ViewDataBinding.inflateInternal(inflater, 2131558533, parent, attachToParent, component);
    }
}
