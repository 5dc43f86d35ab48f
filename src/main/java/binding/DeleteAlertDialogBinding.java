package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.StringCache;
import app.alerts.delete.DeleteAlertViewModel;
import app.ui.binding.DeleteAlertBinding;
import com.beltera.beltera.R;
import presenters.ClickHandler;

/**
 * Binding of dialog_delete_alert: the PIN typed in the field is written to the view model's
 * password, the delete and cancel buttons call the view model, and while the request is loading
 * the progress shows and the delete button is disabled. Dirty bits: 0x1 password, 0x2 loading,
 * 0x4 viewModel, 0x8 copies, 0x10 full rebind.
 */
public class DeleteAlertDialogBinding extends DeleteAlertBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener cancelClickListener;
    private long mDirtyFlags = -1;

    /**
     * Writes what the user types back to the view model's password.
     */
    private final InverseBindingListener passwordInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = passwordInput.getText() != null ? passwordInput.getText().toString() : null;
            DeleteAlertViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getPassword() != null) {
                viewModel.getPassword().set(text);
            }
        }
    };

    public DeleteAlertDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeleteAlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 the password, 1 the loading flag.
        super(bindingComponent, root, 2, (EditText) bindings[1], (Button) bindings[2], (Button) bindings[3], (ProgressBar) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        passwordInput.setTag(null);
        deleteButton.setTag(null);
        cancelButton.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        deleteClickListener = new ClickHandler(this, 1);
        cancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((DeleteAlertViewModel) variable);
        } else if (14 == variableId) {
            setCopies((StringCache) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DeleteAlertViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setCopies(StringCache copies) {
        this.mCopies = copies;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x1L << localFieldId;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DeleteAlertViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // 1 is the delete button, 2 the cancel button.
        if (sourceId == 1) {
            viewModel.onDeleteClicked();
        } else {
            viewModel.onCancelClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteAlertViewModel viewModel = mViewModel;
        String password = null;
        boolean loading = false;
        // 0x15: the password changed, a new view model or a full rebind.
        if ((dirtyFlags & 0x15L) != 0) {
            ObservableField<String> passwordField = viewModel != null ? viewModel.getPassword() : null;
            updateRegistration(0, passwordField);
            password = passwordField != null ? passwordField.get() : null;
        }
        // 0x16: loading changed, a new view model or a full rebind.
        if ((dirtyFlags & 0x16L) != 0) {
            ObservableBoolean loadingField = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(1, loadingField);
            loading = loadingField != null && loadingField.get();
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(passwordInput, password);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
            deleteButton.setEnabled(!loading);
        }
        // 0x18: new copies or a full rebind; the buttons' words are copies.
        if ((dirtyFlags & 0x18L) != 0 && mCopies != null) {
            deleteButton.setText(mCopies.getTranslation(R.string.delete));
            cancelButton.setText(mCopies.getTranslation(R.string.cancel));
        }
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordInputAttrChanged);
            deleteButton.setOnClickListener(deleteClickListener);
            cancelButton.setOnClickListener(cancelClickListener);
        }
    }
}
