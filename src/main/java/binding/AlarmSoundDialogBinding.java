package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.DialogBinding6;

/**
 * Binding of dialog_alarm_sound: the same dialog shape as dialog_trusted_added (icon, title, message and the
 * included buttons_dialog), bound from the Dialog (17), its presenter (2) and the showing
 * ActionDialogFragment (19).
 */
public class AlarmSoundDialogBinding extends DialogBinding6 {

    public AlarmSoundDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
