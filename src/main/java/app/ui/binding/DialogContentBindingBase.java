/*
 * Abstract binding base holding two buttons, an image view and two text views, plus protected
 * fields for five variables that concrete bindings assign from their setters. It declares no
 * setters or getters of its own, so reading and writing these variables is left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

public abstract class DialogContentBindingBase extends ViewDataBinding {

    protected StringCache viewModel;
    protected String titleText;
    protected Dialog dialog;
    protected GlobalActionHandler primaryAction;
    protected ActionDialogFragment footerAction;
    public final Button positiveButton;
    public final Button negativeButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * The view references are final, fixed at construction and never replaced afterwards.
     */
    protected DialogContentBindingBase(Object bindingComponent, View root, int localFieldCount, Button positiveButton, Button negativeButton, ImageView iconView, TextView titleView, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
