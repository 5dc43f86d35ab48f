/*
 * Abstract base for a dialog layout that exposes its positive button, icon, title and message
 * views as public final fields. It keeps protected slots for a GlobalActionHandler, a Dialog and
 * an ActionDialogFragment. The constructor passes the framework arguments to ViewDataBinding and
 * stores the four views; all binding logic sits in subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.Dialog;

public abstract class DialogBaseBinding extends ViewDataBinding {

    public final Button positiveButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;

    /**
     * Unprefixed slots for the three variables; this class itself neither reads nor writes them.
     */
    protected GlobalActionHandler presenter;
    protected Dialog dialog;
    protected ActionDialogFragment dialogCallback;
    // The names the dialog bindings store the same three variables under; their setters keep both
    // names in step.
    protected GlobalActionHandler mPresenter;
    protected Dialog mDialog;
    protected ActionDialogFragment mCallback;

    protected DialogBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                Button positiveButton, ImageView iconView, TextView titleView, TextView messageView) {

        super(bindingComponent, view, localFieldCount);
        this.positiveButton = positiveButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
    }

}
