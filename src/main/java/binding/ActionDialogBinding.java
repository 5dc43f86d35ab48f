package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.DialogBinding6;

/**
 * Binding of the dialog layouts that ActionDialogFragment inflates from Dialog.layout(...)
 * (dialog_decision, dialog_ok, dlg_info, fragment_dialog_default and the others the mapper lists):
 * the dialog shape of dialog_trusted_added (icon, title, message and the included buttons_dialog),
 * bound from the Dialog (17), its presenter (2) and the showing ActionDialogFragment (19).
 */
public class ActionDialogBinding extends DialogBinding6 {

    public ActionDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
