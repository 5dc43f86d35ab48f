/*
 * Binds a permission detail screen with an included toolbar to six variables and two LiveData
 * through dirty bits: setters and LiveData callbacks set bits, and executeBindings takes and
 * clears them and refreshes only the views whose inputs changed. Bits 0x1 and 0x2 are the
 * current-step and icon LiveData, 0x4 the toolbar binding, 0x8 to 0x100 the six setters and 0x200
 * a full refresh. The button's click returns through a ClickHandler to onClick, which hands the
 * permission's type to the handler's request function. Invalidation, the lifecycle owner, two
 * variables and each pass are forwarded to the toolbar binding.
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

import adapters.BindingAdapters;
import adapters.StringCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.ui.GlobalActionHandler;
import adapters.TextBindingAdapter;
import com.beltera.domain.model.dto.Permission;
import com.beltera.domain.model.dto.PermissionType;
import com.beltera.beltera.R;
import com.beltera.beltera.usescase.permissions.PermissionInfoViewModel;
import presenters.ClickHandler;

public class PermissionDetailBinding extends PermissionBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_INDEXES;

    static {
        // Slot 0, the root, includes the toolbar layout, whose binding lands in slot 10; thirteen
        // slots in all.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{10},
                new int[]{R.layout.toolbar});
        // The views with ids loadingProgressBar and contentScrollView are found by id into slots
        // 11 and 12, which the constructor hands to the base class.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.loadingProgressBar, 11);
        VIEW_INDEXES.put(R.id.contentScrollView, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x200.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout5;
    @NonNull
    private final TextView badgeText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final TextView valueText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView autoInitLabel;
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final View.OnClickListener clickListener;

    public PermissionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_INDEXES));
    }

    private PermissionDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 3 as the local field count: slots 0 and 1 hold the LiveData registered in
        // executeBindings and slot 2 is handled as the toolbar binding, matching the three cases
        // in onFieldChange.
        super(bindingComponent, view, 3
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (ToolbarBinding) bindings[10]
        );
        this.button.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.badgeText = (TextView) bindings[1];
        this.badgeText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.autoInitLabel = (TextView) bindings[6];
        this.autoInitLabel.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.titleView.setTag(null);
        // Registers the toolbar binding as a child of this one, so executeBindingsOn can run its
        // pass inside this binding's pass.
        setContainedBinding(this.guidelineBinding);
        setRootTag(view);
        // ClickHandler gets this binding as listener and callback id 1; onClick receives that id
        // but does not read it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 2; field id 0 sets bit 0x4 and returns true, which makes
     * the base class schedule a rebind, while any other id is ignored.
     */
    private boolean onToolbarChanged(GuidelineBaseBinding GuidelineBaseBinding, int fieldId) {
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

    /**
     * Slot 0 holds the handler's current-step LiveData; a change to its value sets 0x1, which the
     * badge test 0x281 picks up.
     */
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData Count, int fieldId) {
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

    /**
     * Slot 1 holds the icon LiveData; a change sets 0x2, which the icon test 0x282 picks up.
     */
    private boolean onSecondCountChanged(androidx.lifecycle.MutableLiveData SecondCount, int fieldId) {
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 alone is enough because every test in executeBindings includes it; the toolbar
            // binding is invalidated too so its own pass redraws everything.
            dirtyFlags = 0x200L;
        }
        guidelineBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // Returning true from a case asks the base class for a rebind; an unknown slot returns
        // false and nothing is marked.
        switch (fieldId) {
            case 0:
                return onCountChanged((androidx.lifecycle.MutableLiveData) object, fieldId2);
            case 1:
                return onSecondCountChanged((androidx.lifecycle.MutableLiveData) object, fieldId2);
            case 2:
                return onToolbarChanged((app.ui.binding.GuidelineBaseBinding) object, fieldId2);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData registered by a binding is observed only with a lifecycle owner, so the same
        // owner is forwarded to let the toolbar binding observe its own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.guidelineBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((GlobalActionHandler) variable);
        } else if (23 == variableId) {
            setVisible((Boolean) variable);
        } else if (14 == variableId) {
            setResolver((StringCache) variable);
        } else if (16 == variableId) {
            setPermission((Permission) variable);
        } else if (49 == variableId) {
            setPermissionHandler((PermissionInfoViewModel) variable);
        } else if (44 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GlobalActionHandler Model) {
        // The handler is kept in the base's listener field and is only forwarded to the toolbar
        // binding, through bit 0x8 and the 0x208 test.
        this.listener = Model;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setResolver(@Nullable StringCache Resolver) {
        // The resolver is kept in viewModelHolder; bit 0x20 reruns the five translations.
        this.viewModelHolder = Resolver;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setPermission(@Nullable Permission value) {
        this.permission = value;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean value) {
        this.visible = value;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String value) {
        this.text = value;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setPermissionHandler(@Nullable PermissionInfoViewModel Handler) {
        this.permissionHandler = Handler;
        synchronized (this) {
            // Bit 0x80 falls inside 0x283, so a new handler re-reads and re-registers both
            // LiveData.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        // localize variables for thread safety
        PermissionInfoViewModel permissionHandler = this.permissionHandler;
        Permission permission = this.permission;
        // permissionHandler != null
        boolean permissionHandlerJavaLangObjectNull = false;
        // permission != null
        boolean permissionJavaLangObjectNull = false;
        Function1 requestCurrentPermission = null;
        Unit itemValue = null;

        // Nothing happens unless the handler, its request function and the permission are all
        // non-null; the function is then called with the permission's type.
        permissionHandlerJavaLangObjectNull = (permissionHandler) != (null);
        if (permissionHandlerJavaLangObjectNull) {
            requestCurrentPermission = permissionHandler.getRequestCurrentPermission();
            permissionJavaLangObjectNull = (permission) != (null);
            if (requestCurrentPermission != null && permissionJavaLangObjectNull) {
                // The map value is cast to Unit; a value of any other type throws
                // ClassCastException here.
                itemValue = (Unit) (requestCurrentPermission).invoke((permission.getType()));
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter or LiveData change during this pass
        // sets fresh bits and schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final GlobalActionHandler listener = this.listener;
        final Boolean visible = this.visible;
        final StringCache resolver = this.viewModelHolder;
        final Permission permission = this.permission;
        final PermissionInfoViewModel permissionHandler = this.permissionHandler;
        final String text = this.text;
        String subtitleTranslation = null;
        String buttonTranslation = null;
        String titleViewTranslation = null;
        String toolbarTitleTranslation = null;
        String autoInitLabelTranslation = null;
        String permissionTitle = null;
        String permissionDescription = null;
        PermissionType permissionType = null;
        boolean permissionTypeAutoInit = false;
        int autoInitLabelVisibility = 0;
        androidx.lifecycle.LiveData permissionHandlerCurrentStep = null;
        String currentStepText = null;
        androidx.lifecycle.LiveData permissionHandlerIconResId = null;
        int iconResId = 0;

        // 0x220 is the resolver bit plus full refresh; each fixed text is read by numeric id and
        // translated, the toolbar title through the root view's Resources.
        if ((dirtyFlags & 0x220L) != 0) {
            if (resolver != null) {
                subtitleTranslation = resolver.getTranslation(this.subtitleText.getResources().getString(2131952105));
                buttonTranslation = resolver.getTranslation(this.button.getResources().getString(2131951836));
                titleViewTranslation = resolver.getTranslation(this.titleView.getResources().getString(2131952168));
                toolbarTitleTranslation = resolver.getTranslation(getRoot().getResources().getString(2131952163));
                autoInitLabelTranslation = resolver.getTranslation(this.autoInitLabel.getResources().getString(2131952412));
            }
        }
        // 0x240 is the permission bit plus full refresh. Example: a permission of type AUTOINIT
        // makes autoInitLabel VISIBLE; any other type gives GONE, and a null permission leaves
        // title, description and type null, and null is not AUTOINIT, so the label is hidden.
        if ((dirtyFlags & 0x240L) != 0) {
            if (permission != null) {
                permissionTitle = permission.getTitle();
                permissionDescription = permission.getDescription();
                permissionType = permission.getType();
            }

            permissionTypeAutoInit = (permissionType) == (PermissionType.AUTOINIT);
            if ((dirtyFlags & 0x240L) != 0) {
                // record which branch of the auto-init check was taken
                if (permissionTypeAutoInit) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            autoInitLabelVisibility = permissionTypeAutoInit ? View.VISIBLE : View.GONE;
        }
        // 0x283 joins the handler bit 0x80, both LiveData bits and full refresh, and the inner
        // tests split it so one LiveData changing leaves the other alone. Example: a new
        // current-step value sets only 0x1; 0x1 & 0x281 is nonzero and 0x1 & 0x282 is zero, so
        // only the badge text is rebuilt.
        if ((dirtyFlags & 0x283L) != 0) {

            if ((dirtyFlags & 0x281L) != 0) {
                if (permissionHandler != null) {
                    permissionHandlerCurrentStep = permissionHandler.getCurrentStep();
                }
                // Registering on every such pass makes slot 0 follow whichever LiveData the
                // current handler returns, and null is passed when there is no handler.
                updateLiveDataRegistration(0, permissionHandlerCurrentStep);
                // Unboxing maps a null value to 0, so a missing handler or an unset step shows the
                // text 0.
                currentStepText = String.valueOf(ViewDataBinding.safeUnbox(
                        permissionHandlerCurrentStep != null ? (Integer) permissionHandlerCurrentStep.getValue() : null));
            }

            if ((dirtyFlags & 0x282L) != 0) {
                if (permissionHandler != null) {
                    permissionHandlerIconResId = permissionHandler.getIconResId();
                }
                updateLiveDataRegistration(1, permissionHandlerIconResId);
                // A missing handler or unset value gives icon id 0, which is still passed to
                // setImageResource below.
                iconResId = ViewDataBinding.safeUnbox(
                        permissionHandlerIconResId != null ? (Integer) permissionHandlerIconResId.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            BindingAdapters.setText(this.button, buttonTranslation);
            BindingAdapters.setText(this.subtitleText, subtitleTranslation);
            BindingAdapters.setText(this.autoInitLabel, autoInitLabelTranslation);
            BindingAdapters.setText(this.titleView, titleViewTranslation);
            this.guidelineBinding.setTitle(toolbarTitleTranslation);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            BindingAdapters.setImageResource(this.iconView, iconResId);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextBindingAdapter.setText(this.badgeText, currentStepText);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextBindingAdapter.setText(this.valueText, text);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.setText(this.titleText, permissionTitle);
            this.autoInitLabel.setVisibility(autoInitLabelVisibility);
            BindingAdapters.setText(this.descriptionText, permissionDescription);
        }
        // The toolbar binding receives its variables before executeBindingsOn runs its pass, so it
        // draws with the values set in this one.
        if ((dirtyFlags & 0x208L) != 0) {
            guidelineBinding.setViewModel(listener);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            guidelineBinding.setVisible(visible);
        }
        executeBindingsOn(this.guidelineBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar binding's pending changes count as this binding's, because its pass runs
        // from executeBindings here.
        if (guidelineBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
