/*
 * Binds a confirm dialog layout of seven views. The title, message, positive label and button get
 * resource strings translated through a StringCache, and the negative label shows the Dialog's own
 * text. Taps on the icon and the button are routed back to a GlobalActionHandler. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings later takes
 * and clears those bits under the object's lock and updates only the views whose bits are set.
 * Presenter, dialog and listener are not pushed into views: handleClick reads them at tap time, so
 * both taps do nothing until a presenter and a dialog are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Dialog;
import presenters.ClickHandler;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import adapters.BindingAdapters;
import adapters.StringCache;

public class ConfirmDialogBinding extends DialogTextsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor then calls invalidateAll, which replaces this
     * with the single full-refresh bit 0x10, so the first pass sets the click listeners and all
     * texts.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final Button confirmButton;
    // OnClickListener
    private final View.OnClickListener positiveListener;
    private final View.OnClickListener negativeListener;

    public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array of views, indexes 0 to 6, which the private
        // constructor casts by position; if the layout puts a different view type at an index, the
        // cast there throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches; slots 4, 5, 3 and 2 go to
        // the base class's four text views in the order its constructor takes them.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared after lookup, while the root instead receives
        // setRootTag so the binding can be found again from its root view.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.confirmButton = (Button) bindings[6];
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.positiveText.setTag(null);
        this.negativeText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        positiveListener = new ClickHandler(this, 1);
        negativeListener = new ClickHandler(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x10, and every
                // mask executeBindings tests (0x12, 0x14, 0x10) includes that bit, so a full
                // refresh rewrites every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True as soon as any setter or invalidateAll has marked a bit that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id maps to one typed setter; an unknown id changes nothing and returns false,
        // and a value of the wrong type for a known id fails with ClassCastException at its cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else if (17 == variableId) {
            setDialog((Dialog) variable);
        }
        else if (19 == variableId) {
            setListener((ActionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps one order: store the field, set its bit under the lock, announce the
     * change with the variable id, then request a rebind, so a binding pass that sees the bit also
     * reads the new value.
     */
    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return presenter;
    }
    public void setStrings(@Nullable StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setDialog(@Nullable Dialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return dialog;
    }
    public void setListener(@Nullable ActionDialogFragment Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    // callback 1 belongs to the icon, callback 2 to the confirm button
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // A callback id other than 1 or 2 matches no case and does nothing.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                GlobalActionHandler presenter = this.presenter;
                Dialog dialog = this.dialog;
                ActionDialogFragment listener = this.listener;

                // Both taps need a presenter and a dialog; the listener may be null and is passed
                // on as it is, together with the dialog's request code.
                if (presenter != null && dialog != null) {
                    presenter.onDismissButton(dialog.getRequestCode(), listener);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                GlobalActionHandler presenter = this.presenter;
                Dialog dialog = this.dialog;
                ActionDialogFragment listener = this.listener;

                if (presenter != null && dialog != null) {
                    presenter.onActionButton(dialog.getRequestCode(), listener);
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter called while views are
        // being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        StringCache viewModel = this.viewModel;
        Dialog dialog = this.dialog;
        String viewModelTranslationAndroidString = null;
        String viewModelTranslationAndroidString1 = null;
        String viewModelTranslationAndroidString2 = null;
        String viewModelTranslationAndroidString3 = null;
        // dialog.text
        String dialogText = null;

        // 0x12 is the StringCache bit 0x2 plus full refresh. Example: after only setStrings the
        // bits are 0x2, 0x2 & 0x12 is non-zero, so four resource strings are looked up and
        // translated; with a null cache the four texts stay null and are still handed to bindText
        // below.
        if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
            viewModelTranslationAndroidString = viewModel.translation(this.titleText.getResources().getString(2131952446));
            viewModelTranslationAndroidString1 = viewModel.translation(this.confirmButton.getResources().getString(2131951616));
            viewModelTranslationAndroidString2 = viewModel.translation(this.positiveText.getResources().getString(2131952424));
            viewModelTranslationAndroidString3 = viewModel.translation(this.messageText.getResources().getString(2131951621));
        }
        // 0x14 is the dialog bit plus full refresh. After only setDialog (bits 0x4) the
        // translation block is skipped, since 0x4 & 0x12 is 0, and only the negative label is
        // rebound, with dialog.getText() or with null if no dialog is set.
        if ((dirtyFlags & 0x14L) != 0) {
                if (dialog != null) {
                    // read dialog.text
                    dialogText = dialog.getText();
                }
        }
        // Click listeners carry no data, so they are attached only on a full refresh and later
        // setter calls never need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconView.setOnClickListener(this.positiveListener);
            this.confirmButton.setOnClickListener(this.negativeListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.bindText(this.confirmButton, viewModelTranslationAndroidString1);
            BindingAdapters.bindText(this.titleText, viewModelTranslationAndroidString);
            BindingAdapters.bindText(this.positiveText, viewModelTranslationAndroidString2);
            BindingAdapters.bindText(this.messageText, viewModelTranslationAndroidString3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                BindingAdapters.bindText(this.negativeText, dialogText);
        }
    }
    /*flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): dialog
        flag 3 (0x8L): listener
        flag 4 (0x10L): null
    flag mapping end*/
}
