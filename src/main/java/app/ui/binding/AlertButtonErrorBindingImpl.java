/*
 * Implements the error panel binding by pulling its views out of the inflated tree and recording
 * changed variables as bits in mDirtyFlags. On each rebind, a change to the view model or item
 * name re-translates three resource strings and formats each one with the item name. The results
 * go into the cancel button, the retry button and the message. The full-refresh bit also attaches
 * the click listeners. handleClick reads the presenter and error listener at click time, so
 * replacing them needs no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import presenters.ClickHandler;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.alertbutton.buttonerror.PowerButtonViewModel;

public class AlertButtonErrorBindingImpl extends AlertButtonErrorBinding implements ClickHandler.Listener {

    /**
     * R.id.right_icon is found by id rather than by binding tag and fills slot 5 of the bindings
     * array. That is why rightIcon is the one view whose tag is not cleared in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ScrollView mboundView0;

    /**
     * These listeners are built once in the constructor. The number each ClickHandler receives (1,
     * 2 or 3) is the sourceId matched in handleClick.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Bits are 0x1 presenter, 0x2 view model, 0x4 item name, 0x8 error listener and 0x10 full
     * refresh. The field is guarded by this, and the -1 start value is replaced by invalidateAll
     * at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.right_icon, 5);
    }


    public AlertButtonErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills 6 slots, one per tagged or id-listed
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AlertButtonErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the parent constructor expects: 4 cancel, 3 retry, 1 left
        // icon, 5 right icon and 2 message. Slot 0 is the scroll view root.
        super(bindingComponent, root, 0, (Button) bindings[4]
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
        );
        this.cancelButton.setTag(null);
        this.retryButton.setTag(null);
        this.leftIcon.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        this.mCallback4 = new ClickHandler(this, 1);
        this.mCallback5 = new ClickHandler(this, 2);
        this.mCallback6 = new ClickHandler(this, 3);
        // This must come after the callbacks are created, because the full-refresh pass attaches
        // mCallback4 to mCallback6 to the views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings, so the next pass rewrites all
            // texts and listeners.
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
        // Each known id is routed to its setter. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException from the cast.
        if (1 == variableId) {
            setPresenter((GlobalActionHandler) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (7 == variableId) {
            setItemName((String) variable);
        } else if (49 == variableId) {
            setErrorListener((PowerButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable GlobalActionHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is in none of the masks in executeBindings, so this schedules a pass that
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItemName(@Nullable String ItemName) {
        this.mItemName = ItemName;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setViewModel(@Nullable StringCache ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setErrorListener(@Nullable PowerButtonViewModel ErrorListener) {
        this.mErrorListener = ErrorListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter running during this pass
        // therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mViewModelGetTranslationCancelButtonGetResourcesGetStringRStringError = null;
        StringCache viewModel = mViewModel;
        String itemName = mItemName;
        String viewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetry = null;
        String viewModelGetTranslationMessageViewGetResourcesGetStringRStringError_message = null;
        String stringFormatViewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetryItemName = null;
        String stringFormatViewModelGetTranslationCancelButtonGetResourcesGetStringRStringErrorItemName = null;
        String stringFormatViewModelGetTranslationMessageViewGetResourcesGetStringRStringError_messageItemName = null;

        // Mask 0x16 is view model (0x2), item name (0x4) and full refresh (0x10). After
        // setItemName alone, 0x4 & 0x16 = 0x4, so the texts are rebuilt, while the 0x10 listener
        // block is skipped.
        if ((dirtyFlags & 0x16L) != 0) {
            // Without a view model, all three translations stay null, so the formatted texts are
            // null as well.
            if (viewModel != null) {
                mViewModelGetTranslationCancelButtonGetResourcesGetStringRStringError = viewModel.getTranslation(cancelButton.getResources().getString(2131951794));
                viewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetry = viewModel.getTranslation(retryButton.getResources().getString(2131952379));
                viewModelGetTranslationMessageViewGetResourcesGetStringRStringError_message = viewModel.getTranslation(messageView.getResources().getString(2131951849));
            }


            // Each translation is used as a format string with itemName as its one argument. A
            // null itemName in a %s slot prints as "null", and a template without specifiers
            // ignores it.
            stringFormatViewModelGetTranslationCancelButtonGetResourcesGetStringRStringErrorItemName = mViewModelGetTranslationCancelButtonGetResourcesGetStringRStringError != null ? String.format(mViewModelGetTranslationCancelButtonGetResourcesGetStringRStringError, itemName) : null;
            stringFormatViewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetryItemName = viewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetry != null ? String.format(viewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetry, itemName) : null;
            stringFormatViewModelGetTranslationMessageViewGetResourcesGetStringRStringError_messageItemName = viewModelGetTranslationMessageViewGetResourcesGetStringRStringError_message != null ? String.format(viewModelGetTranslationMessageViewGetResourcesGetStringRStringError_message, itemName) : null;
        }
        if ((dirtyFlags & 0x16L) != 0) {

            BindingAdapters.setText(this.cancelButton, stringFormatViewModelGetTranslationCancelButtonGetResourcesGetStringRStringErrorItemName);
            BindingAdapters.setText(this.retryButton, stringFormatViewModelGetTranslationRetryButtonGetResourcesGetStringRStringRetryItemName);
            BindingAdapters.setText(this.messageView, stringFormatViewModelGetTranslationMessageViewGetResourcesGetStringRStringError_messageItemName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelButton.setOnClickListener(this.mCallback6);
            this.retryButton.setOnClickListener(this.mCallback5);
            this.leftIcon.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PowerButtonViewModel errorListener = mErrorListener;
        GlobalActionHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;


        presenterJavaLangObjectNull = (presenter) != (null);
        switch (sourceId) {
            // Source 1 is leftIcon and source 3 is cancelButton. Both go back through the
            // presenter with the root view's context, and a tap does nothing when no presenter is
            // set.
            case 1: {

                if (presenterJavaLangObjectNull) {


                    presenter.handleBack(getRoot().getContext());
                }
                break;
            }
            // Source 2 is retryButton, which calls requestUser on the error listener. A null
            // listener makes the tap a no-op.
            case 2: {
                // errorListener != null
                boolean errorListenerJavaLangObjectNull = false;
                errorListenerJavaLangObjectNull = (errorListener) != (null);


                if (errorListenerJavaLangObjectNull) {


                    errorListener.requestUser();
                }
                break;
            }
            case 3: {
                // presenter != null
                boolean presenterJavaLangObjectNull_1 = false;

                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {


                    presenter.handleBack(getRoot().getContext());
                }
                break;
            }
        }
    }
}
