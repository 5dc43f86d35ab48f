/*
 * Binds a dialog's two buttons. Button texts and visibility come from the Dialog variable, and
 * taps go to the GlobalActionHandler model together with the dialog's request code and the
 * presenter fragment. Setters mark bits in dirtyFlags and request a rebind, and executeBindings
 * copies and clears those bits under the lock. The buttons are redrawn only when the dialog or a
 * full rebind is pending. The model and presenter are read only inside onClick, so changing them
 * alters no view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.BindingAdapters;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;

public class DialogButtonsBinding extends DialogBaseBinding5 implements ClickHandler.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    
    /**
     * Built with source id 2 and attached to confirmButton, so its taps end in onDismissButton.
     */
    private final View.OnClickListener negativeListener;

    /**
     * Built with source id 1 and attached to cancelButton, so its taps end in onActionButton.
     */
    private final View.OnClickListener positiveListener;
    
    /**
     * Bits: 1 model, 2 dialog, 8 presenter, 16 full rebind; the -1 lasts only until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        // No view ids are registered, so the three slots hold only the views that the constructor
        // casts from indices 0 to 2.
        viewIds = null;
    }
    
    public DialogButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DialogButtonsBinding.includedLayouts, DialogButtonsBinding.viewIds));
    }

    private DialogButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[1], (LinearLayout) bindings[0]);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.buttonsLayout.setTag(null);
        this.setRootTag(root);
        this.negativeListener = new ClickHandler(this, 2);
        this.positiveListener = new ClickHandler(this, 1);
        // Runs after both listeners are assigned, so they are non-null when the first pass
        // attaches them.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2, 17, 6 and 19 match the ids the setters notify; setIcon only stores the drawable,
        // marking no bit and requesting no rebind.
        if (2 == variableId) {
            this.setModel((GlobalActionHandler) variable);
        } else if (17 == variableId) {
            this.setDialog((Dialog) variable);
        }
        else if (6 == variableId) {
            this.setIcon((Drawable) variable);
        }
        else if (19 == variableId) {
            this.setPresenter((ActionDialogFragment) variable);
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public void setModel(@Nullable GlobalActionHandler Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    public void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
    }
    public Drawable getIcon() {
        return icon;
    }
    
    @Override
    public void setDialog(@Nullable Dialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    public void setPresenter(@Nullable ActionDialogFragment Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        boolean buttonHasTextNegative = false;
        long dirtyFlags = 0;
        int buttonHasTextNegativeRconfirmbuttonVisibi = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Dialog dialog = this.dialog;
        java.lang.String confirmText = null;
        java.lang.String cancelText = null;
        int confirmTextVisibility = 0;
        java.lang.String buttonPossitive = null;
        java.lang.String buttonNeGative = null;
        boolean buttonHasTextPossitive = false;
        // 18 is dialog (2) plus full rebind (16); a change to the model (1) or the presenter (8)
        // alone skips all button work.
        if ((dirtyFlags & 18L) != 0L) {
            if (dialog != null) {
                buttonPossitive = dialog.getPossitiveButton();
                buttonNeGative = dialog.getNegativeButton();
            }
            // A button counts as present when its text is non-null, so an empty string still makes
            // it visible.
            buttonHasTextPossitive = buttonPossitive != null;
            buttonHasTextNegative = buttonNeGative != null;
            if ((dirtyFlags & 18L) != 0L) {
                if (buttonHasTextNegative) {
                    dirtyFlags |= 320L;
                } else {
                    dirtyFlags |= 160L;
                }
            }
            if ((dirtyFlags & 18L) != 0L) {
                if (buttonHasTextPossitive) {
                    dirtyFlags |= 5120L;
                } else {
                    dirtyFlags |= 2560L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, a positive text "OK" with a null
            // negative text leaves cancelButton visible showing "OK", while confirmButton is gone
            // with an empty text.
            confirmTextVisibility = buttonHasTextPossitive ? 0 : 8;
            buttonHasTextNegativeRconfirmbuttonVisibi = buttonHasTextNegative ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 18L) != 0) {
            // a missing button text is shown as an empty string
            confirmText = buttonHasTextNegative ? buttonNeGative : "";
            cancelText = buttonHasTextPossitive ? buttonPossitive : "";
        }
        if ((dirtyFlags & 18L) != 0) {
            this.confirmButton.setVisibility(buttonHasTextNegativeRconfirmbuttonVisibi);
            BindingAdapters.setText(this.confirmButton, confirmText);
            BindingAdapters.setText(this.cancelButton, cancelText);
            this.cancelButton.setVisibility(confirmTextVisibility);
        }
        // Both listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 16L) != 0) {
            this.confirmButton.setOnClickListener(this.negativeListener);
            this.cancelButton.setOnClickListener(this.positiveListener);
        }
    }
    
    @Override
    public final void onClick(final int sourceId, final View view) {
        GlobalActionHandler model;
        Dialog dialog;
        ActionDialogFragment fragment;
        switch (sourceId) {
            case 1: {
                model = this.model;
                dialog = this.dialog;
                fragment = this.presenter;
                // The model and the dialog are both required because the request code comes from
                // the dialog; the fragment may be null and is passed through as it is.
                if (model != null && dialog != null) {
                    model.onActionButton(dialog.getRequestCode(), fragment);
                }
                break;
            }
            case 2: {
                model = this.model;
                dialog = this.dialog;
                fragment = this.presenter;
                if (model != null && dialog != null) {
                    model.onDismissButton(dialog.getRequestCode(), fragment);
                }
                break;
            }
        }
    }
}
