/*
 * Declares the views and bound variables of a permission screen: a positive button, header and
 * footer layouts, a body layout, two image views, three labels and an optional included toolbar
 * binding. A concrete subclass locates these views, passes them to the constructor and implements
 * the six abstract setters. Each setter is paired with a getter that returns the matching
 * protected field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Permission;
import com.beltera.beltera.usescase.permissions.PermissionInfoViewModel;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class PermissionBaseBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView primaryLabel;
    @NonNull
    public final TextView secondaryLabel;
    @NonNull
    public final TextView tertiaryLabel;
    /**
     * The only view declared nullable, since the constructor accepts null for the included toolbar
     * binding, so callers must check it.
     */
    @Nullable
    public final GuidelineBaseBinding toolbar;

    // variables
    protected Boolean selected;
    protected String subtitle;
    protected GlobalActionHandler permissionsViewModel;
    protected StringCache stringResolver;
    protected Permission permission;
    protected PermissionInfoViewModel permissionUseCase;

    /**
     * Stores each view exactly as passed. localFieldCount goes to ViewDataBinding with the root
     * and binding component.
     */
    protected PermissionBaseBinding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull Button positiveButton
            , @NonNull ConstraintLayout headerLayout
            , @NonNull ConstraintLayout footerLayout
            , @NonNull LinearLayout bodyLayout
            , @NonNull ImageView leadingIcon
            , @NonNull ImageView iconView
            , @NonNull TextView primaryLabel
            , @NonNull TextView secondaryLabel
            , @NonNull TextView tertiaryLabel
            , @Nullable GuidelineBaseBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);

        this.positiveButton = positiveButton;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.leadingIcon = leadingIcon;
        this.iconView = iconView;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.tertiaryLabel = tertiaryLabel;
        this.toolbar = toolbar;
    }

    /**
     * Each setter is abstract and each getter reads its protected field directly, so a getter
     * returns null until the subclass's setter has stored a value.
     */
    public abstract void setPermissionsViewModel(@Nullable GlobalActionHandler permissionsViewModel);
    public GlobalActionHandler getPermissionsViewModel() {
        return permissionsViewModel;
    }
    public abstract void setStringResolver(@Nullable StringCache stringResolver);
    public StringCache getStringResolver() {
        return stringResolver;
    }
    public abstract void setPermission(@Nullable Permission permission);
    public Permission getPermission() {
        return permission;
    }
    /**
     * selected is a boxed Boolean, so the getter can return null, and the result must not be
     * unboxed without a check.
     */
    public abstract void setSelected(@Nullable Boolean selected);
    public Boolean getSelected() {
        return selected;
    }
    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() {
        return subtitle;
    }
    public abstract void setPermissionUseCase(@Nullable PermissionInfoViewModel permissionUseCase);
    public PermissionInfoViewModel getPermissionUseCase() {
        return permissionUseCase;
    }
}
