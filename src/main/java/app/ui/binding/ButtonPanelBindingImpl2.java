package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.StringCache;

/**
 * Base of the rating sheet: two buttons, two labels, the icon and its panel.
 */
public abstract class ButtonPanelBindingImpl2 extends ViewDataBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final Space spacer;
    public final TextView firstLabel;
    public final TextView secondLabel;

    protected StringCache viewModel;

    protected ButtonPanelBindingImpl2(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, ConstraintLayout contentLayout, ImageView iconView, Space spacer, TextView firstLabel, TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.spacer = spacer;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
