/*
 * Declares the abstract data-binding base for a screen with an included toolbar binding, a
 * RecyclerView of alerts and an empty-state TextView, bound to a string resolver and an
 * AlertDetailViewModel. Concrete subclasses implement both setters. The getters only read the
 * protected fields, so they return null until a subclass stores a value there.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

public abstract class AlertDetailListBinding extends ViewDataBinding {
    // variables
    protected StringCache stringResolver;
    protected AlertDetailViewModel alertDetailViewModel;
    // items
    public final AlertDetailBinding4 toolbar;
    public final RecyclerView alertList;
    public final TextView emptyView;

    /**
     * The views arrive already resolved and are kept in final public fields; localFieldCount goes
     * unchanged to ViewDataBinding as the number of observable slots a subclass may register.
     */
    protected AlertDetailListBinding(Object bindingComponent,
                                     View view,
                                     int localFieldCount,
                                     AlertDetailBinding4 toolbar,
                                     RecyclerView list,
                                     TextView emptyView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.alertList = list;
        this.emptyView = emptyView;
    }

    public abstract void setStringResolver(StringCache viewModel);
    public StringCache getStringResolver() {
        return stringResolver;
    }

    public abstract void setAlertDetailViewModel(AlertDetailViewModel viewModel);
    public AlertDetailViewModel getAlertDetailViewModel() {
        return alertDetailViewModel;
    }
}
