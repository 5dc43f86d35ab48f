/*
 * Abstract binding for an info row with an icon and title, subtitle and value texts; it keeps the
 * views as final fields and holds a CardItem variable for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import home2.CardItem;

public abstract class InfoItemBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText, subtitleText, valueText;
    protected CardItem viewModel;

    protected InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleText, TextView subtitleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
