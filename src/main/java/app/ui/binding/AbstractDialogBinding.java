/*
 * Holds the views of a dialog layout for Android data binding. The constructor passes the root
 * view and local field count to ViewDataBinding, then stores the icon, title, subtitle and action
 * views in final public fields. The protected dialog, fragment, action handler and string cache
 * fields are bound variables that nothing in this class writes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import app.ui.ActionDialogFragment;

public abstract class AbstractDialogBinding extends ViewDataBinding {
    public final ImageView iconView;
    protected Dialog dialog;


    protected ActionDialogFragment baseViewModel;
    protected GlobalActionHandler actions;
    protected AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconView
            , TextView titleView
            , TextView subtitleView
            , TextView actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
    public final TextView actionView;
    protected StringCache stringResolver;
    public final TextView subtitleView;
    public final TextView titleView;
}
