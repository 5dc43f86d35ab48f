/*
 * Abstract data-binding base for a card with two buttons, an icon, a title and a subtitle inside a
 * ConstraintLayout. A subclass constructor supplies these views once, and the protected viewModel
 * slot holds a string resolver that the subclass uses to translate texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.StringCache;

public abstract class ButtonsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final Button positiveButton;
    public final Button negativeButton;
    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    protected StringCache viewModel;

    /**
     * The views are stored in the order they are passed. Several share a type, so a subclass that
     * swaps two of them would still compile, and it must keep this parameter order.
     */
    protected ButtonsBaseBinding(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 Button positiveButton,
                                 Button negativeButton,
                                 ConstraintLayout rootLayout,
                                 ImageView iconImage,
                                 TextView titleText,
                                 TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
