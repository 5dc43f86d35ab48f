package adapters;

import android.widget.CompoundButton;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Sets the checked state of a switch or radio button from a binding; an unchanged state is left
 * alone so no change listener fires.
 */
public class CheckedBinding {

    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}
