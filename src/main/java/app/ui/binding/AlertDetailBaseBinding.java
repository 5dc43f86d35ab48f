/*
 * Abstract data-binding base for the alert detail screen. It keeps final references to an included
 * failed-state binding, a RecyclerView and a title TextView, which a subclass constructor hands
 * over once. It also holds the variables that subclasses write in their setters. The getters only
 * return the stored fields, so they show whatever the concrete setViewModel and setPresenter last
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

import adapters.StringCache;

public abstract class AlertDetailBaseBinding extends androidx.databinding.ViewDataBinding {

    public final AlertInfoBinding alertFailedLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected StringCache viewModel;
    protected AlertDetailViewModel presenter;
    protected Boolean visibleFlag;
    protected AlertDetailActivity.AlertDetailActions handler;

    /**
     * localFieldCount is the number of observable slots the subclass tracks, and it is passed
     * unchanged to ViewDataBinding.
     */
    protected AlertDetailBaseBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     AlertInfoBinding alertFailedLayout,
                                     RecyclerView recyclerView,
                                     TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.alertFailedLayout = alertFailedLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }

    public abstract void setPresenter(AlertDetailViewModel presenter);
    public AlertDetailViewModel getPresenter() {
        return presenter;
    }
}
