/*
 * Declares the abstract data-binding base for one alert row, holding a title TextView and an icon
 * ImageView, with a string resolver as its bound variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

public abstract class AlertItemBinding extends ViewDataBinding {
    // variables
    protected StringCache stringResolver;
    protected Integer itemCount;
    // items
    public final TextView titleText;
    public final ImageView icon;

    protected AlertItemBinding(Object bindingComponent,
                               View view,
                               int localFieldCount,
                               TextView titleText,
                               ImageView icon) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
    }

    /**
     * Implemented by the concrete binding; getStringResolver below only reads the field, so it
     * returns null until that implementation stores a value.
     */
    public abstract void setStringResolver(StringCache viewModel);
    public StringCache getStringResolver() {
        return stringResolver;
    }
}
