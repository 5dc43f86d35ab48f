/*
 * Concrete binding that fills the confirmation layout's four texts from string resources, each
 * passed through a StringCache translation lookup. The constructor maps the inflated views into an
 * array, hands them to the base and schedules a full bind. setViewModel sets a dirty bit and asks
 * for a rebind. executeBindings later reads and clears the bits under the object's lock, then
 * pushes the translated strings into the views through the text adapters. The long dirtyFlags is
 * the state shared between the setters and the binding pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.BindingAdapters;
import adapters.StringCache;
import com.beltera.beltera.R;
import adapters.TextBindingAdapter;

public class ActionButtonsBindingImpl extends ActionButtonsBinding3 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the spacer is found by its resource id, at array slot 5; the other five views come back
     * from mapBindings through their binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.spacer, 5);
    }
    // variables
    private long dirtyFlags = -1L;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind was asked for. The
     * initial -1 has every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ActionButtonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are 0 root layout, 1 message, 2 title, 3 cancel, 4 confirm and 5 spacer. The
        // leading 0 means no observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.Space) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the binding tags that mapBindings matched, then setRootTag ties the root view to
        // this binding.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the generated id of the viewModel variable; any other id returns false so the
        // caller knows the value was not taken.
        if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StringCache ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public StringCache getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing the flags under the lock means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelGetTranslationConfirmButtonAndroidStringAcceptLabel = null;
        java.lang.String viewModelGetTranslationCancelButtonAndroidStringCancelLabel = null;
        StringCache viewModel = this.viewModel;
        java.lang.String viewModelGetTranslationMessageTextAndroidStringConfirmA = null;
        java.lang.String viewModelGetTranslationTitleTextAndroidStringConfirmAction = null;

        // 0x3 covers both the view-model bit and the full-rebind bit. Example: after setViewModel
        // alone the flags are 0x1, 0x1 & 0x3 is nonzero, and all four strings are looked up again.
        // With a null view model every string stays null and the adapters receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(viewModel != null) {
                {
                    // Each label is read from its own view's Resources, and that resource text is
                    // then passed to getTranslation as the key.
                    android.content.res.Resources resources = confirmButton.getResources();
                    viewModelGetTranslationConfirmButtonAndroidStringAcceptLabel = viewModel.getTranslation(resources.getString(R.string.accept_label));
                }
                {
                    android.content.res.Resources resources = cancelButton.getResources();
                    viewModelGetTranslationCancelButtonAndroidStringCancelLabel = viewModel.getTranslation(resources.getString(R.string.cancel_label));
                }
                {
                    android.content.res.Resources resources = messageText.getResources();
                    viewModelGetTranslationMessageTextAndroidStringConfirmA = viewModel.getTranslation(resources.getString(R.string.confirm_action_message));
                }
                {
                    android.content.res.Resources resources = titleText.getResources();
                    viewModelGetTranslationTitleTextAndroidStringConfirmAction = viewModel.getTranslation(resources.getString(R.string.confirm_action));
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.cancelButton, viewModelGetTranslationCancelButtonAndroidStringCancelLabel);
            TextBindingAdapter.setText(this.confirmButton, viewModelGetTranslationConfirmButtonAndroidStringAcceptLabel);
            BindingAdapters.bindText(this.titleText, viewModelGetTranslationTitleTextAndroidStringConfirmAction);
            TextBindingAdapter.setText(this.messageText, viewModelGetTranslationMessageTextAndroidStringConfirmA);
        }
    }
}
