package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import adapters.StringCache;
import com.beltera.beltera.R;
import app.profile.ProfileViewModel;
import app.ui.GlobalActionHandler;

/**
 * Base of the edit-profile form: the save button, one input and its layout per profile field, and
 * the included toolbar. strings translates the texts, sentinelModel is the profile view model and
 * dialogModel the screen handler.
 */
public abstract class ProfileBinding extends ViewDataBinding {
    public final Button saveButton;
    public final EditText birthDateInput;
    public final EditText cityInput;
    public final EditText documentInput;
    public final EditText emailInput;
    public final EditText lastNameInput;
    public final EditText nameInput;
    public final EditText pinInput;
    public final EditText nifInput;
    public final EditText pinConfirmInput;
    public final TextInputLayout birthDateLayout;
    public final TextInputLayout cityLayout;
    public final TextInputLayout documentLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout nifLayout;
    public final TextInputLayout optionalLayout;
    public final GuidelineBaseBinding toolbar;

    protected StringCache strings;
    protected ProfileViewModel sentinelModel;
    protected GlobalActionHandler dialogModel;

    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, EditText birthDateInput, EditText cityInput, EditText documentInput, EditText emailInput, EditText lastNameInput, EditText nameInput, EditText pinInput, EditText nifInput, TextInputLayout birthDateLayout, TextInputLayout cityLayout, TextInputLayout documentLayout, TextInputLayout emailLayout, TextInputLayout lastNameLayout, TextInputLayout nameLayout, TextInputLayout nifLayout, TextInputLayout optionalLayout, GuidelineBaseBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.birthDateInput = birthDateInput;
        this.cityInput = cityInput;
        this.documentInput = documentInput;
        this.emailInput = emailInput;
        this.lastNameInput = lastNameInput;
        this.nameInput = nameInput;
        this.pinInput = pinInput;
        this.nifInput = nifInput;
        this.birthDateLayout = birthDateLayout;
        this.cityLayout = cityLayout;
        this.documentLayout = documentLayout;
        this.emailLayout = emailLayout;
        this.lastNameLayout = lastNameLayout;
        this.nameLayout = nameLayout;
        this.nifLayout = nifLayout;
        this.optionalLayout = optionalLayout;
        this.toolbar = toolbar;
        // The PIN confirmation field carries no binding expression; it is found by its id.
        this.pinConfirmInput = (EditText) root.findViewById(R.id.pinConfirmInput);
    }

    public abstract void setDialogModel(GlobalActionHandler dialogModel);
    public GlobalActionHandler getDialogModel() {
        return dialogModel;
    }

    public abstract void setStrings(StringCache strings);
    public StringCache getStrings() {
        return strings;
    }

    public abstract void setSentinelModel(ProfileViewModel sentinelModel);
    public ProfileViewModel getSentinelModel() {
        return sentinelModel;
    }

    // The edit-profile screen sets the three variables under these names.
    public StringCache getCopies() {
        return strings;
    }

    public void setCopies(StringCache copies) {
        setStrings(copies);
    }

    public GlobalActionHandler getHandler() {
        return dialogModel;
    }

    public void setHandler(GlobalActionHandler handler) {
        setDialogModel(handler);
    }

    public ProfileViewModel getViewModel() {
        return sentinelModel;
    }

    public void setViewModel(ProfileViewModel viewModel) {
        setSentinelModel(viewModel);
    }
}
