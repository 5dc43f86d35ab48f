/*
 * Declares a binding for a text input, holding the EditText and its TextInputLayout, with a
 * delete-account view model named mCallback, a GlobalActionHandler and a string cache as
 * variables. Each variable has an abstract setter for subclasses to implement and a getter that
 * returns the protected field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.profile.DeleteAccountViewModel;
import app.ui.GlobalActionHandler;
import adapters.StringCache;

public abstract class TextInputBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected DeleteAccountViewModel mCallback;
    protected GlobalActionHandler mPresenter;
    protected StringCache mViewModel;

    // views
    public final EditText inputField;
    public final TextInputLayout inputLayout;

    /**
     * Both views are stored as passed; variableCount goes straight to the base binding.
     */
    protected TextInputBinding(Object component, View root, int variableCount
            , EditText inputField
            , TextInputLayout inputLayout
            ) {
        super(component, root, variableCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }
    public abstract void setCallback(app.profile.DeleteAccountViewModel Callback);
    public app.profile.DeleteAccountViewModel getCallback() {
        return mCallback;
    }
    public abstract void setPresenter(GlobalActionHandler Presenter);
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }
    public abstract void setViewModel(StringCache ViewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }
}
