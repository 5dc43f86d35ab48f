/*
 * Holds the views of a PIN creation screen: two PIN fields, a hint field, a save button, a
 * progress bar, texts and an included toolbar binding. It also holds three variables: a UI state
 * listener, a StringCache and a CreatePinViewModel presenter. The setters are abstract, so the
 * concrete binding decides how a new value marks views for rebinding. The getters return the
 * stored fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import com.beltera.beltera.usescase.createPin.CreatePinViewModel;
import listeners.UiStateListener;

public abstract class CreatePinBinding extends ViewDataBinding {
    public final Button saveButton;
    public final EditText hintField;
    public final EditText confirmPinField;
    public final EditText pinField;
    public final ProgressBar progressBar;
    public final TextView errorText;
    public final ToolbarBinding toolbarBinding;
    public final TextView subtitleText;
    public final TextView titleText;
    protected CreatePinViewModel presenter;
    protected StringCache viewModel;
    protected UiStateListener uiState;

    public abstract void setUiState(UiStateListener toolbarState);
    public UiStateListener getUiState() {
        return uiState;
    }

    public abstract void setViewModel(StringCache stringCache);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setPresenter(CreatePinViewModel createPinViewModel);
    public CreatePinViewModel getPresenter() {
        return presenter;
    }

    /**
     * Arguments follow this order, not the field order: save button, PIN, confirm PIN, progress
     * bar, hint field, title, subtitle, error text, toolbar. A subclass that passes them in
     * another order would wire the wrong views.
     */
    protected CreatePinBinding(Object _bindingComponent, View _root, int _localFieldCount, Button saveButton, EditText pinField, EditText confirmPinField, ProgressBar progressBar, EditText hintField, TextView titleText2, TextView subtitleText, TextView errorText, ToolbarBinding toolbarBinding2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.pinField = pinField;
        this.confirmPinField = confirmPinField;
        this.progressBar = progressBar;
        this.hintField = hintField;
        this.titleText = titleText2;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.toolbarBinding = toolbarBinding2;
    }
}
