/*
 * Abstract holder for an icon and a label view, taken in that order by the constructor, with a
 * formatter field that this class never assigns and leaves to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class BaseTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    protected StringCache formatter;

    protected BaseTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                              TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
