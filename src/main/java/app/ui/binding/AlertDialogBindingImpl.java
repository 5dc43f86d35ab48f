/*
 * Binds a dialog layout with an icon, a title, a message and one positive button to a Dialog
 * value, a GlobalActionHandler and an ActionDialogFragment callback. Each setter records a bit in
 * mDirtyFlags and requests a rebind; executeBindings later takes and clears the bits under the
 * lock and writes only the views whose inputs changed. Clicks go through ClickHandler instances
 * that call back into onCallbackClick with a source id, and that method reads the current
 * presenter, dialog and callback when the click happens.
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

import com.beltera.domain.model.dto.Dialog;

import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import adapters.BindingAdapters;

public class AlertDialogBindingImpl extends DialogBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mContainer;
    private final View.OnClickListener mCallbackListener2;
    private final View.OnClickListener mCallbackListener1;

    public AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the five views of the layout into an array with the root container
        // at index 0; this layout has no includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the tags the views were located by.
        this.positiveButton.setTag(null);
        this.iconView.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackListener2 = new ClickHandler(this, 2);
        // Source id 2 belongs to the positive button and 1 to the icon; onCallbackClick switches
        // on these ids.
        mCallbackListener1 = new ClickHandler(this, 1);
        // mark all bindings dirty
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The dirty field starts with every bit set, and this replaces it with 0x8, the
            // full-rebind bit, which executeBindings checks alongside the per-variable bits so
            // every view is written on the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids leave variableSet false, so the caller learns the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (17 == variableId) {
            setDialog((Dialog) variable);
        }
        else if (19 == variableId) {
            setCallback((ActionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler in both fields and sets bit 0x1; executeBindings writes no view from it,
     * since clicks read mPresenter when they happen.
     */
    public void setPresenter(GlobalActionHandler Presenter) {
        this.mPresenter = Presenter;
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }
    /**
     * Bit 0x2 marks the dialog as changed; it is the only variable whose change rewrites the texts
     * and the title visibility.
     */
    public void setDialog(Dialog Dialog) {
        this.mDialog = Dialog;
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks the callback; like the presenter, it is read only when a button is clicked.
     */
    public void setCallback(ActionDialogFragment Callback) {
        this.mCallback = Callback;
        this.dialogCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getCallback() {
        return mCallback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step, so a setter running meanwhile raises its
        // bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dialog dialog = mDialog;
        String positiveText = null;
        boolean titleHidden = true;
        int titleVisibility = 0;
        String dialogPossitive;
        String dialogText;
        String dialogTitle;
        boolean hasPositive;
        boolean titleEmpty;

        // Mask 0xa is the dialog bit 0x2 or the full-rebind bit 0x8. With neither set, the texts
        // stay null and no text view is touched. A null dialog clears all three texts.
        if ((dirtyFlags & 0xaL) != 0) {
            if (dialog != null) {
                dialogPossitive = dialog.getPossitiveButton();
                dialogText = dialog.getText();
                dialogTitle = dialog.getTitle();
            } else {
                dialogTitle = null;
                dialogPossitive = null;
                dialogText = null;
            }
            hasPositive = dialogPossitive != null;
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasPositive ? 0x80L : 0x40L;
            }
            // A null title does not count as empty here; bit 0x10 then carries the null case to
            // the titleMissing check below.
            titleEmpty = dialogTitle != null ? dialogTitle.isEmpty() : false;
            if ((dirtyFlags & 0xaL) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            dialogTitle = null;
            dialogPossitive = null;
            dialogText = null;
            titleEmpty = false;
            hasPositive = false;
        }
        // title is also hidden when it is missing
        boolean titleMissing = (dirtyFlags & 0x10L) != 0 && dialogTitle == null;
        // A missing positive label is written as an empty string, so the button drops any earlier
        // text.
        if ((dirtyFlags & 0xaL) != 0) {
            positiveText = hasPositive ? dialogPossitive : "";
        }
        // Traced cases: a title of "Alerts" gives titleEmpty false and titleMissing false, so
        // visibility stays 0, which is View.VISIBLE. A null title makes titleMissing true. An
        // empty title leaves titleHidden at true. Both of the last two cases set View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if (!titleEmpty) {
                titleHidden = titleMissing;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= titleHidden ? 0x200L : 0x100L;
            }
            if (titleHidden) {
                titleVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
                BindingAdapters.setText(this.positiveButton, positiveText);
                BindingAdapters.setText(this.titleView, dialogTitle);
                BindingAdapters.setText(this.messageView, dialogText);
                this.titleView.setVisibility(titleVisibility);
        }
        // Click listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.positiveButton.setOnClickListener(mCallbackListener2);
            this.iconView.setOnClickListener(mCallbackListener1);
        }
    }

    // callbacks
    @Override
    public final void onCallbackClick(int sourceId , View view) {
        switch(sourceId) {
            // The icon's click calls onDismissButton with the dialog's request code. It does
            // nothing when the presenter or the dialog is null; a null callback is passed through
            // as is.
            case 1: {
                // presenter
                GlobalActionHandler presenter = mPresenter;
                // dialog
                Dialog dialog = mDialog;
                // callback
                ActionDialogFragment callback = mCallback;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null && dialog != null
                boolean presenterDialogJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                presenterDialogJavaLangObjectNull = presenterJavaLangObjectNull && (dialog != null);
                if (presenterDialogJavaLangObjectNull) {


                    presenter.onDismissButton(dialog.getRequestCode(), callback);
                }
                break;
            }
            // The positive button's click is guarded the same way and calls onActionButton.
            case 2: {
                // presenter
                GlobalActionHandler presenter = mPresenter;
                // dialog
                Dialog dialog = mDialog;
                // callback
                ActionDialogFragment callback = mCallback;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter != null && dialog != null
                boolean presenterDialogJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                presenterDialogJavaLangObjectNull = presenterJavaLangObjectNull && (dialog != null);
                if (presenterDialogJavaLangObjectNull) {


                    presenter.onActionButton(dialog.getRequestCode(), callback);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
