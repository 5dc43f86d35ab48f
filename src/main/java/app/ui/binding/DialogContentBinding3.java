/*
 * Binds a dialog body whose two text views show a Dialog's text and title and set their own
 * visibility from those strings. It also forwards three variables to an included buttons_dialog
 * binding. Setters for primaryAction, dialog and footerAction store the value, mark bits 1, 2 and
 * 4 and request a rebind, and invalidateAll marks bit 8 and invalidates the child. executeBindings
 * pushes each changed variable into the child, writes texts and visibilities, then runs the
 * child's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;

import adapters.BindingAdapters;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

public class DialogContentBinding3 extends DialogContentBindingImpl {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;
    private final DialogBaseBinding5 buttonsDialog;
    private long dirtyFlags = -1L;

    static {
        // Slot 1, the content ConstraintLayout, includes the buttons_dialog layout, and that
        // layout's binding is placed in slot 4 of the 5-slot array.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[]{"buttons_dialog"}, new int[]{4}, new int[]{2131558471});
        includedViewIds = null;
    }

    public DialogContentBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, includedViewIds));
    }

    private DialogContentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);
        buttonsDialog = (DialogBaseBinding5) bindings[4];
        // Registers the included binding as contained by this one, so its updates are driven from
        // this binding.
        setContainedBinding(buttonsDialog);
        positiveButton.setTag(null);
        negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The child is invalidated too, so a full invalidation refreshes every view, including the
        // included buttons.
        buttonsDialog.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPrimaryAction((GlobalActionHandler) variable);
        } else if (17 == variableId) {
            setDialog((Dialog) variable);
        } else if (19 == variableId) {
            setFooterAction((ActionDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrimaryAction(GlobalActionHandler primaryAction) {
        this.primaryAction = primaryAction;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPrimaryAction() {
        return primaryAction;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return dialog;
    }

    public void setFooterAction(ActionDialogFragment footerAction) {
        this.footerAction = footerAction;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getFooterAction() {
        return footerAction;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        GlobalActionHandler primaryAction;
        Dialog dialog;
        ActionDialogFragment footerAction;
        boolean titleIsEmpty;
        boolean textIsEmpty;
        String text;
        String title;
        int positiveVisibility;
        int negativeVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        primaryAction = this.primaryAction;
        dialog = this.dialog;
        footerAction = this.footerAction;
        // Text and title are read only when bit 2 or 8 is set and a dialog exists; otherwise both
        // are null.
        text = ((10 & dirtyFlags) != 0 && dialog != null) ? dialog.getText() : null;
        title = ((10 & dirtyFlags) != 0 && dialog != null) ? dialog.getTitle() : null;
        // A null string does not count as empty; that case is handled through bits 64 and 16
        // below.
        textIsEmpty = (text != null) ? text.isEmpty() : false;
        titleIsEmpty = (title != null) ? title.isEmpty() : false;
        if ((dirtyFlags & 10) != 0) {
            if (textIsEmpty) {
                dirtyFlags |= 128;
            } else {
                dirtyFlags |= 64;
            }
        }
        if ((dirtyFlags & 10) != 0) {
            if (titleIsEmpty) {
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
        }
        // When bit 64 (text not empty) or bit 16 (title not empty) is set, only the null test
        // remains, and it gives 1 to hide. Example: a null text yields textIsEmpty false, bit 64
        // set and positiveVisibility 1; an empty text gives 1 through textIsEmpty below; a
        // non-empty text gives 0.
        positiveVisibility = ((dirtyFlags & 64) != 0) ? (text == null ? 1 : 0) : 0;
        negativeVisibility = ((dirtyFlags & 16) != 0) ? (title == null ? 1 : 0) : 0;
        // a text view is hidden when its content is missing or empty
        if ((10 & dirtyFlags) != 0) {
            negativeVisibility = titleIsEmpty ? 1 : negativeVisibility;
            positiveVisibility = textIsEmpty ? 1 : positiveVisibility;
            if ((dirtyFlags & 10) != 0) {
                if (negativeVisibility != 0) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (positiveVisibility != 0) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // The 0/1 flag becomes View.GONE (8) or View.VISIBLE (0). After invalidateAll with no
            // dialog both strings are null, so both views end up GONE.
            negativeVisibility = negativeVisibility != 0 ? 8 : 0;
            positiveVisibility = positiveVisibility != 0 ? 8 : 0;
        } else {
            // These zero values are never applied, since the block that sets visibility needs the
            // same bits 2 or 8.
            negativeVisibility = 0;
            positiveVisibility = 0;
        }
        // Each child variable is pushed only for its own bit or a full invalidation: mask 9 is
        // bits 1 and 8, mask 10 is bits 2 and 8, and mask 12 is bits 4 and 8.
        if ((dirtyFlags & 9) != 0) {
            buttonsDialog.setModel(primaryAction);
        }
        if ((dirtyFlags & 10) != 0) {
            buttonsDialog.setDialog(dialog);
            BindingAdapters.setText(positiveButton, text);
            positiveButton.setVisibility(positiveVisibility);
            BindingAdapters.setText(negativeButton, title);
            negativeButton.setVisibility(negativeVisibility);
        }
        if ((dirtyFlags & 12) != 0) {
            buttonsDialog.setPresenter(footerAction);
        }
        // Runs last so the child's pass sees every variable pushed above in this same pass.
        executeBindingsOn(buttonsDialog);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts, since it is executed from this binding's
        // pass.
        if (buttonsDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
