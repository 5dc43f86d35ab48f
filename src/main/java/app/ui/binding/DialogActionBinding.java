/*
 * Binds a one-button dialog: the message text shows a translated string from the StringCache view
 * model, and the confirm button passes clicks to the presenter. The four setters store into
 * base-class fields, set one bit each (presenter 1, view model 2, dialog 4, callback 8) and
 * request a rebind, while invalidateAll sets 16. executeBindings reacts only to bits 2 and 16. The
 * click handler reads presenter, dialog and callback at click time, so those three take effect
 * without a view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;

public class DialogActionBinding extends DialogBinding4 implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final Button confirmButton;
    @Nullable
    private final View.OnClickListener confirmClick;
    private long pendingFlags;

    public DialogActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array (root, message text, confirm button); because
        // sViewsWithIds is null, all three are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.pendingFlags = -1;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // A single click handler, created once and attached in executeBindings on the full-refresh
        // pass.
        this.confirmClick = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-refresh bit, and both masks in executeBindings include it.
            this.pendingFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; a value of the wrong type throws ClassCastException from the
        // cast.
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (17 == variableId) {
            setDialog((Dialog) variable);
        } else if (19 != variableId) {
            return false;
        } else {
            setCallback((ActionDialogFragment) variable);
        }
        return true;
    }

    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        this.mListHandler = Presenter;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return mListHandler;
    }

    public void setViewModel(@Nullable StringCache ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return mViewModel;
    }

    public void setDialog(@Nullable Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return mDialog;
    }

    public void setCallback(@Nullable ActionDialogFragment Callback) {
        this.mHandler = Callback;
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getCallback() {
        return mHandler;
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        GlobalActionHandler Presenter = this.mListHandler;
        Dialog dialog = this.mDialog;
        ActionDialogFragment callback = this.mHandler;
        // Does nothing unless both presenter and dialog are set; callback may still be null and is
        // passed on as is. sourceId is not checked because only one click handler exists.
        if (!(Presenter == null || dialog == null)) {
            Presenter.onDismissButton(dialog.getRequestCode(), callback);
        }
    }

    @Override
    protected void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        StringCache viewModel = this.mViewModel;
        String viewModelGetTranslationStringAction_dontRemind = null;
        // 18 = 16 + 2, so this runs on a view model change or a full refresh. With no view model
        // the lookup is skipped and the message text is set to null.
        if ((pendingFlags & 18) != 0 && viewModel != null) {
            // The string read from resources is the key passed to getTranslation, and its result
            // is what the view shows.
            viewModelGetTranslationStringAction_dontRemind = viewModel.getTranslation(this.messageText.getResources().getString(2131952221));
        }
        if ((pendingFlags & 16) != 0) {
            // The listener is attached only on the full-refresh pass, which means once after
            // construction unless invalidateAll runs again.
            this.confirmButton.setOnClickListener(this.confirmClick);
        }
        if ((pendingFlags & 18) != 0) {
            BindingAdapters.bindText(this.messageText, viewModelGetTranslationStringAction_dontRemind);
        }
    }
}
