/*
 * Declares the same shape as DialogActionsBinding: title, body, positive and negative text views,
 * plus bindable presenter, view model, dialog and dialog listener. No setters, getters or binding
 * logic are defined here, so the variables stay null unless a subclass assigns them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.Dialog;

public abstract class PrevDialogActionsBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView bodyView;

    @NonNull
    public final TextView positiveView;

    @NonNull
    public final TextView negativeView;

    @Bindable
    protected GlobalActionHandler mPresenter;
    @Bindable
    protected StringCache mViewModel;
    @Bindable
    protected Dialog mDialog;
    @Bindable
    protected ActionDialogFragment mDialogListener;

    /**
     * Stores the four views handed in by a subclass, and passes its observable-field count to
     * ViewDataBinding.
     */
    protected PrevDialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView bodyView, TextView positiveView, TextView negativeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.positiveView = positiveView;
        this.negativeView = negativeView;

    }
}
