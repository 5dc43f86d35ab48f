/*
 * Holds the icon, container and two text views of a service list item, passed in by a subclass
 * constructor. It declares abstract setters for three variables: the action handler, the
 * translator and a retry count. Each getter returns the protected field a subclass setter fills,
 * so the order of the two calls does not matter beyond the subclass storing the value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class ServiceItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView subtitleView;

    protected StringCache viewModel;
    protected GlobalActionHandler serviceInfo;
    protected Integer retryCount;

    protected ServiceItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            LinearLayout container,
            TextView titleView,
            TextView subtitleView
    ) {
        // The observer slot count goes to the superclass; the view references are kept as given.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Subclasses implement the setter, usually marking their own dirty bits; the getter reads the
     * shared field.
     */
    public abstract void setServiceInfo(GlobalActionHandler serviceInfo);
    public GlobalActionHandler getServiceInfo() {
        return serviceInfo;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setRetryCount(Integer retryCount);
    public Integer getRetryCount() {
        return retryCount;
    }
}
