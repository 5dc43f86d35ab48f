/*
 * Holds the icon, action icon, progress bar and title of a service refresh row, passed in by a
 * subclass constructor. It declares abstract setters for the action handler, the translator and a
 * RefreshServicesViewModel. The matching getters return the protected fields those setters fill,
 * so subclasses decide how each new value marks bindings dirty.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import adapters.StringCache;
import app.ui.GlobalActionHandler;
import com.beltera.beltera.usescase.refreshServices.RefreshServicesViewModel;

public abstract class ServiceRefreshBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final ImageView actionIconView;
    public final ProgressBar progressView;
    public final TextView titleView;

    protected GlobalActionHandler serviceInfo;
    protected StringCache viewModel;
    protected RefreshServicesViewModel serviceStatus;

    protected ServiceRefreshBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            ImageView actionIconView,
            ProgressBar progressView,
            TextView titleView
    ) {
        // localFieldCount sizes the superclass's observer slots; the four views are stored
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.actionIconView = actionIconView;
        this.progressView = progressView;
        this.titleView = titleView;
    }

    public abstract void setServiceInfo(GlobalActionHandler serviceInfo);
    public GlobalActionHandler getServiceInfo() {
        return serviceInfo;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    /**
     * The view model is kept in the serviceStatus field, which getServiceStatus returns.
     */
    public abstract void setServiceStatus(RefreshServicesViewModel serviceStatus);
    public RefreshServicesViewModel getServiceStatus() {
        return serviceStatus;
    }
}
