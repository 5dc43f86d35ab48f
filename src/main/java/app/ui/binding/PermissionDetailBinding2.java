/*
 * Binds a permission detail screen. The screen shows a Permission's title, description and type,
 * fixed translated labels, and a step number and icon read from a PermissionInfoViewModel's
 * LiveData; an included binding is configured with actions, an enabled flag and a label. Setters
 * and the two observed LiveData mark bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears the mask, refreshes the views governed by each set bit, and ends by running the
 * child binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are passed
 * on to that child, and a click on actionButton asks the view model to request the bound
 * permission's type.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beltera.domain.model.dto.Permission;
import com.beltera.domain.model.dto.PermissionType;
import com.beltera.beltera.usescase.permissions.PermissionInfoViewModel;

import adapters.BindingAdapters;
import adapters.StringCache;
import kotlin.Unit;
import app.ui.GlobalActionHandler;
import adapters.TextBindingAdapter;
import kotlin.jvm.functions.Function1;
import presenters.ClickHandler;

/**
 * Binds a thirteen-slot layout. The base class holds the action button, the icon, the title, the
 * contained binding switchView and the bound variables read here.
 */
@SuppressWarnings({"unchecked","deprecation"})
public class PermissionDetailBinding2 extends AbstractPermissionBinding   implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIndexMap;

    static {
        // The root (slot 0) contains the "toolbar" layout, and that layout's binding is placed in
        // slot 10.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[]{"toolbar"},
                new int[]{10},
                new int[]{2131558677});
        // Two views that are located by id rather than by tag fill slots 11 and 12.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362024, 11);
        viewIndexMap.put(2131361977, 12);
    }
    // Change mask: 0x1 current-step LiveData, 0x2 icon LiveData, 0x4 toolbar child, 0x8 actions,
    // 0x10 enabled flag, 0x20 strings, 0x40 permission, 0x80 permission callback, 0x100 text and
    // 0x200 full invalidation. 0x400 and 0x800 are set inside executeBindings to record whether
    // the type was AUTOINIT.
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout8;
    @NonNull
    private final View.OnClickListener clickListener;
    @NonNull
    private final TextView titleView2;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final TextView actionView;
    @NonNull
    private final TextView hintView;

    public PermissionDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIndexMap));
    }
    private PermissionDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the current step, 1 the icon resource id and 2 the
        // toolbar binding.
        super(bindingComponent, root, 3
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (ToolbarBinding) bindings[10]
        );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout8 = (ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        this.titleView2 = (TextView) bindings[1];
        this.titleView2.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[5];
        this.valueView.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.hintView = (TextView) bindings[7];
        this.hintView.setTag(null);
        this.titleView.setTag(null);
        // Registers switchView as a child binding; executeBindings, invalidateAll and
        // hasPendingBindings also reach into it.
        setContainedBinding(this.switchView);
        setRootTag(root);
        // Routes actionButton clicks to handleClick with source id 1.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits that setters or LiveData callbacks add during
        // the pass wait for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GlobalActionHandler actions = this.actions;
        Boolean enabledFlag = this.enabledFlag;
        StringCache stringResolver = this.stringResolver;
        Permission permissionPermission = this.permission;
        PermissionInfoViewModel permissionCallback = this.permissionCallback;
        String text = this.text;
        String subtitleViewValue;
        String actionButtonValue;
        String titleViewValue;
        String switchViewTextValue;
        String actionViewValue;

        // 0x220 covers strings and full invalidation. Five fixed texts are looked up in resources
        // and translated, and switchView's label uses the root view's resources. Without a
        // StringCache all five values are null.
        if ((dirtyFlags & 0x220L) != 0L && stringResolver != null) {
            subtitleViewValue = stringResolver.getTranslation(subtitleView.getResources().getString(2131952105));
            actionButtonValue = stringResolver.getTranslation(actionButton.getResources().getString(2131951836));
            titleViewValue = stringResolver.getTranslation(titleView.getResources().getString(2131952168));
            switchViewTextValue = stringResolver.getTranslation(getRoot().getResources().getString(2131952163));
            actionViewValue = stringResolver.getTranslation(actionView.getResources().getString(2131952412));
        } else {
            actionViewValue = null;
            titleViewValue = null;
            switchViewTextValue = null;
            subtitleViewValue = null;
            actionButtonValue = null;
        }
        // 0x240 covers permission and full invalidation. A null Permission gives a null title,
        // description and type.
        long permissionDirtyFlags = dirtyFlags & 0x240L;
        int iconResIdMValue = 0;
        int autoinitPermissionTypeVisibility;
        String permissionTitle;
        String permissionDescription;
        if (permissionDirtyFlags != 0L) {
            PermissionType permissionType;
            if (permissionPermission != null) {
                permissionTitle = permissionPermission.getTitle();
                permissionDescription = permissionPermission.getDescription();
                permissionType = permissionPermission.getType();
            } else {
                permissionType = null;
                permissionTitle = null;
                permissionDescription = null;
            }
            // Example: the type AUTOINIT sets 0x800 and gives VISIBLE. Any other type, or a null
            // Permission, sets 0x400 and gives GONE.
            boolean autoinitPermissionType = permissionType == PermissionType.AUTOINIT;
            if (permissionDirtyFlags != 0L) {
                dirtyFlags |= autoinitPermissionType ? 0x800L : 0x400L;
            }
            // The action view is only shown for AUTOINIT permissions
            autoinitPermissionTypeVisibility = autoinitPermissionType ? View.VISIBLE : View.GONE;
        } else {
            // Not applied when the permission is unchanged, because the visibility setter also
            // needs 0x240.
            autoinitPermissionTypeVisibility = 0;
            permissionTitle = null;
            permissionDescription = null;
        }
        String currentStepMValueString;
        // 0x283 covers either LiveData, a new callback and full invalidation. The two inner masks
        // split it, so each LiveData is re-read only when it or its source changed.
        if ((dirtyFlags & 0x283L) != 0L) {
            if ((dirtyFlags & 0x281L) != 0L) {
                LiveData currentStep;
                if (permissionCallback != null) {
                    currentStep = permissionCallback.getCurrentStep();
                } else {
                    currentStep = null;
                }
                // Moves observation slot 0 onto the callback's currentStep so that its changes
                // reach onFieldChange. A null LiveData leaves the slot with nothing to observe.
                updateLiveDataRegistration(0, currentStep);
                // safeUnbox turns a null value into 0, so the step text is "0" when the LiveData
                // or its value is missing; a value of 3 gives "3".
                currentStepMValueString = String.valueOf(ViewDataBinding.safeUnbox(currentStep != null ? (Integer) currentStep.getValue() : null));
            } else {
                currentStepMValueString = null;
            }
            if ((dirtyFlags & 0x282L) != 0L) {
                LiveData iconResId;
                if (permissionCallback != null) {
                    iconResId = permissionCallback.getIconResId();
                } else {
                    iconResId = null;
                }
                // Slot 1 observes iconResId in the same way. A null value unboxes to 0, and
                // setImageResource then receives that 0.
                updateLiveDataRegistration(1, iconResId);
                iconResIdMValue = ViewDataBinding.safeUnbox(iconResId != null ? (Integer) iconResId.getValue() : null);
            }
        } else {
            currentStepMValueString = null;
        }
        // 0x300 covers text and full invalidation.
        long textDirtyFlags = dirtyFlags & 0x300L;

        if ((dirtyFlags & 0x220L) != 0L) {
            BindingAdapters.setText(this.actionButton, actionButtonValue);
            BindingAdapters.setText(this.subtitleView, subtitleViewValue);
            BindingAdapters.setText(this.actionView, actionViewValue);
            BindingAdapters.setText(this.titleView, titleViewValue);
            this.switchView.setText(switchViewTextValue);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x282L) != 0L) {
            BindingAdapters.setImageResource(this.iconView, iconResIdMValue);
        }
        // The current step number is written into titleView2.
        if ((dirtyFlags & 0x281L) != 0L) {
            TextBindingAdapter.setText(this.titleView2, currentStepMValueString);
        }
        if (textDirtyFlags != 0L) {
            TextBindingAdapter.setText(this.labelView, text);
        }
        // The permission title goes to valueView and the description to hintView. actionView's
        // visibility follows the type check above.
        if ((dirtyFlags & 0x240L) != 0L) {
            BindingAdapters.setText(this.valueView, permissionTitle);
            this.actionView.setVisibility(autoinitPermissionTypeVisibility);
            BindingAdapters.setText(this.hintView, permissionDescription);
        }
        // 0x208 covers actions and full invalidation; the GlobalActionHandler becomes switchView's
        // listener. Likewise, 0x210 passes the enabled flag, null included, to
        // switchView.setVisible.
        if ((dirtyFlags & 0x208L) != 0L) {
            this.switchView.setListener(actions);
        }
        if ((dirtyFlags & 0x210L) != 0L) {
            this.switchView.setVisible(enabledFlag);
        }
        // Runs the child binding's pending work after its inputs were set above.
        ViewDataBinding.executeBindingsOn(this.switchView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x200, which each test in executeBindings includes, and
                // invalidates the child as well.
                this.dirtyFlags = 0x200L;
        }
        this.switchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in switchView counts as pending here.
        if (this.switchView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so both bindings use one owner.
        this.switchView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field ids match the registrations: 0 is the currentStep LiveData, 1 the iconResId
        // LiveData and 2 the toolbar binding. Each handler sets its bit when fieldId is 0 and
        // returns true, so the library schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData) object, fieldId);
            case 1 :
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 2 :
                return onToolbarChanged((GuidelineBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(GuidelineBaseBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    // Handles slot 0, the currentStep LiveData. Marking 0x1 makes the next pass re-read the step
    // and rewrite titleView2.
    private boolean onTitleChanged(MutableLiveData Title, int fieldId) {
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
    // Handles slot 1, the iconResId LiveData. Marking 0x2 makes the next pass reload the icon.
    private boolean onSubtitleChanged(MutableLiveData Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Layout variable ids 1, 23, 14, 16, 49 and 44 map to the six setters; other ids return
        // false.
        boolean variableSet = true;
        if (1 == variableId) {
            setActions((GlobalActionHandler) variable);
        }
        else if (23 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (14 == variableId) {
            setStrings((StringCache) variable);
        }
        else if (16 == variableId) {
            setPermission((Permission) variable);
        }
        else if (49 == variableId) {
            setPermissionCallback((PermissionInfoViewModel) variable);
        }
        else if (44 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Each setter below stores its value, ORs in its bit, notifies observers of its variable id
    // and requests a rebind.
    @Override
    public void setActions(@Nullable GlobalActionHandler Actions) {
        this.actions = Actions;
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setStrings(@Nullable StringCache Strings) {
        this.stringResolver = Strings;
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPermission(@Nullable Permission Permission) {
        this.permission = Permission;
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabledFlag = Enabled;
        synchronized(this) {
                this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
                this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    // 0x80 falls inside both the 0x281 and 0x282 masks. The next pass therefore registers both
    // LiveData of the new callback and re-reads them.
    @Override
    public void setPermissionCallback(@Nullable PermissionInfoViewModel PermissionCallback) {
        this.permissionCallback = PermissionCallback;
        synchronized(this) {
                this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int clickSourceId, @Nullable View viewClickSource) {
        PermissionInfoViewModel permissionCallback = this.permissionCallback;
        Permission permission = this.permission;
        // Nothing is requested unless the callback, its function and a Permission are all present.
        // The function receives the Permission's type.
        if (permissionCallback != null) {
            Function1 requestCurrentPermission = permissionCallback.getRequestCurrentPermission();
            if (requestCurrentPermission != null && permission != null) {
                // Requests the permission of the bound type; the result is not used here
                Unit requestCurrentPermissionGet = (Unit) requestCurrentPermission.invoke(permission.getType());
            }
        }
    }
}
