/*
 * Holds the four text views of a dialog layout (title, positive, negative and message) along with
 * the variables a concrete binding reads to fill them: the dialog, its fragment, an action handler
 * and a string cache. The constructor only stores the views passed to it. No setter or binding
 * pass is defined here, so subclasses own every variable update.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

public abstract class DialogTextsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView negativeText;
    @NonNull
    public final TextView messageText;
    protected ActionDialogFragment listener;
    protected Dialog dialog;
    protected GlobalActionHandler presenter;
    protected StringCache viewModel;
    
    protected DialogTextsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleText, final TextView positiveText, final TextView negativeText, final TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.messageText = messageText;
    }
}
