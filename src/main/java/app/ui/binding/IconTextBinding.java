/*
 * Holds the icon and two text views of an icon-with-text layout, passed in by a subclass
 * constructor. Protected slots keep the translator, a label, an alerts callback, a badge count and
 * an alert detail view model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.StringCache;
import com.beltera.beltera.usescase.alerts.detail.AlertDetailViewModel;
import features.AlertsFeature;

public abstract class IconTextBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    protected StringCache viewModel;
    protected String label;
    protected AlertsFeature.AlertCallback stateHolder;
    protected Integer badgeCount;
    protected AlertDetailViewModel alertDetailViewModel;

    protected IconTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView iconView,
            TextView titleView,
            TextView subtitleView
    ) {
        // The subclass passes its own observer slot count through to the superclass.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
