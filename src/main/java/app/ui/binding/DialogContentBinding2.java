/*
 * Holds the confirm button, icon and two text views of a dialog layout, handed in by a subclass
 * constructor. It also keeps protected slots for the fragment, action handler and Dialog variables
 * that a subclass binds into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.Dialog;

public abstract class DialogContentBinding2 extends androidx.databinding.ViewDataBinding {

    public final Button confirmButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    protected ActionDialogFragment dialogState;
    protected GlobalActionHandler serviceInfo;
    protected Dialog dialog;

    protected DialogContentBinding2(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button confirmButton,
            ImageView iconView,
            TextView titleView,
            TextView messageView
    ) {
        // localFieldCount sizes the observer slots the superclass keeps for this binding.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
