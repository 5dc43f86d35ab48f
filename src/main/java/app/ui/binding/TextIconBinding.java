/*
 * Abstract base binding for a layout with one text label and one icon, plus a localizer and an
 * index field. It stores the two views given to its constructor. Subclasses implement setLocalizer
 * and bind the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.StringCache;

public abstract class TextIconBinding extends androidx.databinding.ViewDataBinding {
    protected StringCache localizer;
    protected Integer index;

    public final TextView label;

    public final ImageView icon;

    protected TextIconBinding(Object bindingComponent, View root, int localFieldCount
                , TextView label, ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.icon = icon;
    }

    public abstract void setLocalizer(StringCache Localizer);
    public StringCache getLocalizer() {
        return localizer;
    }
}
