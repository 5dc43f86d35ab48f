/*
 * Abstract data-binding holder for a confirmation layout with two buttons. It keeps final
 * references to the cancel and confirm buttons, the root layout, a spacer and the title and
 * message texts, plus the StringCache variable that a subclass reads during its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ActionButtonsBinding3 extends androidx.databinding.ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final ConstraintLayout rootLayout;
    public final Space spacer;
    public final TextView titleText, messageText;

    /**
     * Written by the subclass's setter; this base declares no setter or getter for it.
     */
    protected StringCache viewModel;

    protected ActionButtonsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button cancelButton, Button confirmButton, ConstraintLayout rootLayout, Space spacer, TextView titleText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        this.spacer = spacer;
        this.titleText = titleText;
        this.messageText = messageText;
    }
}
