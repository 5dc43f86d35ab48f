/*
 * Binds a Dialog model into a dialog layout and routes its two clickable views to a
 * GlobalActionHandler. Setting the handler, dialog or ActionDialogFragment callback sets a dirty
 * bit and requests a rebind. executeBindings rewrites button text, title, message and title
 * visibility only when the dialog changed or everything was invalidated. It attaches the click
 * listeners only on full invalidation. Clicks read the current handler, dialog and callback at
 * click time, so updating them needs no rebind to take effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import com.beltera.domain.model.dto.Dialog;

public class DialogBinding extends DialogContentBinding2 implements ClickHandler.Listener {

    /**
     * Both are null, so mapBindings finds all five views by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener positiveClickListener;
    private final android.view.View.OnClickListener negativeClickListener;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        this.confirmButton.setTag(null);
        this.iconView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);
        this.messageView.setTag(null);

        this.setRootTag(root);

        // These source ids match the cases in _internalCallbackOnClick: 2 for the action button, 1
        // for dismiss.
        this.positiveClickListener = new ClickHandler(this, 2);
        this.negativeClickListener = new ClickHandler(this, 1);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Value 8 is the full-refresh bit; 1, 2 and 4 mark handler, dialog and callback.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {

        // Ids 2, 17 and 19 are applied and return true; anything else returns false. A value of
        // the wrong type throws ClassCastException.
        if (2 == variableId) {
            this.setPresenter((GlobalActionHandler) value);
        }

        else if (17 == variableId) {

            this.setDialog((Dialog) value);
        }

        else if (19 == variableId) {

            this.setDialogCallback((ActionDialogFragment) value);
        }

        else {
            return false;
        }

        return true;
    }

    public void setPresenter(GlobalActionHandler presenter) {

        this.serviceInfo = presenter;

        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return serviceInfo;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;

        synchronized (this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return dialog;
    }

    public void setDialogCallback(ActionDialogFragment dialogCallback) {
        this.dialogState = dialogCallback;

        synchronized (this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getDialogCallback() {
        return dialogState;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Both branches do nothing unless the handler and the dialog are set. The callback may be
        // null and is passed on as is, together with the dialog's request code.
        switch (sourceId) {
            case 2:
                GlobalActionHandler presenter = serviceInfo;
                Dialog currentDialog = dialog;
                ActionDialogFragment dialogCallback = dialogState;

                if (presenter != null && currentDialog != null) {
                    presenter.onActionButton(currentDialog.getRequestCode(), dialogCallback);
                }

                break;

            case 1:
                presenter = serviceInfo;
                currentDialog = dialog;
                dialogCallback = dialogState;

                if (presenter != null && currentDialog != null) {
                    presenter.onDismissButton(currentDialog.getRequestCode(), dialogCallback);
                }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Dialog currentDialog = this.dialog;
        // Mask 10 is dialog (2) or full refresh (8). Handler or callback changes (1, 4) on their
        // own leave the views untouched.
        long dialogDirty = dirtyFlags & 10;

        String buttonText = null;
        boolean hideTitle = true;
        int titleVisibility = 0;

        String possitiveButton;
        String text;
        String title;
        boolean hasButton;
        boolean titleEmpty;

        if (dialogDirty != 0L) {

            if (currentDialog != null) {
                possitiveButton = currentDialog.getPossitiveButton();
                text = currentDialog.getText();
                title = currentDialog.getTitle();
            } else {
                title = null;
                possitiveButton = null;
                text = null;
            }

            hasButton = possitiveButton != null;

            // Bits 16 to 512 are set only in this local copy to record which branch was taken, and
            // they never reach mDirtyFlags. Only bit 16 is read back, for titleMissing.
            if (dialogDirty != 0L) {
                if (hasButton) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            // A null title counts as not empty here; the null case is caught by titleMissing
            // below.
            titleEmpty = title != null ? title.isEmpty() : false;

            if ((dirtyFlags & 10) != 0L) {
                if (titleEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }

        else {
            title = null;
            possitiveButton = null;
            text = null;
            titleEmpty = false;
            hasButton = false;
        }

        // While the dialog is dirty, bit 16 is set whenever titleEmpty is false, so this is true
        // exactly when the title is null.
        boolean titleMissing = (dirtyFlags & 16) != 0L && title == null;
        long bindDirty = dirtyFlags & 10;

        if (bindDirty != 0L) {
            // A dialog with no positive button text gets an empty string instead of null.
            buttonText = hasButton ? possitiveButton : "";
        }

        if (bindDirty != 0L) {

            // Net effect: the title is hidden (8, View.GONE) when it is null or empty and shown
            // (0) otherwise. With "", titleEmpty is true, hideTitle stays true and visibility is
            // 8. With null, titleEmpty is false, titleMissing is true and visibility is 8. With
            // "Notice", both are false and visibility is 0.
            if (!titleEmpty) {
                hideTitle = titleMissing;
            }

            if (bindDirty != 0L) {
                if (hideTitle) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            if (hideTitle) {
                titleVisibility = 8;
            }
        }

        // A null dialog writes a null title and message, an empty button text, and a hidden title.
        if ((dirtyFlags & 10) != 0L) {
            BindingAdapters.setText(this.confirmButton, buttonText);
            BindingAdapters.setText(this.titleView, title);
            BindingAdapters.setText(this.messageView, text);
            this.titleView.setVisibility(titleVisibility);
        }

        // Listeners are attached only on full refresh; the icon view carries the dismiss listener.
        if ((dirtyFlags & 8) != 0L) {
            this.confirmButton.setOnClickListener(this.positiveClickListener);
            this.iconView.setOnClickListener(this.negativeClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }
}
