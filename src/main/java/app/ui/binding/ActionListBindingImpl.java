package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.alarm.InputHelper;
import app.ui.GlobalActionHandler;

/**
 * Base of the running night-alarm screen: one button and three labels. viewModel translates the
 * texts, itemActions runs the three actions, actionHandler is the screen handler.
 */
public abstract class ActionListBindingImpl extends ViewDataBinding {
    public final Button firstButton;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;

    protected GlobalActionHandler actionHandler;
    protected StringCache viewModel;
    protected InputHelper itemActions;

    protected ActionListBindingImpl(Object bindingComponent, View root, int localFieldCount, Button firstButton, TextView firstLabel, TextView secondLabel, TextView thirdLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setActionHandler(GlobalActionHandler actionHandler);
    public GlobalActionHandler getActionHandler() {
        return actionHandler;
    }

    public abstract void setViewModel(StringCache viewModel);

    public abstract void setItemActions(InputHelper itemActions);
    public InputHelper getItemActions() {
        return itemActions;
    }

    // The night-alarm screen sets the variables under these names: copies is the StringCache,
    // fragment the screen handler and viewModel the night-alarm helper.
    public StringCache getCopies() {
        return viewModel;
    }

    public void setCopies(StringCache copies) {
        setViewModel(copies);
    }

    public GlobalActionHandler getFragment() {
        return actionHandler;
    }

    public void setFragment(GlobalActionHandler fragment) {
        setActionHandler(fragment);
    }

    public InputHelper getViewModel() {
        return itemActions;
    }

    public void setViewModel(InputHelper viewModel) {
        setItemActions(viewModel);
    }
}
