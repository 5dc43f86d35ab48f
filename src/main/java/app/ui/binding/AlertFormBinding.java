/*
 * Holds references to the views of a single-input form and to three bound variables whose setters
 * a subclass implements. The views are a submit button, clear and help icons, two progress bars,
 * and error, hint and label texts. The constructor passes the root and field count to
 * ViewDataBinding, then stores each view in a public final field. Each getter returns a protected
 * field that only subclass or same-package code assigns.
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

public abstract class AlertFormBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText inputField;

  public final ImageView clearIcon;

  public final ImageView helpIcon;

  public final ConstraintLayout formLayout;

  /**
   * The two progress bars are held in separate fields, so code that touches one must pick the
   * right one of loadingBar and savingBar.
   */
  public final ProgressBar loadingBar;

  public final ProgressBar savingBar;

  public final TextView errorText;

  public final TextView hintText;

  public final TextView labelText;

  protected StringCache viewModel;

  /**
   * The field is typed as CredentialsViewModel whatever its name suggests, and setValidationState
   * and getValidationState take and return that type.
   */
  protected CredentialsViewModel validationState;

  protected CredentialsFormState formState;

  protected AlertFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText inputField, ImageView clearIcon, ImageView helpIcon,
      ConstraintLayout formLayout, ProgressBar loadingBar, ProgressBar savingBar,
      TextView errorText, TextView hintText, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.inputField = inputField;
    this.clearIcon = clearIcon;
    this.helpIcon = helpIcon;
    this.formLayout = formLayout;
    this.loadingBar = loadingBar;
    this.savingBar = savingBar;
    this.errorText = errorText;
    this.hintText = hintText;
    this.labelText = labelText;
  }

  public abstract void setViewModel(StringCache viewModel);
  public StringCache getViewModel() {
      return viewModel;
  }

  public abstract void setValidationState(CredentialsViewModel validationState);
  public CredentialsViewModel getValidationState() {
      return validationState;
  }

  public abstract void setFormState(CredentialsFormState formState);
  public CredentialsFormState getFormState() {
      return formState;
  }
}
