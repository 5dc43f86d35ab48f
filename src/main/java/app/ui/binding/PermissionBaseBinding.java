/*
 * Abstract binding for a layout that shows a Permission: it holds six variables and six views, one
 * of which is a ToolbarBinding kept as guidelineBinding. The setters are abstract and the getters
 * read the protected fields, so each setter in a subclass must write the field its getter reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.domain.model.dto.Permission;
import com.beltera.beltera.usescase.permissions.PermissionInfoViewModel;

public abstract class PermissionBaseBinding extends ViewDataBinding {

    protected StringCache viewModelHolder;
    protected GlobalActionHandler listener;
    protected PermissionInfoViewModel permissionHandler;
    protected Boolean visible;
    protected String text;
    protected Permission permission;
    public final Button button;
    public final ConstraintLayout rootLayout;
    public final LinearLayout container;
    public final ImageView iconView;
    public final TextView titleView;
    public final ToolbarBinding guidelineBinding;

    protected PermissionBaseBinding(Object localbinding, View root, int localFieldCount
            , Button button
            , ConstraintLayout rootLayout
            , LinearLayout container
            , ImageView iconView
            , TextView titleView
            , ToolbarBinding guidelineBinding
    ) {
        super(localbinding, root, localFieldCount);
        this.button = button;
        this.rootLayout = rootLayout;
        this.container = container;
        this.iconView = iconView;
        this.titleView = titleView;
        this.guidelineBinding = guidelineBinding;
    }

    /**
     * getResolver returns viewModelHolder, so an implementation of setResolver has to store the
     * StringCache there for the getter to see it.
     */
    public abstract void setResolver(StringCache Resolver);
    public StringCache getResolver() {
        return viewModelHolder;
    }

    /**
     * The view-model pair works on the listener field with the GlobalActionHandler type:
     * getViewModel returns listener, so an implementation of setViewModel has to write listener
     * for the two to agree.
     */
    public abstract void setViewModel(GlobalActionHandler Model);
    public GlobalActionHandler getViewModel() {
        return listener;
    }

    public abstract void setPermissionHandler(PermissionInfoViewModel PermissionHandler);
    public PermissionInfoViewModel getPermissionHandler() {
        return permissionHandler;
    }

    public abstract void setVisible(Boolean Visible);
    public Boolean getVisible() {
        return visible;
    }

    public abstract void setText(String Text);
    public String getText() {
        return text;
    }

    /**
     * getPermission reflects only what a subclass's setPermission writes to the permission field.
     */
    public abstract void setPermission(Permission Permission);
    public Permission getPermission() {
        return permission;
    }
}
