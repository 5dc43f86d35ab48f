package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

/**
 * Base of the main-info dialog: the dialog's text (positiveButton) and title (negativeButton) views,
 * plus the dialog, its presenter and the fragment that shows it.
 */
public abstract class DialogContentBindingImpl extends ViewDataBinding {

    protected Dialog dialog;
    protected GlobalActionHandler primaryAction;
    protected ActionDialogFragment footerAction;
    public final TextView positiveButton;
    public final TextView negativeButton;

    protected DialogContentBindingImpl(Object bindingComponent, View root, int localFieldCount, TextView positiveButton, TextView negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }
}
