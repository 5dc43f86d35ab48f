/*
 * Exposes the views of a card layout with two cards, an icon, two text views and an action button.
 * It inflates that layout through the data binding library and returns the created binding cast to
 * this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final Button actionButton;
    public final CardView firstCard;
    public final ImageView iconView;
    public final TextView secondText;
    public final CardView secondCard;
    public final TextView titleText;

    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton2, CardView firstCard2, CardView secondCard2, ImageView iconView2, TextView secondText2, TextView titleText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton2;
        this.firstCard = firstCard2;
        this.secondCard = secondCard2;
        this.iconView = iconView2;
        this.secondText = secondText2;
        this.titleText = titleText2;
    }

    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and creates its binding. The cast throws
        // ClassCastException if that binding is not a CardLayoutBinding.
        return (CardLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131558575, root, attachToRoot, component);
    }
}
