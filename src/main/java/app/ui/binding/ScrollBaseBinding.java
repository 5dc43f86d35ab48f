package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import radio.RadioPresenter;
import radio.ScrollFeature;

/**
 * Holds the title view and the included toolbar binding. Subclasses must implement all four
 * setters and decide which of them schedule a rebind.
 */
public abstract class ScrollBaseBinding extends ViewDataBinding {

    public final TextView scrollTitle;
    public final ToolbarBinding includedContent;

    protected StringCache stringResolver;
    protected RadioPresenter viewModel;
    protected Integer count;
    protected ScrollFeature.RadioOption listener;

    protected ScrollBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView scrollTitle, ToolbarBinding includedContent) {

        super(bindingComponent, view, localFieldCount);
        this.scrollTitle = scrollTitle;
        this.includedContent = includedContent;
    }

    public abstract void setViewModel(RadioPresenter radioPresenter);

    public abstract void setCount(Integer integer);

    public abstract void setListener(ScrollFeature.RadioOption listener);

    public abstract void setStringResolver(StringCache stringResolver);
}
