/*
 * Abstract binding base that holds one message TextView and four protected variable slots (string
 * cache, dialog fragment, dialog data and action handler) for subclasses to bind; it declares no
 * setters or getters of its own.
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

public abstract class DialogBaseBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView messageView;
    // values
    protected StringCache strings;
    protected ActionDialogFragment dialogPresenter;
    protected Dialog dialog;
    protected GlobalActionHandler dialogModel;

    protected DialogBaseBinding2(Object bindingComponent, View root, int localFieldCount, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
    }
}
