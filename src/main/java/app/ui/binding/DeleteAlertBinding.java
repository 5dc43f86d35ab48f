package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.alerts.delete.DeleteAlertViewModel;

/**
 * Base of the delete-alert dialog: the PIN field, the delete and cancel buttons and the progress
 * shown while the request runs. viewModel holds the PIN and the actions; copies is the StringCache.
 */
public abstract class DeleteAlertBinding extends ViewDataBinding {
    public final EditText passwordInput;
    public final Button deleteButton;
    public final Button cancelButton;
    public final ProgressBar progressBar;

    protected DeleteAlertViewModel mViewModel;
    protected StringCache mCopies;

    protected DeleteAlertBinding(Object bindingComponent, View root, int localFieldCount, EditText passwordInput, Button deleteButton, Button cancelButton, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.passwordInput = passwordInput;
        this.deleteButton = deleteButton;
        this.cancelButton = cancelButton;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(DeleteAlertViewModel viewModel);

    public DeleteAlertViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setCopies(StringCache copies);

    public StringCache getCopies() {
        return mCopies;
    }
}
