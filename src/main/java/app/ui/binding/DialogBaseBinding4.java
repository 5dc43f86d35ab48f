/*
 * Abstract holder for a dialog layout's icon, title and message views, plus protected fields for a
 * dialog, a presenter and a click handler; the constructor only passes the rest to ViewDataBinding
 * and stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.Dialog;

public abstract class DialogBaseBinding4 extends ViewDataBinding {
    public final ImageView imageIcon;
    /**
     * None of these three fields is assigned in this class, so they stay null until a subclass
     * sets them.
     */
    protected ActionDialogFragment mClickHandler;
    protected Dialog mDialog;
    protected GlobalActionHandler mPresenter;
    public final TextView textMessage;
    public final TextView textTitle;

    protected DialogBaseBinding4(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIcon2, TextView textTitle2, TextView textMessage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIcon = imageIcon2;
        this.textTitle = textTitle2;
        this.textMessage = textMessage2;
    }
}
