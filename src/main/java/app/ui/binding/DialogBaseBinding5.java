/*
 * Abstract base binding for a dialog with confirm and cancel buttons in a shared button row. It
 * keeps the three views and four variables. The setters for the presenter, dialog and handler
 * model are abstract, so a subclass decides how each change leads to a rebind. The getters return
 * the stored fields, and the icon field has no accessor here.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.beltera.domain.model.dto.Dialog;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

public abstract class DialogBaseBinding5 extends androidx.databinding.ViewDataBinding {
    protected ActionDialogFragment presenter;
    protected Dialog dialog;
    protected GlobalActionHandler model;
    protected Drawable icon;

    public final Button confirmButton;

    public final Button cancelButton;

    public final LinearLayout buttonsLayout;

    protected DialogBaseBinding5(Object bindingComponent, View root, int localFieldCount
                , Button confirmButton, Button cancelButton, LinearLayout buttonsLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.buttonsLayout = buttonsLayout;
    }

    public abstract void setModel(GlobalActionHandler model);
    public GlobalActionHandler getModel() {
        return model;
    }

    public abstract void setDialog(Dialog dialog);
    public Dialog getDialog() {
        return dialog;
    }

    public abstract void setPresenter(ActionDialogFragment presenter);
    public ActionDialogFragment getPresenter() {
        return presenter;
    }
}
