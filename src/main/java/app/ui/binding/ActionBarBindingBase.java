/*
 * Abstract data-binding base for a layout with one button, five text views and a nested
 * ToolbarBinding, holding the view references a concrete binding receives through its constructor.
 * Two binding variables, a GlobalActionHandler and a StringCache, live in protected fields.
 * Subclasses implement the setters, and the getters here return whatever those setters last
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class ActionBarBindingBase extends ViewDataBinding {

    protected StringCache viewModel;
    protected GlobalActionHandler primaryAction;
    public final Button actionButton;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    /**
     * A child binding for an included layout rather than a plain view; it is final, so it is set
     * once in the constructor and never replaced.
     */
    public final ToolbarBinding summaryView;

    protected ActionBarBindingBase(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, ToolbarBinding summaryView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.summaryView = summaryView;
    }

    public abstract void setPrimaryAction(GlobalActionHandler primary);
    public GlobalActionHandler getPrimaryAction() {
        return primaryAction;
    }

    public abstract void setViewModel(StringCache viewModel);
    public StringCache getViewModel() {
        return viewModel;
    }
}
