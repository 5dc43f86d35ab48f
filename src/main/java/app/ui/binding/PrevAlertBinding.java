/*
 * Declares a binding for a running pre-alert screen: a container, a confirm button, a button bar
 * and five text views, with a GlobalActionHandler, a running-state view model, a string cache and
 * an Alert as variables. The constructor only stores the views. Subclasses implement the three
 * abstract setters, and the getters return whatever those setters put in the protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltera.domain.model.dto.Alert;
import com.beltera.beltera.usescase.prevalert.prevalertrunning.PrevalertRunningViewModel;

import app.ui.GlobalActionHandler;
import adapters.StringCache;

public abstract class PrevAlertBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected GlobalActionHandler mPresenter;
    protected PrevalertRunningViewModel mState;
    protected StringCache mViewModel;
    /**
     * Reached only through the protected field, as no accessor for it is declared here.
     */
    protected Alert mAlert;

    // views
    public final ConstraintLayout container;
    public final Button confirmButton;
    public final LinearLayout buttonBar;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView footerText;

    /**
     * The text views come in the order title, message, time, status and footer and are kept under
     * those names; variableCount goes to the base binding unchanged.
     */
    protected PrevAlertBinding(Object component, View root, int variableCount
            , ConstraintLayout container
            , Button confirmButton
            , LinearLayout buttonBar
            , TextView titleText
            , TextView messageText
            , TextView timeText
            , TextView statusText
            , TextView footerText
            ) {
        super(component, root, variableCount);
        this.container = container;
        this.confirmButton = confirmButton;
        this.buttonBar = buttonBar;
        this.titleText = titleText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
    public abstract void setPresenter(GlobalActionHandler Presenter);
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }
    public abstract void setViewModel(StringCache ViewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }
    public abstract void setState(com.beltera.beltera.usescase.prevalert.prevalertrunning.PrevalertRunningViewModel State);
    public com.beltera.beltera.usescase.prevalert.prevalertrunning.PrevalertRunningViewModel getState() {
        return mState;
    }
}
