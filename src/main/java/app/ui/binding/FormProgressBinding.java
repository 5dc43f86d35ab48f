/*
 * Binds a credentials form layout to three variables: a form state that receives clicks, a
 * string-translation cache that supplies labels, and a validation model whose progress LiveData
 * and input ObservableField are observed. Setters and observer callbacks set bits in mDirtyFlags
 * and request a rebind; executeBindings takes and clears those bits under the lock, then updates
 * only the views tied to the set bits. Bit 0x1 is progress, 0x2 the input field, 0x4 the form
 * state, 0x8 translations, 0x10 the validation model and 0x20 a full refresh. Clicks arrive
 * through two ClickHandler listeners numbered 1 and 2 and are routed in onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.auth.sms.CredentialsFormState;
import app.auth.sms.CredentialsViewModel;
import com.beltera.beltera.R;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class FormProgressBinding extends AlertFormBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots 7 to 10 in the array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_divider, 7);
        sViewsWithIds.put(R.id.chevron, 8);
        sViewsWithIds.put(R.id.chevron_layout, 9);
        sViewsWithIds.put(R.id.saving_progress, 10);
    }

    // views
    private final ConstraintLayout rootLayout;

    // Click listeners.
    private final View.OnClickListener onNextClick;
    private final View.OnClickListener onSaveClick;

    // dirty flags
    private long mDirtyFlags = -1;

    public FormProgressBinding(DataBindingComponent bindingComponent,
        View root) {
        // mapBindings fills an array of 11 views; slots 7 to 10 come from sViewsWithIds, and the
        // rest are cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FormProgressBinding(DataBindingComponent bindingComponent, View root,
        Object[] views) {
        // Field id 2 and the views go to AlertFormBinding in the order its constructor expects;
        // each cast throws ClassCastException if a slot's view type in the layout changes.
        super(bindingComponent, root, 2, (android.widget.Button) views[6]
            , (android.widget.EditText) views[3]
            , (android.widget.ImageView) views[8]
            , (android.widget.ImageView) views[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) views[9]
            , (android.widget.ProgressBar) views[10]
            , (android.widget.ProgressBar) views[5]
            , (android.widget.TextView) views[2]
            , (android.widget.TextView) views[4]
            , (android.widget.TextView) views[1]
        );

        // views
        this.submitButton.setTag(null);

        // Each setTag(null) clears the view's tag once mapBindings has placed the view in the
        // array.
        this.inputField.setTag(null);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        this.savingBar.setTag(null);

        this.errorText.setTag(null);

        this.hintText.setTag(null);

        this.labelText.setTag(null);

        setRootTag(root);
        // The numbers given to ClickHandler are the viewId values that onClick switches on: 2 for
        // the submit button, 1 for the hint text.
        onSaveClick = new ClickHandler(this, 2); // enable clicks
        onNextClick = new ClickHandler(this, 1); // enable clicks

        // Marks everything dirty, so the first executeBindings sets the texts, listeners, enabled
        // state and progress.
        invalidateAll();
    }

    private boolean onChangeTitleText(androidx.databinding.ObservableField model,
        int fieldId) {
        // Handles local field 1, the input ObservableField: a notification with id 0 sets bit 0x2
        // so the submit button's enabled state is recomputed, and any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeProgressLiveData(androidx.lifecycle.MutableLiveData liveData,
        int fieldId) {
        // Handles local field 0, the progress LiveData: id 0 sets bit 0x1 so the next pass
        // re-reads the value into savingBar, and other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }

            return true;
        }

        return false;
    }

    /**
     * Marks all bindings dirty.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs: 0x20 alone is enough because every mask tested in
            // executeBindings includes it.
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    /**
     * Observed field changes.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots used in executeBindings: 0 for the progress
        // LiveData, 1 for the input field.
        switch (localFieldId) {
            case 0:
                return onChangeProgressLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);

            case 1:
                return onChangeTitleText((androidx.databinding.ObservableField) object, fieldId);
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Ids 1, 14 and 49 route to the form state, the cache and the validation model; an unknown
        // id returns false and changes nothing.
        if (1 == variableId) {
            setFormState((CredentialsFormState) variable);
        } else if (14 == variableId) {
            setViewModel((StringCache) variable);
        } else if (49 == variableId) {
            setValidationState((CredentialsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * UI model.
     */
    @Override
    public void setFormState(CredentialsFormState formState) {
        this.formState = formState;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        // Bit 0x4 matches no mask in executeBindings, so the rebind redraws nothing; onClick reads
        // the new state directly when a view is pressed.
        notifyPropertyChanged(1);

        super.requestRebind();
    }

    /**
     * Translation model.
     */
    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // Bit 0x8 falls in mask 0x28, so the next pass retranslates all four texts.
            mDirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(14);

        super.requestRebind();
    }

    /**
     * Validation model.
     */
    @Override
    public void setValidationState(CredentialsViewModel validationState) {
        this.validationState = validationState;

        synchronized (this) {
            // Bit 0x10 is in both 0x31 and 0x32, so the next pass re-reads both observed sources
            // from the new model and moves the registrations to them.
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(49);

        super.requestRebind();
    }

    /**
     * Clicks.
     */
    @Override
    public final void onClick(int viewId, View view) {

        switch (viewId) {

            // hint text: acts only while the validation state is true
            case 1: {

                CredentialsFormState state = this.formState;
                CredentialsViewModel model = this.validationState;

                androidx.lifecycle.LiveData valid = null;
                Boolean validated = null;

                if (model != null) {
                    valid = model.getValidState();
                }

                if (null != valid) {
                    validated = (Boolean) valid.getValue();
                }

                // Every link must be present and the value true; a null LiveData value unboxes to
                // false, so a model with no validity yet ignores the click.
                if (null != valid && safeUnbox(validated) && null != state) {
                    state.onHintClick();
                }

                break;
            }

            // submit button
            case 2: {

                // Only a non-null form state is required here; gating on input is left to the
                // submit button's enabled state, which executeBindings sets.
                CredentialsFormState mVerifyState = this.formState;

                if (null != mVerifyState) {
                    mVerifyState.onSubmitClick();
                }

                break;
            }
        }

    }

    /**
     * Field validation and updates.
     */
    @Override
    protected void executeBindings() {

        long mDirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock keeps bits that a setter raises during this pass
            // for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Globalized text model.
        StringCache viewModel = this.viewModel;
        CredentialsViewModel model = this.validationState;

        // References.
        String entryHint = null;
        String signupText = null;
        String error = null;
        String validateText = null;
        // These defaults hold when their source is skipped: progress is 0 and valid is false.
        Integer progress = 0;
        Boolean valid = false;

        // Check for updates.
        if ((mDirtyFlags & 0x28L) != 0) {

            if (null != viewModel) {
                // Each label is a resource string passed through the translation cache; with no
                // cache, all four stay null and the views are set to null.
                entryHint = viewModel.getTranslation(inputField.getResources().getString(2131952004));
                signupText = viewModel.getTranslation(labelText.getResources().getString(2131951659));
                error = viewModel.getTranslation(errorText.getResources().getString(2131952444));
                validateText = viewModel.getTranslation(submitButton.getResources().getString(2131952410));
            }
        }

        if ((mDirtyFlags & 0x33L) != 0) {

            // Observed sources.
            androidx.lifecycle.LiveData progressLiveData = null;
            androidx.databinding.ObservableField validationLiveData = null;

            if ((mDirtyFlags & 0x31L) != 0) {

                if (null != model) {
                    progressLiveData = model.getProgress();
                }

                // Registers under local id 0 even when the source is null, which by
                // ViewDataBinding's rules drops observation of any earlier LiveData.
                updateLiveDataRegistration(0, progressLiveData);

                if (null != progressLiveData) {
                    progress = (Integer) progressLiveData.getValue();
                }

                // null becomes 0
                progress = safeUnbox(progress);
            }

            if ((mDirtyFlags & 0x32L) != 0) {

                if (null != model) {
                    validationLiveData = model.getInputValue();
                }

                // Indicate updates.
                updateRegistration(1, validationLiveData);

                if (null != validationLiveData) {
                    // Valid means the input field holds any non-null value.
                    valid = validationLiveData.get() != null;
                }
            }
        }

        if ((mDirtyFlags & 0x32L) != 0) {
            // Example: a validation model whose input field holds null gives valid false and
            // disables submit; when the field changes, onChangeTitleText sets 0x2 and this line
            // re-enables the button.
            this.submitButton.setEnabled(valid);
        }

        if ((mDirtyFlags & 0x20L) != 0) {

            /*
            Setting a listener sets behavior on UI element.
            Set only once, does NOT reset on the changed fields (e.g., text).
            */
            this.submitButton.setOnClickListener(this.onSaveClick);

            this.hintText.setOnClickListener(this.onNextClick);
        }

        // Execute view updates.
        if ((mDirtyFlags & 0x28L) != 0) {

            // Texts.
            TextBindingAdapter.setText(this.submitButton, validateText);
            this.inputField.setHint(entryHint);
            TextBindingAdapter.setText(this.errorText, error);
            TextBindingAdapter.setText(this.labelText, signupText);
        }

        // Runs on 0x1, 0x10 or a full refresh; progress is already unboxed by then, so a missing
        // model or a null value shows 0.
        if ((mDirtyFlags & 0x31L) != 0) {

            // Progress.
            this.savingBar.setProgress(progress);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set counts as pending, including 0x4, which matches no mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }
}
