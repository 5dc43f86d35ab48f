/*
 * Abstract data-binding base for one alert row. It holds final references to three ImageViews and
 * three TextViews, given once by a subclass constructor. It also has protected slots for the
 * alert, a string resolver, the row position and two history view-model objects, which a subclass
 * fills and reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltera.domain.model.dto.Alert;

import adapters.StringCache;
import alerts.AlertsHistoryViewModel;

public abstract class AlertItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView avatarImage;
    public final ImageView statusImage;
    public final ImageView actionImage;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView detailText;
    protected Alert alert;
    protected StringCache viewModel;
    protected Integer position;
    protected AlertsHistoryViewModel.Companion itemHandler;
    protected AlertsHistoryViewModel itemFormatter;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected AlertItemBaseBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , ImageView avatarImage
            , ImageView statusImage
            , ImageView actionImage
            , TextView titleText
            , TextView dateText
            , TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.statusImage = statusImage;
        this.actionImage = actionImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.detailText = detailText;
    }
}
