/*
 * Binds a confirmation dialog layout. A string resolver fills the title, body, cancel and confirm
 * texts, the Dialog model supplies the text for positiveView, and taps on the icon and the confirm
 * button are forwarded to a GlobalActionHandler. Each setter stores its value both in this class's
 * field and in the base field, sets one dirty bit and requests a rebind. executeBindings then
 * takes and clears all bits under the lock and updates only the views whose inputs changed. The
 * constructor calls invalidateAll, so the first pass attaches the click listeners and binds every
 * text.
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
import presenters.ClickHandler;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;

/**
 * A binding implementation class specializing {@link PrevDialogActionsBinding}.
 */
public class DialogContentBinding extends PrevDialogActionsBinding implements ClickHandler.Listener {
    /**
     * Null tables tell mapBindings that this layout has no included layouts and no extra views to
     * place by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // databinding
    private long dirtyFlags = -1L;
    // item and LiveData members
    private final ConstraintLayout rootLayout;
    private final ImageView iconImage;
    private final Button confirmButton;
    /**
     * Attached to iconImage; its id 1 routes onClick to the dismiss branch.
     */
    private final View.OnClickListener mCallback11;
    /**
     * Attached to confirmButton; its id 2 routes onClick to the action branch.
     */
    private final View.OnClickListener mCallback10;

    // This class's own names for variables that its base holds under other names.
    private Dialog dialog;
    private ActionDialogFragment dialogListener;
    private GlobalActionHandler presenter;
    private StringCache stringResolver;
    /**
     * Resolves the seven views of the inflated root into an array, then hands off to the private
     * constructor, which casts each slot to its view type.
     */
    public DialogContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includes, viewIds));
    }

    /**
     * Slots 2 to 5 become the base class's four text views, slot 0 is the root, slot 1 the icon
     * and slot 6 the confirm button; each tag is cleared once mapBindings has placed the view, and
     * setRootTag links the root back to this binding.
     */
    private DialogContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.confirmButton = (Button) bindings[6];
        this.confirmButton.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.positiveView.setTag(null);
        this.negativeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickHandler(this, 1);
        mCallback10 = new ClickHandler(this, 2);
        // Must run after both callbacks exist, because the first executeBindings attaches them to
        // the views.
        invalidateAll();
    }

    /**
     * Bits: 0x1 presenter, 0x2 string resolver, 0x4 dialog, 0x8 dialog listener, 0x10 full rebind.
     * Assigning instead of OR-ing is enough because 0x10 is part of every mask that
     * executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so nothing is observed and there is never a field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Maps variable ids to setters: 2 presenter, 14 string resolver, 17 dialog, 19 dialog
     * listener. Any other id returns false so the caller knows this layout does not declare it,
     * and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setStringResolver((StringCache) variable);
        }
        else if (17 == variableId) {
            setDialog((Dialog) variable);
        }
        else if (19 == variableId) {
            setDialogListener((ActionDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No view step in executeBindings tests bit 0x1; onClick reads the field at tap time, so a new
     * presenter takes effect on the next tap.
     */
    public void setPresenter(GlobalActionHandler Presenter) {
        presenter = Presenter;
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }

    /**
     * Bit 0x2 makes the next pass re-resolve all four resource strings through the new resolver.
     */
    public void setStringResolver(StringCache ViewModel) {
        stringResolver = ViewModel;
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getStringResolver() {
        return mViewModel;
    }

    /**
     * Bit 0x4 rebinds only positiveView, with the text of the new dialog.
     */
    public void setDialog(Dialog Dialog) {
        dialog = Dialog;
        this.mDialog = Dialog;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return mDialog;
    }

    public void setDialogListener(ActionDialogFragment DialogListener) {
        dialogListener = DialogListener;
        this.mDialogListener = DialogListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getDialogListener() {
        return mDialogListener;
    }

    /**
     * Both branches read the fields at tap time and do nothing unless presenter and dialog are
     * both set; the dialog listener is passed on even when it is null.
     */
    @Override
    public final void onClick(int callbackArg, View neg) {
        switch (callbackArg) {
            case 1: {
                GlobalActionHandler presenter = this.presenter;
                Dialog dialog = this.dialog;
                ActionDialogFragment dialogListener = this.dialogListener;
                if (presenter != null && dialog != null) {
                    presenter.onDismissButton(dialog.getRequestCode(), dialogListener);
                }
                break;
            }
            case 2: {
                GlobalActionHandler presenter1 = this.presenter;
                Dialog dialog2 = this.dialog;
                ActionDialogFragment dialogListener = this.dialogListener;
                if (presenter1 != null && dialog2 != null) {
                    presenter1.onActionButton(dialog2.getRequestCode(), dialogListener);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets a fresh bit and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // locals
        StringCache viewModel = stringResolver;
        Dialog dialogMessage = dialog;
        // 0x12 combines the resolver bit with the full-rebind bit; for example, after only
        // setDialog dirtyFlags is 0x4, this is 0 and the four texts are left as they are.
        long resolverDirty = 0x12L & dirtyFlags;
        String dialogMessageText = null;
        String viewModelGetStringActionOKConfirmButton;
        String viewModelGetStringMessageBodyView;
        String viewModelGetStringTitleTitleView;
        String viewModelGetStringActionCancelNegativeView;
        // With a null resolver all four texts stay null, but they are still passed to
        // bindTextOrHide below.
        if (resolverDirty != 0L && viewModel != null) {
            viewModelGetStringActionOKConfirmButton = viewModel.getString(confirmButton.getResources().getString(2131951616));
            viewModelGetStringMessageBodyView = viewModel.getString(bodyView.getResources().getString(2131952424));
            viewModelGetStringTitleTitleView = viewModel.getString(titleView.getResources().getString(2131952259));
            viewModelGetStringActionCancelNegativeView = viewModel.getString(negativeView.getResources().getString(2131951621));
        } else {
            viewModelGetStringActionCancelNegativeView = null;
            viewModelGetStringActionOKConfirmButton = null;
            viewModelGetStringMessageBodyView = null;
            viewModelGetStringTitleTitleView = null;
        }
        // 0x14 combines the dialog bit with the full-rebind bit; a null dialog gives null text for
        // positiveView.
        long dialogDirty = 0x14L & dirtyFlags;
        if (dialogDirty != 0L && dialogMessage != null) {
            dialogMessageText = dialogMessage.getText();
        }
        // Listeners are attached only on the full-rebind pass, since both callbacks are final and
        // never change.
        if ((dirtyFlags & 0x10L) != 0L) {
            iconImage.setOnClickListener(mCallback11);
            confirmButton.setOnClickListener(mCallback10);
        }
        if (resolverDirty != 0L) {
            BindingAdapters.bindTextOrHide(confirmButton, viewModelGetStringActionOKConfirmButton);
            BindingAdapters.bindTextOrHide(titleView, viewModelGetStringTitleTitleView);
            BindingAdapters.bindTextOrHide(bodyView, viewModelGetStringMessageBodyView);
            BindingAdapters.bindTextOrHide(negativeView, viewModelGetStringActionCancelNegativeView);
        }
        if (dialogDirty != 0L) {
            BindingAdapters.bindTextOrHide(positiveView, dialogMessageText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the presenter and listener bits that no view
        // step consumes.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
