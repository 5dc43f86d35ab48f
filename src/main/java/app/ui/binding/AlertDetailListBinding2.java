/*
 * Abstract binding for a screen built from an included toolbar binding, a RecyclerView and an
 * empty-state TextView. It has three bindable variables: the detail view model, the string
 * translator and an actions object from the detail activity. A concrete subclass supplies the
 * views through the constructor and implements the two abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltera.beltera.usescase.alerts.detail.AlertDetailActivity;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import adapters.StringCache;

public abstract class AlertDetailListBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AlertDetailBinding4 toolbar;
    @NonNull
    public final RecyclerView alertList;
    @NonNull
    public final android.widget.TextView emptyText;
    // variables
    @Bindable
    protected AlertDetailViewModel adapter;
    @Bindable
    protected StringCache resolver;
    @Bindable
    protected AlertDetailActivity.AlertDetailActions callbacks;

    protected AlertDetailListBinding2(Object bindingComponent, View root, int localFieldCount
            , AlertDetailBinding4 toolbar
            , RecyclerView alertList
            , android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.alertList = alertList;
        this.emptyText = emptyText;
    }

    public abstract void setResolver(@Nullable StringCache resolver);

    /**
     * The value is stored in the field named adapter, which getAdapter returns. Going by its type,
     * that field holds the detail view model.
     */
    public abstract void setAdapter(@Nullable AlertDetailViewModel alert);

    public StringCache getResolver() {
        return resolver;
    }

    public AlertDetailViewModel getAdapter() {
        return adapter;
    }
}
