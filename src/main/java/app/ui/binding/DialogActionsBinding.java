/*
 * Declares the four text views of an action dialog and its four bindable variables: presenter,
 * view model, dialog data and dialog listener. There are no setters or getters here;
 * DialogActionsBindingImpl adds them along with the binding logic.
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

public abstract class DialogActionsBinding extends ViewDataBinding {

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
     * The subclass passes the views already cast, together with its count of observable fields.
     */
    protected DialogActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, TextView bodyView, TextView positiveView, TextView negativeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.positiveView = positiveView;
        this.negativeView = negativeView;

    }
}
