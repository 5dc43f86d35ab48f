/*
 * Declares the abstract data-binding base for a layout with two buttons and three text views: a
 * subclass passes the views it found into the constructor, which keeps them in public final
 * fields, and its setters and binding pass share the protected variable fields declared below.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class ActionButtonsBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Button dismissButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView headerText;

    protected ActionButtonsBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Button acceptButton, Button dismissButton, TextView labelText, TextView linkText, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.dismissButton = dismissButton;
        this.labelText = labelText;
        this.linkText = linkText;
        this.headerText = headerText;
    }

    @Nullable
    protected GlobalActionHandler viewModel;

    @Nullable
    protected String label;

    /**
     * Supplies translations for the fixed button, header and link texts; while it is null, the
     * subclass's binding pass hands null text to those four views.
     */
    @Nullable
    protected StringCache resolver;
}
