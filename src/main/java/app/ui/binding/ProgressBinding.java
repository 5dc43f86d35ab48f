/*
 * Declares a binding with a progress bar, a label and a nested toolbar binding, and four
 * variables: an item listener, a view state, a string cache and a selected index. Only setters are
 * declared, all of them abstract, so subclasses decide how each value reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.state.SignalLevel;
import app.ui.state.ViewState;
import adapters.StringCache;

public abstract class ProgressBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected SignalLevel.ItemListener mItemListener;
    protected ViewState mViewState;
    protected StringCache mViewModel;
    protected Integer mSelectedIndex;

    // views
    public final ProgressBar progressBar;
    public final TextView label;
    /**
     * A binding for an included toolbar layout, not a plain view.
     */
    public final ToolbarBinding toolbar;

    protected ProgressBinding(Object component, View root, int variableCount
            , ProgressBar progressBar
            , TextView label
            , ToolbarBinding toolbar
            ) {
        super(component, root, variableCount);
        this.progressBar = progressBar;
        this.label = label;
        this.toolbar = toolbar;
    }
    public abstract void setViewState(ViewState ViewState);
    public abstract void setItemListener(SignalLevel.ItemListener ItemListener);
    public abstract void setViewModel(StringCache ViewModel);
    public abstract void setSelectedIndex(Integer Selected_Index);
}
