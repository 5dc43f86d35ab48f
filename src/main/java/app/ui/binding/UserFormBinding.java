/*
 * Concrete binding for a profile form made of text inputs with their TextInputLayouts, a save
 * button and an included toolbar binding. Three variables (dialog handler, string cache and
 * profile view model) and three LiveData values read from the model (user data, save-enabled flag
 * and update result) each own a dirty bit. Setters and LiveData callbacks set those bits and
 * request a rebind, and executeBindings clears the flags once and recomputes only the groups whose
 * masks intersect them. Clicks pass through ClickHandler into handleClick, which calls the model's
 * function properties, and invalidation, lifecycle owner, pending checks and execution are all
 * forwarded to the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textfield.TextInputLayout;
import com.beltera.domain.model.dto.User;
import com.beltera.beltera.R;

import adapters.BindingAdapters;
import adapters.StringCache;
import app.profile.ProfileViewModel;
import app.ui.GlobalActionHandler;
import adapters.TextBindingAdapter;
import adapters.ViewBindingHelper;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;

public class UserFormBinding extends ProfileBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_IDS;

    static {
        // Nineteen binding slots; the view in slot 0 holds an include tagged toolbar, whose
        // binding, built from the given layout id, lands in slot 17.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(
            0,
            new String[] {"toolbar"},
            new int[] {17},
            new int[] {2131558677});
        SPARSE_IDS = new SparseIntArray();
        // R.id.scr_root is located by id, not by a binding tag, and mapBindings places it in slot
        // 18 for the constructor.
        SPARSE_IDS.put(R.id.scr_root, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View.OnClickListener focusListener;
    @NonNull
    private final View.OnClickListener primaryClickListener;
    @NonNull
    private final View.OnClickListener tertiaryClickListener;

    /**
     * Bit layout: 0x1 user-data LiveData, 0x2 save-enabled LiveData, 0x4 toolbar, 0x8
     * update-result LiveData, 0x10 dialogModel, 0x20 strings, 0x40 sentinelModel, 0x80 full
     * refresh. Starts at -1, so the binding is pending until invalidateAll sets exactly 0x80.
     */
    private long dirtyFlags = -1;

    public UserFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, SPARSE_IDS));
    }
    private UserFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position to the ProfileBinding constructor, and slot 17 is the
        // included toolbar binding rather than a view.
        super(bindingComponent, root, 4, (Button) bindings[16], (EditText) bindings[6], (EditText) bindings[13], (EditText) bindings[8], (EditText) bindings[2], (EditText) bindings[15], (EditText) bindings[10], (EditText) bindings[18], (EditText) bindings[4], (TextInputLayout) bindings[5], (TextInputLayout) bindings[12], (TextInputLayout) bindings[7], (TextInputLayout) bindings[1], (TextInputLayout) bindings[14], (TextInputLayout) bindings[9], (TextInputLayout) bindings[11], (TextInputLayout) bindings[3], (GuidelineBaseBinding) bindings[17]);
        this.saveButton.setTag(null);
        this.birthDateInput.setTag(null);
        this.cityInput.setTag(null);
        this.emailInput.setTag(null);
        this.nameInput.setTag(null);
        this.nifInput.setTag(null);
        this.documentInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthDateLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.nifLayout.setTag(null);
        this.documentLayout.setTag(null);
        this.optionalLayout.setTag(null);
        this.lastNameLayout.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests and execution run
        // through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        focusListener = new ClickHandler(this, 2);
        primaryClickListener = new ClickHandler(this, 1);
        tertiaryClickListener = new ClickHandler(this, 3);
        // The listeners must be assigned before this point, because the 0x80 pass of
        // executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers that wait on this binding
        // wait for both.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is in every render mask, so the next executeBindings recomputes every
                // group; the toolbar is invalidated too.
                dirtyFlags = 128;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData observation needs a LifecycleOwner, so the toolbar gets the same owner as this
        // binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration calls: 0 is user data, 1
        // save-enabled and 3 the update result; 2 is the toolbar. Returning true makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onUserDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSubmittedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onToolbarChanged((GuidelineBaseBinding) object, fieldId);
            case 3 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onUserDataChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, marks bit 0x1; other field
        // ids leave the flags alone and return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubmittedChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onToolbarChanged(GuidelineBaseBinding object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1, 14 and 49 route to the three setters; 49 expects a ProfileViewModel, and any
        // other id returns false.
        if (1 == variableId) {
            setDialogModel((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else if (49 == variableId) {
            setSentinelModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable GlobalActionHandler DialogModel) {
        this.dialogModel = DialogModel;
        synchronized (this) {
                // 0x10 is read only through the 0x90 mask, so changing the handler re-runs just
                // the toolbar listener step.
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStrings(@Nullable StringCache Strings) {
        this.strings = Strings;
        synchronized (this) {
                dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setSentinelModel(@Nullable ProfileViewModel SentinelModel) {
        this.sentinelModel = SentinelModel;
        synchronized (this) {
                // 0x40 is in the 0xc1, 0xc8 and 0xc2 masks, so a new model re-reads and
                // re-registers all three of its LiveData values.
                dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    // click callbacks, dispatched by the source id given to each ClickHandler
    @Override
    public final void handleClick(int sourceId, View view) {
        // Each case reads sentinelModel at click time and invokes the matching function property
        // only if both the model and the function are non-null; otherwise the click does nothing.
        switch(sourceId) {
            // Source 3, the save button: calls getSaveProfile.
            case 3: {
                // sentinelModel != null
                boolean sentinelModelJavaLangObjectNull = false;
                // sentinelModel
                ProfileViewModel sentinelModel = this.sentinelModel;


                sentinelModelJavaLangObjectNull = (sentinelModel) != (null);
                if (sentinelModelJavaLangObjectNull) {
                    Function0 sentinelModelOnSaveClick = sentinelModel.getSaveProfile();
                    if (sentinelModelOnSaveClick != null) {
                        sentinelModelOnSaveClick.invoke();
                    }
                }
                break;
            }
            // Source 2, the document input: calls getGoToCreatePin.
            case 2: {
                // sentinelModel != null
                boolean sentinelModelJavaLangObjectNull = false;
                // sentinelModel
                ProfileViewModel sentinelModel = this.sentinelModel;


                sentinelModelJavaLangObjectNull = (sentinelModel) != (null);
                if (sentinelModelJavaLangObjectNull) {
                    Function0 sentinelModelOnDocumentClick = sentinelModel.getGoToCreatePin();
                    if (sentinelModelOnDocumentClick != null) {
                        sentinelModelOnDocumentClick.invoke();
                    }
                }
                break;
            }
            // Source 1, the birth-date input: calls getShowDatePicker.
            case 1: {
                // sentinelModel != null
                boolean sentinelModelJavaLangObjectNull = false;
                // sentinelModel
                ProfileViewModel sentinelModel = this.sentinelModel;


                sentinelModelJavaLangObjectNull = (sentinelModel) != (null);
                if (sentinelModelJavaLangObjectNull) {
                    Function0 sentinelModelOnBirthDateClick = sentinelModel.getShowDatePicker();
                    if (sentinelModelOnBirthDateClick != null) {
                        sentinelModelOnBirthDateClick.invoke();
                    }
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes that arrive during binding set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // dialogModel
        GlobalActionHandler dialogModel = this.dialogModel;
        // strings
        StringCache strings = this.strings;
        // sentinelModel
        ProfileViewModel sentinelModel = this.sentinelModel;

        String labelModelJavaLangObjectNull = null;
        String valueModelJavaLangObjectNull = null;
        String stringsTranslationARegisterUserTitlerValue = null;
        String stringsTranslationErrorUserLabeValue = null;
        String stringsTranslationMNifHintValue = null;
        String stringsTranslationNUserNameTexValue = null;
        String stringsTranslationLBirthDateTexValue = null;
        String stringsTranslationQUserLastNamValue = null;
        String stringsTranslationKEmailHintValue = null;
        String userModelGetEmailLaLabelModelJavValue = null;
        String userModelGetEmailLaStringsTranslatioValue1 = null;
        String stringsTranslationJCityHintValue = null;
        String userModelGetEmailLaStringsTranslatio = null;
        String stringsTranslationOUserLastNaValue = null;
        String userModelGetEmailLaStringsTranslatio1 = null;
        String userModelGetEmailLaFocusListenerLabValue = null;
        String userModelGetEmailLaFocusListenerLaValue = null;
        boolean visibleViewTrueFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValueInv = false;
        int visibleViewTrueFalseViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledViewVISIBLEViewGONE = 0;


        // 0xa0 = strings (0x20) or full refresh (0x80). A null cache leaves every hint and label
        // null, and these nulls are still written below.
        if ((dirtyFlags & 0xa0L) != 0) {


            if (strings != null) {
                // Each lookup fetches a string resource through a view's Resources and maps it
                // through getTranslation; documentInput and documentLayout read the same resource
                // id.
                labelModelJavaLangObjectNull = strings.getTranslation(nameLayout.getResources().getString(2131952052));
                valueModelJavaLangObjectNull = strings.getTranslation(cityLayout.getResources().getString(2131951765));
                stringsTranslationARegisterUserTitlerValue = strings.getTranslation(optionalLayout.getResources().getString(2131952252));
                stringsTranslationErrorUserLabeValue = strings.getTranslation(getRoot().getResources().getString(2131951839));
                stringsTranslationMNifHintValue = strings.getTranslation(documentInput.getResources().getString(2131952154));
                stringsTranslationNUserNameTexValue = strings.getTranslation(saveButton.getResources().getString(2131952260));
                stringsTranslationLBirthDateTexValue = strings.getTranslation(birthDateLayout.getResources().getString(2131951734));
                stringsTranslationQUserLastNamValue = strings.getTranslation(emailLayout.getResources().getString(2131951841));
                stringsTranslationKEmailHintValue = strings.getTranslation(documentLayout.getResources().getString(2131952154));
                stringsTranslationOUserLastNaValue = strings.getTranslation(lastNameLayout.getResources().getString(2131952017));
                stringsTranslationJCityHintValue = strings.getTranslation(nifLayout.getResources().getString(2131952059));
            }
        }
        // 0xc1 = user data (0x1), new model (0x40) or full refresh (0x80).
        if ((dirtyFlags & 0xc1L) != 0) {


                // sentinelModel != null
                boolean sentinelModelJavaLangObjectNull = false;
                androidx.lifecycle.LiveData userModel = null;
                User userModelGetValue = null;


            sentinelModelJavaLangObjectNull = (sentinelModel) != (null);
            if (sentinelModelJavaLangObjectNull) {
                userModel = sentinelModel.getUserData();
            }
            // Ties local field 0 to the model's user-data LiveData, so later changes arrive in
            // onUserDataChanged; passing null when there is no model drops the old observation.
            updateLiveDataRegistration(0, userModel);


            if (userModel != null) {
                userModelGetValue = (User) userModel.getValue();
            }


            // With no model, no LiveData or no current User, all six field values stay null.
            if ((userModelGetValue) != null) {


                userModelGetEmailLaLabelModelJavValue = userModelGetValue.getEmail();
                userModelGetEmailLaStringsTranslatioValue1 = userModelGetValue.getCity();
                userModelGetEmailLaStringsTranslatio = userModelGetValue.getBirthDate();
                userModelGetEmailLaStringsTranslatio1 = userModelGetValue.getLastName();
                userModelGetEmailLaFocusListenerLabValue = userModelGetValue.getName();
                userModelGetEmailLaFocusListenerLaValue = userModelGetValue.getNif();
            }
        }
        // 0xc8 = update result (0x8), new model (0x40) or full refresh (0x80).
        if ((dirtyFlags & 0xc8L) != 0) {


                // sentinelModel != null
                boolean sentinelModelJavaLangObjectNull = false;
                androidx.lifecycle.LiveData updateResult = null;
                Boolean updateResultGetValue = null;


            sentinelModelJavaLangObjectNull = (sentinelModel) != (null);
            if (sentinelModelJavaLangObjectNull) {
                updateResult = sentinelModel.getUpdateResult();
            }
            // Local field 3 observes the update result, and its changes are reported through
            // onLoadingChanged.
            updateLiveDataRegistration(3, updateResult);


            if (updateResult != null) {
                updateResultGetValue = (Boolean) updateResult.getValue();
            }


            // safeUnbox turns a null Boolean into false. Example: a null value gives Inv false and
            // the plain flag true, so the document input stays focusable and the optional layout
            // visible; a true value gives the opposite.
            androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValueInv = (ViewDataBinding.safeUnbox(updateResultGetValue));
            androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValue = !(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValueInv);

            if((dirtyFlags & 0xc8L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValue) {
                        dirtyFlags |= 0x5100L;
                }
                else {
                        dirtyFlags |= 0xa200L;
                }
            }

            visibleViewTrueFalse = (androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValueInv);




            // Inverted mapping: a true update result hides optionalLayout (GONE), while false or
            // null shows it.
            visibleViewTrueFalseViewGONEViewVISIBLE = (visibleViewTrueFalse) ? (View.GONE) : (View.VISIBLE);
        }
        // 0xc2 = save-enabled (0x2), new model or full refresh; local field 1 observes it, and its
        // changes are reported through onSubmittedChanged.
        if ((dirtyFlags & 0xc2L) != 0) {


                // sentinelModel != null
                boolean sentinelModelJavaLangObjectNull = false;
                androidx.lifecycle.LiveData sentinelModelGetSaveEnabled = null;
                boolean androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledValue = false;
                Boolean sentinelModelGetSaveEnabledValue = null;


            sentinelModelJavaLangObjectNull = (sentinelModel) != (null);
            if (sentinelModelJavaLangObjectNull) {
                sentinelModelGetSaveEnabled = sentinelModel.getSaveEnabled();
            }
            // Same registration rule as above: a null LiveData when there is no model removes any
            // earlier observation on field 1.
            updateLiveDataRegistration(1, sentinelModelGetSaveEnabled);


            if (sentinelModelGetSaveEnabled != null) {
                sentinelModelGetSaveEnabledValue = (Boolean) sentinelModelGetSaveEnabled.getValue();
            }


            androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledValue = (ViewDataBinding.safeUnbox(sentinelModelGetSaveEnabledValue));

            if((dirtyFlags & 0xc2L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // true shows the city and nif layouts; false or null hides them.
            androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledValue) ? (View.VISIBLE) : (View.GONE);
        }
        // Applies the translated texts: the save button and document input get text, eight layouts
        // get hints and the toolbar gets its text.
        if ((dirtyFlags & 0xa0L) != 0) {

            TextBindingAdapter.setText(this.saveButton, stringsTranslationNUserNameTexValue);
            TextBindingAdapter.setText(this.documentInput, stringsTranslationMNifHintValue);
            this.birthDateLayout.setHint(stringsTranslationLBirthDateTexValue);
            this.cityLayout.setHint(valueModelJavaLangObjectNull);
            this.emailLayout.setHint(stringsTranslationQUserLastNamValue);
            this.nameLayout.setHint(labelModelJavaLangObjectNull);
            this.nifLayout.setHint(stringsTranslationJCityHintValue);
            this.documentLayout.setHint(stringsTranslationKEmailHintValue);
            this.optionalLayout.setHint(stringsTranslationARegisterUserTitlerValue);
            this.lastNameLayout.setHint(stringsTranslationOUserLastNaValue);
            toolbar.setText(stringsTranslationErrorUserLabeValue);
        }
        // User values go through BindingAdapters.setTextValue into the six inputs that show them.
        if ((dirtyFlags & 0xc1L) != 0) {

            BindingAdapters.setTextValue(this.birthDateInput, userModelGetEmailLaStringsTranslatio);
            BindingAdapters.setTextValue(this.cityInput, userModelGetEmailLaStringsTranslatioValue1);
            BindingAdapters.setTextValue(this.emailInput, userModelGetEmailLaLabelModelJavValue);
            BindingAdapters.setTextValue(this.nameInput, userModelGetEmailLaFocusListenerLabValue);
            BindingAdapters.setTextValue(this.nifInput, userModelGetEmailLaFocusListenerLaValue);
            BindingAdapters.setTextValue(this.lastNameInput, userModelGetEmailLaStringsTranslatio1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The document input accepts focus only while the update result is not true; the focus
            // listener is handed to ViewBindingHelper together with the inverted flag.
            this.documentInput.setFocusable(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValue);
            this.documentInput.setFocusableInTouchMode(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValue);
            ViewBindingHelper.setOnClick(this.documentInput, focusListener, androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetUpdateResultValueInv);
            this.optionalLayout.setVisibility(visibleViewTrueFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.cityLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledViewVISIBLEViewGONE);
            this.nifLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSentinelModelGetSaveEnabledViewVISIBLEViewGONE);
        }
        // 0x90: a handler change or a full refresh passes dialogModel to the toolbar as its
        // listener.
        if ((dirtyFlags & 0x90L) != 0) {

            this.toolbar.setListener(dialogModel);
        }
        // These listeners never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.saveButton.setOnClickListener(tertiaryClickListener);
            this.birthDateInput.setOnClickListener(primaryClickListener);
        }
        // Runs the included toolbar's own pending bindings at the end of this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
