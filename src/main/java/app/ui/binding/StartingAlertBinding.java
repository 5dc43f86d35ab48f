/*
 * Abstract binding base for a starting-alert layout. It stores a submit button, message and hint
 * texts, an icon and three labels. It exposes getters for four variables: a translation cache, a
 * global action handler, a confirmed flag and a starting-alert view model. The setters for these
 * are abstract, and each getter returns its protected field as it stands, null until assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertViewModel;
import app.ui.GlobalActionHandler;

public abstract class StartingAlertBinding extends ViewDataBinding {

    public final Button submitButton;
    public final TextView messageText;

    public final TextView hintText;
    public final ImageView iconImage;

    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    // string content model
    protected StringCache mViewModel;

    protected GlobalActionHandler mHandler;

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    protected Boolean mConfirmed;

    protected StartingAlertViewModel mStartingAlert;

    /**
     * The views are stored only after ViewDataBinding receives the marker tag, root view and field
     * id.
     */
    protected StartingAlertBinding(Object markerTag, View view, int fieldId, Button submitButton, TextView messageText,
        TextView hintText, ImageView iconImage, TextView labelOne, TextView labelTwo, TextView labelThree) {

        super(markerTag, view, fieldId);

        this.submitButton = submitButton;
        this.messageText = messageText;

        this.hintText = hintText;
        this.iconImage = iconImage;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    // content
    public abstract void setHandler(GlobalActionHandler model);
    public GlobalActionHandler getHandler() {
        return mHandler;
    }

    public abstract void setViewModel(StringCache model);
    public StringCache getViewModel() {
        return mViewModel;
    }

    // state
    public abstract void setConfirmed(Boolean confirmed);
    public Boolean getConfirmed() {
        return mConfirmed;
    }

    public abstract void setStartingAlert(StartingAlertViewModel model);
    public StartingAlertViewModel getStartingAlert() {
        return mStartingAlert;
    }
}
