/*
 * Holds the four binding variables and five views of a dialog layout binding; a subclass maps the
 * layout's views and passes them to the constructor, which keeps them in final fields. The
 * variables are protected so that the subclass's setters can write them and its click and binding
 * code can read them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import adapters.StringCache;

import com.beltera.domain.model.dto.Dialog;

public abstract class DialogBaseBinding3 extends ViewDataBinding {

    protected StringCache viewModel;
    protected GlobalActionHandler listener;
    protected Dialog dialog;
    protected ActionDialogFragment dialogFilter;
    public final Button cancelButton;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionView;

    /**
     * Each view argument is stored as given, so the subclass alone decides which mapped view lands
     * in which field.
     */
    protected DialogBaseBinding3(Object localbinding, View root, int localFieldCount
            , Button cancelButton
            , ImageView iconView
            , TextView titleView
            , TextView messageView
            , TextView actionView
    ) {
        super(localbinding, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.iconView = iconView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }
}
