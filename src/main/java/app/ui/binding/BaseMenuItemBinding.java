/*
 * Abstract holder for a menu item layout: an icon and a label view set at construction, and
 * formatter, menu item, filter and count fields left for subclasses. Nothing in this class reads
 * or writes those four fields after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.beltera.domain.model.dto.MenuItem;

import adapters.StringCache;
import home.AlertDetailViewModel;

public abstract class BaseMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    protected StringCache formatter;
    protected MenuItem menuItem;
    protected AlertDetailViewModel filter;
    protected Integer count;

    protected BaseMenuItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                                  TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
