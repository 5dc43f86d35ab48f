/*
 * Binds a personal-data screen: a header text, an avatar image, an edit icon and eight included
 * label/value rows, filled from a StringCache of translations and a UserProfileViewModel's user
 * and status LiveData. Setters and LiveData callbacks OR bits into dirtyFlags under a lock and
 * request a rebind; executeBindings later takes and clears those bits, updates only the sections
 * whose masks match, then runs each row's own bindings. invalidateAll marks every section at once
 * and the constructor calls it, so the first pass sets labels, values and click listeners. Row and
 * edit-icon clicks call the view model's edit callback; the avatar click calls handleBack on the
 * GlobalActionHandler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beltera.domain.model.dto.User;

import adapters.BindingAdapters;
import adapters.StringCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import presenters.ClickHandler;
import app.profile.UserProfileViewModel;
import app.ui.GlobalActionHandler;

public class PersonalDataBinding extends ProfileBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        // Fourteen binding slots; the eight included rows fill slots 5 to 12, all sit inside slot
        // 4, and each is inflated from the same layout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(4,
                new String[]{"layout_personal_data_text", "layout_personal_data_text", "layout_personal_data_text", "layout_personal_data_text", "layout_personal_data_text", "layout_personal_data_text", "layout_personal_data_text", "layout_personal_data_text"},
                new int[]{5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{2131558590, 2131558590, 2131558590, 2131558590, 2131558590, 2131558590, 2131558590, 2131558590});

        viewsWithIds = new SparseIntArray();
        // One view found only by its id goes to slot 13, the ConstraintLayout handed to the
        // superclass last.
        viewsWithIds.put(2131362745, 13);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    // listeners
    private final View.OnClickListener clickListener10;
    private final View.OnClickListener clickListener6;
    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener7;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener8;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener9;
    private final View.OnClickListener clickListener5;
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * Maps the root's views into the fourteen-slot array that the private constructor unpacks.
     */
    public PersonalDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }
    private PersonalDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields can be observed: ids 0 and 4 are the user and status LiveData, and the
        // other eight ids reach onFieldChange as included row bindings. Slots 5 to 12 are the
        // rows, 1 and 3 images, 2 the header text and 13 the id-only layout.
        super(bindingComponent, root, 10
              , (LabelValueBaseBinding) bindings[7]
              , (LabelValueBaseBinding) bindings[11]
              , (LabelValueBaseBinding) bindings[9]
              , (LabelValueBaseBinding) bindings[5]
              , (LabelValueBaseBinding) bindings[12]
              , (LabelValueBaseBinding) bindings[10]
              , (LabelValueBaseBinding) bindings[8]
              , (LabelValueBaseBinding) bindings[6]
              , (ImageView) bindings[1]
              , (ImageView) bindings[3]
              , (TextView) bindings[2]
              , (ConstraintLayout) bindings[13]
        );
        // Makes each included row a child of this binding, which this class then drives from
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
        setContainedBinding(this.birthDateItem);
        setContainedBinding(this.cityItem);
        setContainedBinding(this.emailItem);
        setContainedBinding(this.nameItem);
        setContainedBinding(this.nifItem);
        setContainedBinding(this.statusItem);
        setContainedBinding(this.phoneItem);
        setContainedBinding(this.lastNameItem);
        // Clears the view tags that were used while mapping the layout.
        this.avatarImage.setTag(null);
        this.editIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.headerText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        this.clickListener10 = new ClickHandler(this, 10);
        // Each listener carries the source id that onClick switches on: 1 goes to the avatar, 2 to
        // the edit icon, and 3 to 10 to the name, last name, birth date, phone, email, status,
        // city and nif rows.
        this.clickListener6 = new ClickHandler(this, 6);
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener7 = new ClickHandler(this, 7);
        this.clickListener3 = new ClickHandler(this, 3);
        this.clickListener2 = new ClickHandler(this, 2);
        this.clickListener8 = new ClickHandler(this, 8);
        this.clickListener4 = new ClickHandler(this, 4);
        this.clickListener9 = new ClickHandler(this, 9);
        this.clickListener5 = new ClickHandler(this, 5);
        // Replaces the initial -1 flags with the full-invalidate bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough: every mask in executeBindings that reads a value
                // or sets a listener includes 0x4000, and the status-text bits follow from the
                // 0x7010 test.
                dirtyFlags = 0x4000L;
        }
        // The rows are invalidated too, so their own views are rebuilt in the same pass.
        nameItem.invalidateAll();
        lastNameItem.invalidateAll();
        birthDateItem.invalidateAll();
        phoneItem.invalidateAll();
        emailItem.invalidateAll();
        statusItem.invalidateAll();
        cityItem.invalidateAll();
        nifItem.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any of the eight rows still has pending work; the
     * checks stop at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (nameItem.hasPendingBindings()) {
            return true;
        }
        if (lastNameItem.hasPendingBindings()) {
            return true;
        }
        if (birthDateItem.hasPendingBindings()) {
            return true;
        }
        if (phoneItem.hasPendingBindings()) {
            return true;
        }
        if (emailItem.hasPendingBindings()) {
            return true;
        }
        if (statusItem.hasPendingBindings()) {
            return true;
        }
        if (cityItem.hasPendingBindings()) {
            return true;
        }
        if (nifItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter; ids 47, 1, 14 and 49 are handled and any other id
     * returns false. A non-null value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setUser((User) variable);
        }
        else if (1 == variableId) {
            setStatsViewModel((GlobalActionHandler) variable);
        }
        else if (14 == variableId) {
            setViewModel((StringCache) variable);
        }
        else if (49 == variableId) {
            setAvatarViewModel((UserProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x800, which no view section in executeBindings tests, since the handler is read
     * only when the avatar is clicked; the call still requests a rebind.
     */
    @Override
    public void setStatsViewModel(GlobalActionHandler statsViewModel) {
        this.statsViewModel = statsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 falls inside the label mask 0x5000, the status mask 0x7010 and the user mask
     * 0x7011, so a new cache retranslates the labels and the status value.
     */
    @Override
    public void setViewModel(StringCache viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 reruns the user-value (0x6001) and status (0x7010) sections, which also
     * re-register the LiveData of the new view model in place of the old one's.
     */
    @Override
    public void setAvatarViewModel(UserProfileViewModel avatarViewModel) {
        this.avatarViewModel = avatarViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Only stores the field: no dirty bit is set and no rebind is requested, and the rows' values
     * are read from avatarViewModel's LiveData.
     */
    public void setUser(User user) {
        this.user = user;
    }
    public User getUser() {
        return user;
    }

    /**
     * Called when an observed local field changes; local ids 0 and 4 are the LiveData registered
     * in executeBindings and the rest are rows. Each handler ORs in 1 << localFieldId, so id 4
     * gives 0x10, and returning true asks for a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeField1((LabelValueBaseBinding) object, fieldId);
            case 2 :
                return onChangeField2((LabelValueBaseBinding) object, fieldId);
            case 3 :
                return onChangeField3((LabelValueBaseBinding) object, fieldId);
            case 4 :
                return onChangeField4((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeField5((LabelValueBaseBinding) object, fieldId);
            case 6 :
                return onChangeField6((LabelValueBaseBinding) object, fieldId);
            case 7 :
                return onChangeField7((LabelValueBaseBinding) object, fieldId);
            case 8 :
                return onChangeField8((LabelValueBaseBinding) object, fieldId);
            case 9 :
                return onChangeField9((LabelValueBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts; any other fieldId changes nothing and returns false.
     */
    private boolean onChangeField0(MutableLiveData field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField1(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField2(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField3(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField4(MutableLiveData field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField5(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField6(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField7(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField8(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeField9(LabelValueBaseBinding field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the same owner to every row so the rows run under the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nameItem.setLifecycleOwner(lifecycleOwner);
        lastNameItem.setLifecycleOwner(lifecycleOwner);
        birthDateItem.setLifecycleOwner(lifecycleOwner);
        phoneItem.setLifecycleOwner(lifecycleOwner);
        emailItem.setLifecycleOwner(lifecycleOwner);
        statusItem.setLifecycleOwner(lifecycleOwner);
        cityItem.setLifecycleOwner(lifecycleOwner);
        nifItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Flags are copied and zeroed under the lock, so a change arriving during this pass sets fresh
     * bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StringCache viewModel = this.viewModel;
        UserProfileViewModel avatarViewModel = this.avatarViewModel;

        // translated labels
        String nameLabel;
        String headerTitle;
        String lastNameLabel;
        String cityLabel;
        String phoneLabel;
        String statusLabel;
        String emailLabel;
        String nifLabel;
        String birthDateLabel;
        // Labels are translated only when the cache bit or the full-invalidate bit is set. Each
        // one looks up a string resource and passes it through getTranslation. With a null cache
        // they stay null, and the rows' labels are then set to null.
        if ((dirtyFlags & 0x5000L) != 0L && viewModel != null) {
            nameLabel = viewModel.getTranslation(getRoot().getResources().getString(2131952052));
            headerTitle = viewModel.getTranslation(headerText.getResources().getString(2131952049));
            lastNameLabel = viewModel.getTranslation(getRoot().getResources().getString(2131952017));
            cityLabel = viewModel.getTranslation(getRoot().getResources().getString(2131951765));
            phoneLabel = viewModel.getTranslation(getRoot().getResources().getString(2131952194));
            statusLabel = viewModel.getTranslation(getRoot().getResources().getString(2131952154));
            emailLabel = viewModel.getTranslation(getRoot().getResources().getString(2131951841));
            nifLabel = viewModel.getTranslation(getRoot().getResources().getString(2131952059));
            birthDateLabel = viewModel.getTranslation(getRoot().getResources().getString(2131951734));
        } else {
            birthDateLabel = null;
            emailLabel = null;
            nifLabel = null;
            nameLabel = null;
            statusLabel = null;
            headerTitle = null;
            lastNameLabel = null;
            cityLabel = null;
            phoneLabel = null;
        }

        // user values and status flag
        boolean statusDisabled;
        String phone;
        String lastName;
        String name;
        String nif;
        String email;
        String city;
        String birthDate;
        // 0x7011 is the union of the user bits (0x6001) and the status bits (0x7010). If only the
        // cache bit 0x1000 is set, this block still runs, but the user values end as null and are
        // not applied, because the value section needs 0x6001.
        if ((dirtyFlags & 0x7011L) != 0L) {
            // The labeled block lets a non-null user break out past the default nulls below.
            userValues: {
                if ((dirtyFlags & 0x6001L) != 0L) {
                    LiveData userData;
                    if (avatarViewModel != null) {
                        userData = avatarViewModel.getUserData();
                    } else {
                        userData = null;
                    }
                    // Observes userData as local field 0, so a later value change comes back
                    // through onChangeField0 as bit 0x1; passing null drops the previous observer.
                    updateLiveDataRegistration(0, userData);
                    User user;
                    if (userData != null) {
                        user = (User) userData.getValue();
                    } else {
                        user = null;
                    }
                    if (user != null) {
                        email = user.getEmail();
                        city = user.getCity();
                        birthDate = user.getBirthDate();
                        phone = user.getPhone();
                        lastName = user.getLastName();
                        name = user.getName();
                        nif = user.getNif();
                        break userValues;
                    }
                }
                // Reached when the view model, its LiveData or the user is null, or when no user
                // bit is set.
                nif = null;
                email = null;
                city = null;
                birthDate = null;
                phone = null;
                lastName = null;
                name = null;
            }
            long statusFlagChanged = dirtyFlags & 0x7010L;
            if (statusFlagChanged != 0L) {
                LiveData statusData;
                if (avatarViewModel != null) {
                    statusData = avatarViewModel.getStatusEnabled();
                } else {
                    statusData = null;
                }
                // Observes the status LiveData as local field 4, which maps to bit 0x10.
                updateLiveDataRegistration(4, statusData);
                // safeUnbox turns a null or missing value into false, so a status with no value
                // shows as disabled.
                boolean statusEnabled = ViewDataBinding.safeUnbox(statusData != null ? (Boolean) statusData.getValue() : null);
                statusDisabled = !statusEnabled;
                if (statusFlagChanged != 0L) {
                    if (statusDisabled) {
                        // These branch bits live only in this local copy: 0x10000 asks for the
                        // disabled text and 0x8000 for the enabled one, so only one string is
                        // translated.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                statusDisabled = false;
            }
        } else {
            city = null;
            birthDate = null;
            statusDisabled = false;
            nif = null;
            email = null;
            phone = null;
            lastName = null;
            name = null;
        }

        // status text
        String statusEnabledText;
        String statusDisabledText;
        // Example: with a cache set, the status LiveData emits true, so onChangeField4 sets 0x10.
        // Here 0x7010 matches, statusDisabled is false and 0x8000 is set, so only the enabled text
        // is translated and bound to the status row.
        if ((dirtyFlags & 0x18000L) != 0L) {
            if ((dirtyFlags & 0x10000L) != 0L && viewModel != null) {
                statusDisabledText = viewModel.getTranslation(getRoot().getResources().getString(2131952096));
            } else {
                statusDisabledText = null;
            }
            if ((dirtyFlags & 0x8000L) != 0L && viewModel != null) {
                statusEnabledText = viewModel.getTranslation(getRoot().getResources().getString(2131952157));
            } else {
                statusEnabledText = null;
            }
        } else {
            statusEnabledText = null;
            statusDisabledText = null;
        }
        long statusDirty = dirtyFlags & 0x7010L;
        String statusValue;
        if (statusDirty != 0L) {
            // A null cache makes both texts null, so the status row's value is set to null.
            statusValue = statusDisabled ? statusDisabledText : statusEnabledText;
        } else {
            statusValue = null;
        }

        // Listeners are attached only on a full invalidate, which the constructor triggers; the
        // ClickHandler objects never change, so once is enough.
        if ((dirtyFlags & 0x4000L) != 0L) {
                this.birthDateItem.getRoot().setOnClickListener(clickListener5);
                this.cityItem.getRoot().setOnClickListener(clickListener9);
                this.emailItem.getRoot().setOnClickListener(clickListener7);
                this.nameItem.getRoot().setOnClickListener(clickListener3);
                this.nifItem.getRoot().setOnClickListener(clickListener10);
                this.statusItem.getRoot().setOnClickListener(clickListener8);
                this.phoneItem.getRoot().setOnClickListener(clickListener6);
                this.lastNameItem.getRoot().setOnClickListener(clickListener4);
                this.avatarImage.setOnClickListener(clickListener1);
                this.editIcon.setOnClickListener(clickListener2);
        }

        if ((dirtyFlags & 0x5000L) != 0L) {
                this.birthDateItem.setLabel(birthDateLabel);
                this.cityItem.setLabel(cityLabel);
                this.emailItem.setLabel(emailLabel);
                this.nameItem.setLabel(nameLabel);
                this.nifItem.setLabel(nifLabel);
                this.statusItem.setLabel(statusLabel);
                this.phoneItem.setLabel(phoneLabel);
                this.lastNameItem.setLabel(lastNameLabel);
                BindingAdapters.setText(this.headerText, headerTitle);
        }
        // Row values are written together whenever the user source changed; a null user writes
        // null into each row.
        if ((dirtyFlags & 0x6001L) != 0L) {
                this.birthDateItem.setValue(birthDate);
                this.cityItem.setValue(city);
                this.emailItem.setValue(email);
                this.nameItem.setValue(name);
                this.nifItem.setValue(nif);
                this.phoneItem.setValue(phone);
                this.lastNameItem.setValue(lastName);
        }
        // The status row takes its value from statusValue, not from the user.
        if (statusDirty != 0L) {
                this.statusItem.setValue(statusValue);
        }
        // Each row runs its own pending bindings now, so the labels and values set above show in
        // this same pass.
        ViewDataBinding.executeBindingsOn(nameItem);
        ViewDataBinding.executeBindingsOn(lastNameItem);
        ViewDataBinding.executeBindingsOn(birthDateItem);
        ViewDataBinding.executeBindingsOn(phoneItem);
        ViewDataBinding.executeBindingsOn(emailItem);
        ViewDataBinding.executeBindingsOn(statusItem);
        ViewDataBinding.executeBindingsOn(cityItem);
        ViewDataBinding.executeBindingsOn(nifItem);
    }

    /**
     * Source 1 calls handleBack with the root's context, and every other source runs the view
     * model's edit callback. Nothing happens when the needed view model or callback is null, and
     * the callback's Unit result is ignored.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 10: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 6: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 1: {
                if((statsViewModel) != (null)) {
                    statsViewModel.handleBack(getRoot().getContext());
                }
                break;
            }
            case 7: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 3: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 2: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 8: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 4: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 9: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
            case 5: {
                if((avatarViewModel) != (null)) {
                    Function0 alertEvent = avatarViewModel.getGoToEditCallback();
                    if(alertEvent != null) {
                        Unit alertItem = (Unit) alertEvent.invoke();
                    }
                }
                break;
            }
        }
    }
}
