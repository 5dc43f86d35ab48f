/*
 * Holds the views of a credentials form layout for Android data binding, together with the form
 * state, validation model and string cache that it binds. The constructor passes the root view and
 * local field count to ViewDataBinding and stores the eight views in final public fields. Nothing
 * in this class writes the three protected variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.auth.sms.CredentialsFormState;
import app.auth.sms.CredentialsViewModel;
import adapters.StringCache;

public abstract class AbstractFormBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final EditText inputField;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final TextView labelView;
    public final TextView hintView;
    public final Button submitButton;
    public final ImageView iconView;
    /**
     * Bound variables for the form; they stay null until code outside this class sets them.
     */
    protected CredentialsFormState formViewModel;
    protected CredentialsViewModel validationViewModel;
    protected StringCache stringResolver;

    /**
     * The parameter order differs from the field order, so a caller must pass the button first and
     * the hint view last.
     */
    protected AbstractFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton
            , ImageView iconView
            , ConstraintLayout container
            , EditText inputField
            , TextView messageView
            , ProgressBar progressBar
            , TextView labelView
            , TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.iconView = iconView;
        this.container = container;
        this.inputField = inputField;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.labelView = labelView;
        this.hintView = hintView;
    }
}
