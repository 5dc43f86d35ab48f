/*
 * Abstract binding base for a layout with one icon image and one label, holding a nullable count
 * and a StringCache view model for a subclass to bind. Only the view model has a setter here, and
 * it is abstract; getViewModel returns the stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class ImageLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @Nullable
    protected Integer count;
    @Nullable
    protected StringCache viewModel;

    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage2, TextView labelText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage2;
        this.labelText = labelText2;
    }

    public abstract void setViewModel(@Nullable StringCache stringCache);
    public StringCache getViewModel() {
        return viewModel;
    }
}
