/*
 * Keeps a credentials form's views in step with a CredentialsViewModel and a StringCache by
 * tracking changes in a bit mask. Setters and the observed input-text LiveData set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears the mask and refreshes
 * just the views those bits govern: the translated texts and hint, the submit button's enabled
 * state and its click listener. Clicks on the submit button come back through handleClick, which
 * invokes the view model's resource function. The constructor's call to invalidateAll schedules
 * the first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.sms.CredentialsFormState;
import app.auth.sms.CredentialsViewModel;
import adapters.BindingAdapters;
import adapters.StringCache;
import kotlin.Unit;
import adapters.TextBindingAdapter;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;

/**
 * Binds one layout with nine view slots. The superclass holds the view references and the bound
 * variables (stringResolver, validationViewModel, formViewModel) that this class reads.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class CredentialsFormBinding extends AbstractFormBinding   implements ClickHandler.Listener {

    // Null because this layout embeds no other binding layouts.
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        includes = null;
        // Views that are located by id rather than by binding tag go into slots 5 to 8 of the
        // array built by mapBindings.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362314, 5);
        viewIndexMap.put(2131362525, 6);
        viewIndexMap.put(2131362333, 7);
        viewIndexMap.put(2131362812, 8);
    }
    // Pending-change mask: 0x1 means the input-text LiveData changed, 0x4 strings set, 0x8 view
    // model set and 0x10 full invalidation. 0x20 and 0x40 are set only inside executeBindings to
    // record whether the input text was null. The mask starts with every bit set, but the
    // constructor's invalidateAll replaces it with 0x10.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener clickListener;

    public CredentialsFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a nine-element array, indexed as the private
        // constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIndexMap));
    }
    private CredentialsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the input-text LiveData.
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        // The tags that marked these views for mapBindings are cleared once the views are held in
        // fields.
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.messageView.setTag(null);
        this.labelView.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Routes the submit button's clicks to handleClick with source id 1.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset the mask under the lock, so bits that a setter adds during this pass
        // stay for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StringCache stringResolver = this.stringResolver;
        CredentialsViewModel validationViewModel = this.validationViewModel;
        String messageViewValue;
        String inputFieldValue;
        String labelViewValue;
        String submitButtonValue;

        // 0x14 covers strings and full invalidation. Each text is looked up in the view's
        // resources and then passed through getTranslation. With no StringCache the four values
        // stay null, and null is handed to the text setters below.
        if ((dirtyFlags & 0x14L) != 0L && stringResolver != null) {
            messageViewValue = stringResolver.getTranslation(messageView.getResources().getString(2131952053));
            inputFieldValue = stringResolver.getTranslation(inputField.getResources().getString(2131952005));
            labelViewValue = stringResolver.getTranslation(labelView.getResources().getString(2131952445));
            submitButtonValue = stringResolver.getTranslation(submitButton.getResources().getString(2131952410));
        } else {
            submitButtonValue = null;
            messageViewValue = null;
            inputFieldValue = null;
            labelViewValue = null;
        }
        // 0x19 covers an input-text change, a new view model and full invalidation; after any of
        // these, the LiveData to observe or its value may differ.
        long inputDirtyFlags = dirtyFlags & 0x19L;
        boolean submitEnabled = false;
        String validationViewModelInputTextGetValue;
        boolean validationViewModelInputTextGetValueJavaLangObjectNull;
        if (inputDirtyFlags != 0L) {
            LiveData inputText;
            if (validationViewModel != null) {
                inputText = validationViewModel.getInputText();
            } else {
                inputText = null;
            }
            // Moves observation slot 0 onto the current view model's inputText so that its later
            // changes reach onFieldChange. A null LiveData leaves the slot with nothing to
            // observe.
            updateLiveDataRegistration(0, inputText);
            if (inputText != null) {
                validationViewModelInputTextGetValue = (String) inputText.getValue();
            } else {
                validationViewModelInputTextGetValue = null;
            }
            // Nullness is recorded as branch bit 0x40 (non-null) or 0x20 (null), and the next step
            // reads that bit.
            validationViewModelInputTextGetValueJavaLangObjectNull = validationViewModelInputTextGetValue != null;
            if (inputDirtyFlags != 0L) {
                if (validationViewModelInputTextGetValueJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            validationViewModelInputTextGetValueJavaLangObjectNull = false;
            validationViewModelInputTextGetValue = null;
        }
        // Example: "abc" sets 0x40 and gives true; "" sets 0x40 but gives false; null sets 0x20
        // and gives false, so the button stays disabled.
        boolean inputTextNotEmpty = (dirtyFlags & 0x40L) != 0L
                ? !(validationViewModelInputTextGetValue != null ? validationViewModelInputTextGetValue.isEmpty() : false)
                : false;
        long enabledDirtyFlags = dirtyFlags & 0x19L;
        // The submit button is enabled only for a non-empty input
        if (enabledDirtyFlags != 0L && validationViewModelInputTextGetValueJavaLangObjectNull) {
            submitEnabled = inputTextNotEmpty;
        }

        if (enabledDirtyFlags != 0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // The listener is attached only on a full invalidation, which the constructor triggers;
        // the setters and onTextChanged do not set 0x10.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0L) {
            TextBindingAdapter.setText(this.submitButton, submitButtonValue);
            this.inputField.setHint(inputFieldValue);
            TextBindingAdapter.setText(this.messageView, messageViewValue);
            BindingAdapters.setText(this.labelView, labelViewValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it, because 0x10 alone satisfies each
                // test in executeBindings (0x14, 0x19 and 0x10 all contain it).
                this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 is the input-text LiveData registered in executeBindings; other ids report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTextChanged(MutableLiveData Text, int fieldId) {
        // Field id 0 is a change to the observed object as a whole. It marks 0x1 and returns true,
        // so the library schedules a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps layout variable ids 1, 14 and 49 to their setters. Any other id returns false,
        // which tells the caller that this binding does not use it.
        boolean variableSet = true;
        if (1 == variableId) {
            setFormState((CredentialsFormState) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else if (49 == variableId) {
            setViewModel((CredentialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Stored without a dirty bit or a rebind; executeBindings does not read formViewModel.
    public void setFormState(@Nullable CredentialsFormState FormState) {
        this.formViewModel = FormState;
    }
    public CredentialsFormState getFormState() {
        return formViewModel;
    }
    // Marks 0x4 so that the next pass re-translates the four texts, then notifies observers of
    // property 14 and requests a rebind.
    public void setStrings(@Nullable StringCache Strings) {
        this.stringResolver = Strings;
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    // Marks 0x8, which falls inside the 0x19 mask. The next pass then registers the new model's
    // input-text LiveData and recomputes the button state.
    public void setViewModel(@Nullable CredentialsViewModel ViewModel) {
        this.validationViewModel = ViewModel;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public CredentialsViewModel getViewModel() {
        return validationViewModel;
    }

    @Override
    public final void handleClick(int clickSourceId, @Nullable View viewClickSource) {
        CredentialsViewModel validationViewModel = this.validationViewModel;
        if (validationViewModel != null) {
            Function0 resource = validationViewModel.getResource();
            if (resource != null) {
                // Triggers the submit action; the result is not used here
                Unit resourceGetDataValue = (Unit) resource.invoke();
            }
        }
    }
}
