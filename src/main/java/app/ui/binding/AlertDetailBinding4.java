/*
 * Declares a view binding for an alert detail layout: it holds the title, date and detail text
 * views plus a container, and keeps a string cache and an alert detail view model as bound
 * variables. Subclasses implement the two abstract setters. The alias setters at the end route
 * other variable names to those same two setters, so a caller using any of the names updates one
 * stored value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;

import adapters.StringCache;

public abstract class AlertDetailBinding4 extends androidx.databinding.ViewDataBinding {

    // variables
    protected StringCache mViewModel;
    protected AlertDetailViewModel mDetail;

    // views
    public final TextView titleLabel;
    public final TextView dateLabel;
    public final TextView detailLabel;
    public final LinearLayout container;

    /**
     * The views arrive already located by the subclass and are stored once; variableCount is
     * passed unchanged to the base binding.
     */
    protected AlertDetailBinding4(Object component, View root, int variableCount
            , TextView titleLabel
            , TextView dateLabel
            , TextView detailLabel
            , LinearLayout container
            ) {
        super(component, root, variableCount);
        this.titleLabel = titleLabel;
        this.dateLabel = dateLabel;
        this.detailLabel = detailLabel;
        this.container = container;
    }
    public abstract void setViewModel(StringCache ViewModel);
    public StringCache getViewModel() {
        return mViewModel;
    }
    public abstract void setDetail(com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel Detail);
    public com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel getDetail() {
        return mDetail;
    }

    /**
     * The names the including alert detail bindings use for the two setters above.
     */
    public void setResolver(StringCache resolver) {
        setViewModel(resolver);
    }

    public void setAdapter(AlertDetailViewModel adapter) {
        setDetail(adapter);
    }

    public void setAlertDetailViewModel(AlertDetailViewModel alertDetailViewModel) {
        setDetail(alertDetailViewModel);
    }
}
