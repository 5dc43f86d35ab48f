/*
 * Binds a permission row layout. The constructor stores the button, the two layouts, the icon, the
 * title and an included toolbar binding. Each bound variable has an abstract setter paired with a
 * concrete getter. Each getter only returns its protected field, so it gives null until a subclass
 * setter writes that field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.Permission;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.usescase.permissions.PermissionInfoViewModel;

public abstract class AbstractPermissionBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleView;
    /**
     * The included layout is held as its own binding object rather than as a view, so its views
     * are reached through this nested binding.
     */
    public final ToolbarBinding switchView;

    protected StringCache stringResolver;
    protected Permission permission;
    protected String text;
    /**
     * A boxed Boolean, so getEnabled returns null rather than false until a value is stored.
     */
    protected Boolean enabledFlag;
    protected GlobalActionHandler actions;
    protected PermissionInfoViewModel permissionCallback;

    protected AbstractPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , ConstraintLayout rootLayout
            , LinearLayout contentLayout
            , ImageView iconView
            , TextView titleView
            , ToolbarBinding switchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.switchView = switchView;
    }

    public abstract void setActions(GlobalActionHandler actions);
    public GlobalActionHandler getActions() {
        return actions;
    }

    /**
     * The matching getter reads the stringResolver field, not a field named after the method.
     */
    public abstract void setStrings(StringCache strings);
    public StringCache getStrings() {
        return stringResolver;
    }

    public abstract void setPermission(Permission item);
    public Permission getPermission() {
        return permission;
    }

    public abstract void setEnabled(Boolean enabled);
    public Boolean getEnabled() {
        return enabledFlag;
    }

    public abstract void setText(String text);
    public String getText() {
        return text;
    }

    public abstract void setPermissionCallback(PermissionInfoViewModel item);
    public PermissionInfoViewModel getPermissionCallback() {
        return permissionCallback;
    }
}
