/*
 * Abstract binding base that holds five text views of a dialog layout and four nullable variables
 * (callback, dialog, presenter, view model) for a subclass to bind; it defines no setters of its
 * own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

public abstract class DialogBinding5 extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView titleText;
    @Nullable
    protected ActionDialogFragment callback;
    @Nullable
    protected Dialog dialog;
    @Nullable
    protected GlobalActionHandler presenter;
    @Nullable
    protected StringCache viewModel;

    /**
     * Arguments arrive in title, message, confirm, cancel, extra order, which differs from the
     * field order. All five are TextViews, so a subclass that passes them in the wrong order still
     * compiles but binds text to the wrong view.
     */
    protected DialogBinding5(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText2, TextView messageText2, TextView confirmText2, TextView cancelText2, TextView extraText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.messageText = messageText2;
        this.confirmText = confirmText2;
        this.cancelText = cancelText2;
        this.extraText = extraText2;
    }
}
