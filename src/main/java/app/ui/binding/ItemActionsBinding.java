/*
 * Holds the views of an item with actions: a primary button, two constraint roots, two labels, a
 * container for the actions and left and right icons. These come from a subclass constructor,
 * along with the single StringCache variable. setViewModel is abstract, so each subclass decides
 * how a new translator marks its bindings dirty, while getViewModel returns the stored field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.StringCache;

public abstract class ItemActionsBinding extends androidx.databinding.ViewDataBinding {

    public final Button primaryButton;
    public final ConstraintLayout actionRoot;
    public final TextView labelView;
    public final LinearLayout actionsContainer;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ConstraintLayout secondaryRoot;
    public final TextView secondaryLabel;

    protected StringCache viewModel;

    protected ItemActionsBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button primaryButton,
            ConstraintLayout actionRoot,
            TextView labelView,
            LinearLayout actionsContainer,
            ImageView leftIcon,
            ImageView rightIcon,
            ConstraintLayout secondaryRoot,
            TextView secondaryLabel
    ) {
        // localFieldCount sizes the superclass's observer slots; every view reference is stored
        // unchanged for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.actionRoot = actionRoot;
        this.labelView = labelView;
        this.actionsContainer = actionsContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.secondaryRoot = secondaryRoot;
        this.secondaryLabel = secondaryLabel;
    }

    /**
     * Subclasses store the value in viewModel, and the getter reads it back from there.
     */
    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
