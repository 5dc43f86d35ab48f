package binding;

import adapters.StringCache;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.profile.DeleteAccountViewModel;
import app.ui.GlobalActionHandler;
import app.ui.binding.TextInputBinding;
import com.beltera.beltera.R;
import com.google.android.material.textfield.TextInputLayout;
import presenters.ClickHandler;

/**
 * Binding of fragment_delete_account: the title, the PIN field that confirms the deletion, the
 * delete button (the view model's accept, which the fragment sets) and the forgotten-PIN button
 * (the view model's deleteAccount, which asks the server for a new PIN). The fragment reads the
 * field and runs the deletion itself; the binding keeps the StringCache (14), the screen handler
 * (1) and the view model (49). Texts are copies of the StringCache.
 */
public class DeleteAccountBinding extends TextInputBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final Button deleteButton;
    private final Button forgotPinButton;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener forgotPinClickListener;
    private long mDirtyFlags = -1;

    public DeleteAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeleteAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[2], (TextInputLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        inputField.setTag(null);
        inputLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.deleteButton = (Button) bindings[4];
        this.deleteButton.setTag(null);
        this.forgotPinButton = (Button) bindings[5];
        this.forgotPinButton.setTag(null);
        setRootTag(root);
        deleteClickListener = new ClickHandler(this, 1);
        forgotPinClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setCallback((DeleteAccountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(GlobalActionHandler mPresenter) {
        this.mPresenter = mPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(StringCache mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setCallback(DeleteAccountViewModel mCallback) {
        this.mCallback = mCallback;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DeleteAccountViewModel callback = mCallback;
        if (callback == null) {
            return;
        }
        // 1 is the delete button, 2 the forgotten-PIN button.
        if (sourceId == 1) {
            callback.getAccept().invoke();
        } else {
            callback.deleteAccount();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache copies = mViewModel;
        // 0xa: new copies or a full rebind.
        if ((dirtyFlags & 0xaL) != 0 && copies != null) {
            titleText.setText(copies.getTranslation(R.string.delete_account));
            inputLayout.setHint(copies.getTranslation(R.string.enter_pin));
            deleteButton.setText(copies.getTranslation(R.string.delete));
            forgotPinButton.setText(copies.getTranslation(R.string.forgot_pin));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            deleteButton.setOnClickListener(deleteClickListener);
            forgotPinButton.setOnClickListener(forgotPinClickListener);
        }
    }
}
