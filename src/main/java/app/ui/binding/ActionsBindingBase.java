/*
 * Abstract view binding that holds the views of a layout with one action button, its container and
 * a title and subtitle text, plus a StringCache value for subclasses to use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class ActionsBindingBase extends ViewDataBinding {

// values
    protected StringCache stringsModel;
// views
    public final Button actionButton;
    public final ConstraintLayout actionContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps the four views the subclass found in the layout.
     */
    protected ActionsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ConstraintLayout actionContainer
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionContainer = actionContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
