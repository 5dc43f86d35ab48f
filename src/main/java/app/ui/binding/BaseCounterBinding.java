/*
 * Abstract holder for a counter layout's icon and label views, plus the formatter and count values
 * that a subclass binds; the views are fixed at construction, and the values are left for
 * subclasses to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class BaseCounterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;

    protected StringCache formatter;
    protected Integer count;

    protected BaseCounterBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView,
                              TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    /**
     * getFormatter returns whatever a subclass last stored in formatter.
     */
    public abstract void setFormatter(@Nullable StringCache StringsModel);
    public StringCache getFormatter() {
        return formatter;
    }

}
