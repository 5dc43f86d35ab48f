/*
 * Declares the typed view references and the four bindable variables for an error panel. The panel
 * has a message, a cancel button, a retry button, and a left and a right icon. The subclass
 * constructor hands the views in once, and they never change. The variables go through abstract
 * setters, which AlertButtonErrorBindingImpl implements to mark them dirty and schedule a rebind.
 * The getters here just return the stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.usescase.alertbutton.buttonerror.PowerButtonViewModel;

public abstract class AlertButtonErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView messageView;

    /**
     * These fields are null until their setters run. The subclass reads them when it rebinds or
     * handles a click, instead of copying them into the views.
     */
    @Bindable protected GlobalActionHandler mPresenter;
    @Bindable protected StringCache mViewModel;
    @Bindable protected String mItemName;
    @Bindable protected PowerButtonViewModel mErrorListener;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * AlertButtonErrorBindingImpl passes 0.
     */
    protected AlertButtonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button retryButton, ImageView leftIcon, ImageView rightIcon, TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.retryButton = retryButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.messageView = messageView;

    }

    public abstract void setPresenter(@Nullable GlobalActionHandler presenter);
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }
    public abstract void setItemName(@Nullable String name);
    public String getItemName() {
        return mItemName;
    }
    public abstract void setViewModel(@Nullable StringCache viewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }

    public abstract void setErrorListener(@Nullable PowerButtonViewModel errorListener);
    public PowerButtonViewModel getErrorListener() {
        return mErrorListener;
    }
}
