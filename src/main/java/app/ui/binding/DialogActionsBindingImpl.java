/*
 * Binds an action dialog in which four texts come from the view model's translations and the
 * positive view shows the dialog's own text. An image view and a button forward clicks to the
 * presenter. Each setter sets one bit in mDirtyFlags, and executeBindings uses separate masks for
 * each kind of change. A dialog change therefore rewrites only the positive text, and a view model
 * change only the translated ones. handleClick reads the presenter, dialog and listener at click
 * time and passes on the dialog's request code.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.ActionDialogFragment;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import com.beltera.domain.model.dto.Dialog;

public class DialogActionsBindingImpl extends DialogActionsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits are 0x1 presenter, 0x2 view model, 0x4 dialog, 0x8 dialog listener and 0x10 full
     * refresh. The field is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView6;

    static {
        sIncludes = null;

        // There are no id-only views, so all seven views carry binding tags and each one is
        // cleared in the constructor.
        sViewsWithIds = null;
    }


    public DialogActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping is 4 title, 5 body, 3 positive and 2 negative, with 0 root, 1 image and 6
        // button.
        super(bindingComponent, root, 0, (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        this.positiveView.setTag(null);
        this.negativeView.setTag(null);
        setRootTag(root);
        // Id 1 is attached to the image view and id 2 to the button in the full-refresh block.
        // handleClick switches on these numbers.
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in masks 0x12, 0x14 and 0x10, so every text and both listeners are set
            // again.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2, 14, 17 and 19 are routed to their setters, and any other id returns false.
        if (2 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (17 == variableId) {
            setDialog((Dialog) variable);
        } else if (19 == variableId) {
            setDialogListener((ActionDialogFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Presenter bit 0x1 matches no mask in executeBindings, so a new presenter changes no
            // view. Clicks read mPresenter at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public GlobalActionHandler getPresenter() {
        return mPresenter;
    }

    public void setViewModel(@Nullable StringCache ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public Dialog getDialog() {
        return mDialog;
    }

    public void setDialogListener(@Nullable ActionDialogFragment DialogListener) {
        this.mDialogListener = DialogListener;
        synchronized (this) {
            // Bit 0x8 also matches no mask. The listener matters only when handleClick passes it
            // on.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public ActionDialogFragment getDialogListener() {
        return mDialogListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared together under the lock, so a setter racing this pass
        // keeps its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mViewModelGetTranslationActionButtonGetResourcesGetStringRStringAction = null;
        StringCache viewModel = mViewModel;
        Dialog dialog = mDialog;
        String viewModelGetTranslationBodyViewGetResourcesGetStringRStringYes = null;
        String mViewModelGetTranslationNegativeViewGetResourcesGetStringRStringCancel = null;
        String dialogGetText = null;
        String mViewModelGetTranslationTitleViewGetResourcesGetStringRStringOk = null;

        // Mask 0x12 is view model or full refresh. A null view model leaves all four translated
        // strings null.
        if ((dirtyFlags & 0x12L) != 0) {
            if (viewModel != null) {
                mViewModelGetTranslationActionButtonGetResourcesGetStringRStringAction = viewModel.getTranslation(mboundView6.getResources().getString(2131951616));
                viewModelGetTranslationBodyViewGetResourcesGetStringRStringYes = viewModel.getTranslation(bodyView.getResources().getString(2131952424));
                mViewModelGetTranslationNegativeViewGetResourcesGetStringRStringCancel = viewModel.getTranslation(negativeView.getResources().getString(2131951621));
                mViewModelGetTranslationTitleViewGetResourcesGetStringRStringOk = viewModel.getTranslation(titleView.getResources().getString(2131951956));
            }


        }
        // Mask 0x14 is dialog or full refresh. After setDialog the flags are 0x4: 0x4 & 0x12 = 0
        // skips the translations, and 0x4 & 0x14 = 0x4 reads the text. A null dialog gives null
        // text.
        if (((dirtyFlags & 0x14L) != 0) && dialog != null) {
            // read dialog.getText()
            dialogGetText = dialog.getText();
        }
        // The listeners are final, so attaching them once per full refresh is enough.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView6.setOnClickListener(this.mCallback2);
            this.mboundView1.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapters.setText(this.mboundView6, mViewModelGetTranslationActionButtonGetResourcesGetStringRStringAction);
            BindingAdapters.setText(this.titleView, mViewModelGetTranslationTitleViewGetResourcesGetStringRStringOk);
            BindingAdapters.setText(this.bodyView, viewModelGetTranslationBodyViewGetResourcesGetStringRStringYes);
            BindingAdapters.setText(this.negativeView, mViewModelGetTranslationNegativeViewGetResourcesGetStringRStringCancel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setText(this.positiveView, dialogGetText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        GlobalActionHandler presenter = mPresenter;
        Dialog dialog = mDialog;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter != null && dialog != null
        boolean presenterJavaLangObjectNullDialogJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        ActionDialogFragment dialogListener = mDialogListener;


        presenterJavaLangObjectNull = (presenter) != (null);
        // Both click paths need a presenter and a dialog. The dialog listener is passed through
        // even when it is null.
        presenterJavaLangObjectNullDialogJavaLangObjectNull = (presenterJavaLangObjectNull) && ((dialog) != (null));
        switch (sourceId) {
            // Source 1 is the image view, which dismisses with the dialog's request code.
            case 1: {
                if (presenterJavaLangObjectNullDialogJavaLangObjectNull) {
                    presenter.onDismissButton(dialog.getRequestCode(), dialogListener);
                }
                break;
            }
            // Source 2 is the button, which runs the action with the same request code and
            // listener.
            case 2: {
                if (presenterJavaLangObjectNullDialogJavaLangObjectNull) {
                    presenter.onActionButton(dialog.getRequestCode(), dialogListener);
                }
                break;
            }
        }
    }
}
