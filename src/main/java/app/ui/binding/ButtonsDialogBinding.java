/*
 * Holds the views of a dialog with a close button, an icon, a title and a message, plus two
 * binding variables: a GlobalActionHandler presenter and a StringCache. The setters are abstract,
 * so a concrete subclass decides how storing each variable marks views dirty. The getters return
 * the stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class ButtonsDialogBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ImageView iconView;
    public final TextView messageText;
    public final TextView titleText;
    protected GlobalActionHandler presenter;
    protected StringCache viewModel;

    public abstract void setPresenter(GlobalActionHandler globalActionHandler);
    public GlobalActionHandler getPresenter() {
        return presenter;
    }

    public abstract void setViewModel(StringCache stringCache);
    public StringCache getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses pass the views in this order: close button, icon, title, message.
     */
    protected ButtonsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button closeButton2, ImageView iconView2, TextView titleText2, TextView messageText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton2;
        this.iconView = iconView2;
        this.titleText = titleText2;
        this.messageText = messageText2;
    }
}
