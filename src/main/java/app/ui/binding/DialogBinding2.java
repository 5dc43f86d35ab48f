/*
 * Binds a dialog layout of seven mapped views: translated texts come from a StringCache, and three
 * clicks are routed by ClickHandler id to a GlobalActionHandler. Each setter stores its variable,
 * sets a dirty bit and requests a rebind; executeBindings later takes and clears the bits under
 * the lock and updates only the views those bits affect. Listener, dialog and dialogFilter are
 * read only when a click happens, so no view depends on them. The click listeners are attached on
 * a full rebind, which the constructor triggers.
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

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class DialogBinding2 extends DialogBaseBinding3 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One view with no binding expression is mapped by its id to slot 6, the slot later passed
        // in as iconView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362312, 6);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView dismissIconView;

    private final View.OnClickListener onConfirmClickListener;

    private final View.OnClickListener onIconClickListener;

    private final View.OnClickListener onCancelClickListener;

    private long mDirtyFlags;

    /**
     * mapBindings collects the layout's seven views into an array indexed by slot, and the private
     * constructor unpacks that array.
     */
    public DialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
        );
        mDirtyFlags = -1;
        // mapBindings found these views by their tags; the tags are cleared once the views are
        // held in fields, and setRootTag ties this binding to the root view.
        cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dismissIconView = (ImageView) bindings[1];
        this.dismissIconView.setTag(null);
        titleView.setTag(null);
        messageView.setTag(null);
        actionView.setTag(null);
        setRootTag(root);
        // listeners
        onConfirmClickListener = new ClickHandler(this, 3);
        onIconClickListener = new ClickHandler(this, 1);
        onCancelClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate bit; executeBindings tests it with mask 0x12 for the texts,
            // and on its own for attaching the click listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps a generated variable id to its typed setter and returns false for ids this layout
        // does not use; an object of the wrong type for a known id fails with ClassCastException.
        if (2 == variableId) {
            setListener((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (17 == variableId) {
            setDialog((Dialog) variable);
        } else if (19 == variableId) {
            setDialogFilter((ActionDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, set its dirty bit under the lock,
     * notify the variable id, and request a rebind. The listener is read at click time, so its bit
     * 0x1 changes no view.
     */
    public void setListener(GlobalActionHandler Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getListener() {
        return listener;
    }

    public void setViewModel(StringCache ViewModel) {
        // 0x2 is the only variable bit that executeBindings reads; it makes all four translated
        // texts be recomputed.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return viewModel;
    }

    public void setDialog(Dialog Dialog) {
        // The dialog supplies the request code handed to the listener; while the dialog is null,
        // every click does nothing.
        this.dialog = Dialog;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return dialog;
    }

    public void setDialogFilter(ActionDialogFragment DialogFilter) {
        // dialogFilter is passed to the listener as it is and may be null, because only listener
        // and dialog are null-checked.
        this.dialogFilter = DialogFilter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getDialogFilter() {
        return dialogFilter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // listener
        GlobalActionHandler listener = this.listener;
        // dialog
        Dialog dialog = this.dialog;
        // dialogFilter
        ActionDialogFragment dialogFilter = this.dialogFilter;


        switch(sourceId) {
            case 3: {
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null && dialog != null
                boolean listenerJavaLangObjectNullDialogJavaLangObjectNull = false;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                dialogJavaLangObjectNull = (dialog) != (null);
                listenerJavaLangObjectNullDialogJavaLangObjectNull = (listenerJavaLangObjectNull) && (dialogJavaLangObjectNull);
                if (listenerJavaLangObjectNullDialogJavaLangObjectNull) {


                    // For example, with a dialog whose request code is 7, a click on messageView
                    // calls listener.onDismissButton(7, dialogFilter).
                    listener.onDismissButton(dialog.getRequestCode(), dialogFilter);
                }
                break;
            }
            case 1: {
                // listener != null
                boolean listenerJavaLangObjectNull_1 = false;
                // listener != null && dialog != null
                boolean listenerJavaLangObjectNullDialogJavaLangObjectNull_1 = false;
                // dialog != null
                boolean dialogJavaLangObjectNull_1 = false;



                listenerJavaLangObjectNull_1 = (listener) != (null);
                dialogJavaLangObjectNull_1 = (dialog) != (null);
                listenerJavaLangObjectNullDialogJavaLangObjectNull_1 = (listenerJavaLangObjectNull_1) && (dialogJavaLangObjectNull_1);
                if (listenerJavaLangObjectNullDialogJavaLangObjectNull_1) {


                    listener.onDismissButton(dialog.getRequestCode(), dialogFilter);
                }
                break;
            }
            case 2: {
                // listener != null
                boolean listenerJavaLangObjectNull_2 = false;
                // listener != null && dialog != null
                boolean listenerJavaLangObjectNullDialogJavaLangObjectNull_2 = false;
                // dialog != null
                boolean dialogJavaLangObjectNull_2 = false;



                listenerJavaLangObjectNull_2 = (listener) != (null);
                dialogJavaLangObjectNull_2 = (dialog) != (null);
                listenerJavaLangObjectNullDialogJavaLangObjectNull_2 = (listenerJavaLangObjectNull_2) && (dialogJavaLangObjectNull_2);
                if (listenerJavaLangObjectNullDialogJavaLangObjectNull_2) {


                    listener.onActionButton(dialog.getRequestCode(), dialogFilter);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock, so a setter that runs during this pass
        // sets a fresh bit and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StringCache viewModel = this.viewModel;
        String messageText = null;
        String titleText = null;
        String cancelText = null;
        String actionText = null;

        // Mask 0x12 means viewModel (0x2) or invalidate (0x10). Each string resource is read from
        // its own view's resources and passed through getTranslation; with no viewModel, all four
        // texts stay null and are still pushed to the views.
        if ((dirtyFlags & 0x12L) != 0) {
            if (viewModel != null) {
                messageText = (viewModel.getTranslation((messageView.getResources().getString(2131952018))));
                titleText = (viewModel.getTranslation((titleView.getResources().getString(2131951780))));
                cancelText = (viewModel.getTranslation((cancelButton.getResources().getString(2131951779))));
                actionText = (viewModel.getTranslation((actionView.getResources().getString(2131952162))));
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // cancelButton and messageView go through TextBindingAdapter, while titleView and
            // actionView go through BindingAdapters.
            TextBindingAdapter.setText(cancelButton, cancelText);
            BindingAdapters.setText(titleView, titleText);
            TextBindingAdapter.setText(messageView, messageText);
            BindingAdapters.setText(actionView, actionText);
        }
        // Only a full invalidate sets 0x10, so the listeners are attached on the first rebind and
        // after later invalidateAll calls, not when a variable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            cancelButton.setOnClickListener(onCancelClickListener);
            dismissIconView.setOnClickListener(onIconClickListener);
            messageView.setOnClickListener(onConfirmClickListener);
        }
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
}
