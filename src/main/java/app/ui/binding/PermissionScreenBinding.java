/*
 * Binds a permission explanation screen: a step counter, an icon, translated fixed texts, a
 * permission's title and description, and an included toolbar. Each setter stores its variable,
 * sets its own dirty bit and requests a rebind. Two LiveData values from the use case, the icon id
 * and the current step, are observed as local fields 0 and 2, and their changes set bits too.
 * executeBindings snapshots the bits, updates only the views whose masks match, then flushes the
 * toolbar binding. The positive and action buttons send clicks through ClickHandler instances back
 * to handleClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.beltera.domain.model.dto.Permission;
import com.beltera.domain.model.dto.PermissionType;
import com.beltera.beltera.usescase.permissions.PermissionInfoViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import adapters.BindingAdapters;
import adapters.StringCache;
import app.ui.GlobalActionHandler;
import kotlin.Unit;
import presenters.ClickHandler;
import adapters.TextBindingAdapter;

public class PermissionScreenBinding extends PermissionBaseBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes one layout under the name toolbar, and its binding goes into
        // slot 13. 18 is the total number of slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{13}, new int[]{2131558677});
        sViewsWithIds = new SparseIntArray();
        // Four views found by id take slots 14 to 17. The constructor passes them as body layout,
        // header layout, footer layout and leading icon.
        sViewsWithIds.put(2131362024, 14);
        sViewsWithIds.put(2131361977, 15);
        sViewsWithIds.put(2131362014, 16);
        sViewsWithIds.put(2131362318, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView descriptionLabel;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final android.widget.TextView description;
    @NonNull
    private final android.widget.TextView detail_description;
    @NonNull
    private final android.widget.TextView titleLabel;
    @NonNull
    private final android.widget.TextView detail;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener openListener;
    @Nullable
    private final android.view.View.OnClickListener actionListener;

    @Override
    public final void handleClick(int id, View view) {

        Function1 permissionTypeMap;
        Unit alertItem;
        Function0<Unit>  dataResource;

        switch (id){
            case 1:

                PermissionInfoViewModel permissionViewModel = this.permissionUseCase;
                Permission permission = this.permission;
                if (permissionViewModel == null) return;

                permissionTypeMap = permissionViewModel.getRequestCurrentPermission();
                if (permissionTypeMap == null) return;

                if (permission == null) return;

                // The use case's function receives the permission's type, not the permission
                // object.
                alertItem = (Unit) permissionTypeMap.invoke(permission.getType());

                break;

            case 2:

                PermissionInfoViewModel permissionUseCase1 = this.permissionUseCase;
                if (permissionUseCase1 == null) return;

                dataResource = permissionUseCase1.getGoToNextScreen();
                if (dataResource == null) return;

                alertItem = dataResource.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PermissionScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots match the include table above. Indices 0 to 12 are the views tagged in the
        // layout, 13 is the toolbar and 14 to 17 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PermissionScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 local fields: 0 is the icon id LiveData, 1 is the toolbar and 2 is the
        // current step LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[17]
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (GuidelineBaseBinding) bindings[13]
        );


        this.positiveButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.actionButton = (Button) bindings[12];
        this.actionButton.setTag(null);
        this.description = (TextView) bindings[2];
        this.description.setTag(null);
        this.detail_description = (TextView) bindings[3];
        this.detail_description.setTag(null);
        this.titleLabel = (TextView) bindings[5];
        this.titleLabel.setTag(null);
        this.detail = (TextView) bindings[6];
        this.detail.setTag(null);
        this.descriptionLabel = (TextView) bindings[7];
        this.descriptionLabel.setTag(null);

        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.tertiaryLabel.setTag(null);
        // Registers the included toolbar as a child binding so it takes part in this binding's
        // rebind cycle.
        setContainedBinding(this.toolbar);
        setRootTag(root);

        // listeners
        openListener = new ClickHandler(this, 1);
        actionListener = new ClickHandler(this, 2);
        // Called after both listeners exist, so the full bit 0x200 makes the first pass attach
        // them and bind every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit table: 0x1 icon LiveData, 0x2 toolbar, 0x4 current step LiveData, 0x8 selected,
            // 0x10 subtitle, 0x20 permissionsViewModel, 0x40 string resolver, 0x80 permission,
            // 0x100 use case, 0x200 full rebind. The toolbar is invalidated as well, so its own
            // views are rebound.
            mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Each case maps a local field to its dirty bit. A fieldId of 0 means the whole object
            // changed, and any other property id returns false.
            case 0 :
                // Local field 0 holds the icon id LiveData registered in executeBindings, and its
                // change sets 0x1.
                return onSelectedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onToolbarChanged((GuidelineBaseBinding) object, fieldId);
            case 2 :
                return onPermissionChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(GuidelineBaseBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPermissionChanged(androidx.lifecycle.MutableLiveData PermissionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.lifecycle.MutableLiveData SelectedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData is only observed with a lifecycle owner, so the same owner is passed to the
        // toolbar for its own bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Ids are 23 (selected), 44 (subtitle), 1 (permissions view model), 14 (string resolver),
        // 16 (permission) and 49 (use case). Any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        switch (variableId) {

            // selected
            case 23: {
                setSelected((Boolean) variable);
                break;
            }
            // subtitle
            case 44: {
                setSubtitle((String) variable);
                break;
            }
            // permissions view model
            case 1: {
                setPermissionsViewModel((GlobalActionHandler) variable);
                break;
            }
            // string resolver
            case 14: {
                setStringResolver((StringCache) variable);
                break;
            }
            // permission
            case 16: {
                setPermission((Permission) variable);
                break;
            }
            // permission use case
            case 49: {
                setPermissionUseCase((PermissionInfoViewModel) variable);
                break;
            }

            default:{
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public void setPermissionsViewModel(@Nullable GlobalActionHandler permissionsViewModel) {

        this.permissionsViewModel = permissionsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property 1 so observers of this binding see the change, then schedules a rebind
        // that picks up bit 0x20.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStringResolver(@Nullable StringCache stringResolver) {

        this.stringResolver = stringResolver;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPermission(@Nullable Permission permission) {

        this.permission = permission;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {

        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String subtitle) {

        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setPermissionUseCase(@Nullable PermissionInfoViewModel permissionUseCase) {

        this.permissionUseCase = permissionUseCase;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits that setters set during this
            // pass start a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        Boolean selected = this.selected;
        String subtitle = this.subtitle;
        GlobalActionHandler permissionsViewModel = this.permissionsViewModel;
        StringCache stringResolver = this.stringResolver;
        Permission permission = this.permission;
        PermissionInfoViewModel permissionUseCase = this.permissionUseCase;

        // values
        String stringViews = null;
        String stringDescription = null;
        String stringPrimaryText = null;
        String stringTitleText = null;
        String stringDetailText = null;
        String stringClose = null;
        String stringTertiaryText = null;
        String stringSecondaryText = null;
        String PermissionTitle = null;
        String permissionTypeDescription = null;
        PermissionType permissionType = null;
        int PermissionTypeHIDETHEMOREAUHSAUTOINITVISIBLE = 0;
        int iconResId = 0;
        String currentStepText = null;

        // 0x240 matches a new string resolver or a full rebind. Each text is a fixed string
        // resource passed through the resolver's translation. With a null resolver the block is
        // skipped, and the views below receive null text.
        if ((dirtyFlags & 0x240L) != 0 && stringResolver != null) {
            stringViews = stringResolver.getTranslation(this.actionButton.getResources().getString(2131952391));
            stringDescription = stringResolver.getTranslation(this.description.getResources().getString(2131952105));
            stringPrimaryText = stringResolver.getTranslation(this.primaryLabel.getResources().getString(2131952168));
            stringTitleText = stringResolver.getTranslation(getRoot().getResources().getString(2131952163));
            stringDetailText = stringResolver.getTranslation(this.detail.getResources().getString(2131952412));
            stringClose = stringResolver.getTranslation(this.positiveButton.getResources().getString(2131951836));
            stringTertiaryText = stringResolver.getTranslation(this.tertiaryLabel.getResources().getString(2131951902));
            stringSecondaryText = stringResolver.getTranslation(this.secondaryLabel.getResources().getString(2131952178));
        }

        // 0x280 matches a new permission or a full rebind.
        if ((dirtyFlags & 0x280L) != 0) {
            if(permission != null) {
                // read permission.title
                PermissionTitle = permission.getTitle();
                // read permission.description
                permissionTypeDescription = permission.getDescription();
                // read permission.type
                permissionType = permission.getType();
            }

            // A null permission leaves the type null, so autoInit is false and the detail text is
            // hidden.
            boolean autoInit = permissionType == PermissionType.AUTOINIT;

            if ((dirtyFlags & 0x280L) != 0) {
                dirtyFlags |= autoInit ? 0x800L : 0x400L;
            }
            // the detail text is only shown for the auto-init permission
            PermissionTypeHIDETHEMOREAUHSAUTOINITVISIBLE = autoInit ? View.VISIBLE : View.GONE;
        }

        // 0x305 is the union of the icon mask 0x301 and the step mask 0x304. Both contain the use
        // case bit 0x100 and the full bit 0x200.
        if ((dirtyFlags & 0x305L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.LiveData iconResIdLiveData = null;
                if (permissionUseCase != null) {
                    // read permissionUseCase.iconResId
                    iconResIdLiveData = permissionUseCase.getIconResId();
                }
                // Observes the new LiveData at local field 0 in place of any earlier one, so a
                // later value change reaches onFieldChange with 0.
                updateLiveDataRegistration(0, iconResIdLiveData);
                // safeUnbox turns a missing LiveData or a null value into 0, and 0 is then passed
                // as the icon resource.
                iconResId = ViewDataBinding.safeUnbox(iconResIdLiveData != null ? (Integer) iconResIdLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData currentStepLiveData = null;
                if (permissionUseCase != null) {
                    // read permissionUseCase.currentStep
                    currentStepLiveData = permissionUseCase.getCurrentStep();
                }
                updateLiveDataRegistration(2, currentStepLiveData);
                // With no value the step shows as "0". For example, a current step of 2 becomes
                // the text "2".
                currentStepText = String.valueOf(ViewDataBinding.safeUnbox(currentStepLiveData != null ? (Integer) currentStepLiveData.getValue() : null));
            }
        }

        if ((dirtyFlags & 0x240L) != 0) {

            BindingAdapters.setText(this.positiveButton, stringClose);
            BindingAdapters.setText(this.actionButton, stringViews);
            BindingAdapters.setText(this.description, stringDescription);
            BindingAdapters.setText(this.detail, stringDetailText);
            BindingAdapters.setText(this.primaryLabel, stringPrimaryText);
            BindingAdapters.setText(this.secondaryLabel, stringSecondaryText);
            BindingAdapters.setText(this.tertiaryLabel, stringTertiaryText);
            this.toolbar.setText(stringTitleText);
        }
        // Listeners are attached only on full rebinds (0x200), which the constructor starts once.
        if ((dirtyFlags & 0x200L) != 0) {

            this.positiveButton.setOnClickListener(this.openListener);
            this.actionButton.setOnClickListener(this.actionListener);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            BindingAdapters.setImageResource(this.iconView, iconResId);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextBindingAdapter.setText(this.subtitleView, currentStepText);
        }
        // For example, setSubtitle alone leaves the flags at 0x10: 0x10 & 0x210 is nonzero, so
        // this block runs, while 0x240, 0x280, 0x305, 0x220 and 0x208 all give zero and their
        // blocks are skipped.
        if ((dirtyFlags & 0x210L) != 0) {

            TextBindingAdapter.setText(this.detail_description, subtitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            BindingAdapters.setText(this.titleLabel, PermissionTitle);
            this.detail.setVisibility(PermissionTypeHIDETHEMOREAUHSAUTOINITVISIBLE);
            BindingAdapters.setText(this.descriptionLabel, permissionTypeDescription);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The permissions view model becomes the toolbar's listener when 0x20 or a full rebind
            // is set.
            this.toolbar.setListener(permissionsViewModel);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // selected is passed unchanged, possibly null, to the toolbar's visibility setter.
            this.toolbar.setVisible(selected);
        }
        // Runs any pending toolbar bindings in this same pass, after its variables were set above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
