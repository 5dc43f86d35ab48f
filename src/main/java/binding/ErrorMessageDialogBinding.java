package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.DialogBinding6;

/**
 * Binding of dialog_error_message: the same dialog shape as dialog_trusted_added (icon, title, message and the
 * included buttons_dialog), bound from the Dialog (17), its presenter (2) and the showing
 * ActionDialogFragment (19).
 */
public class ErrorMessageDialogBinding extends DialogBinding6 {

    public ErrorMessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
