/*
 * Abstract base for a scrollable radio-options layout that exposes a title TextView and an
 * included toolbar binding. It declares setters for a string resolver, a RadioPresenter, a count
 * and a RadioOption listener. Each variable has two storage fields. The resolver and the count
 * also have two abstract setters each, leaving subclasses to decide which fields every setter
 * fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import radio.RadioPresenter;
import radio.ScrollFeature;

public abstract class ScrollBaseBinding extends ViewDataBinding {

    public final TextView scrollTitle;
    /**
     * Binding of the included toolbar layout, handed in by the subclass constructor.
     */
    public final ToolbarBinding includedContent;

    protected StringCache stringResolver;
    protected RadioPresenter viewModel;
    protected Integer count;
    protected ScrollFeature.RadioOption listener;
    // The names the fragment_settings_clicks binding (RadioFormBindingImpl) stores the same four
    // variables under; its setters keep both names in step.
    protected StringCache mViewModel2;
    protected RadioPresenter mViewModel;
    protected Integer m_Count;
    protected ScrollFeature.RadioOption mListener;

    protected ScrollBaseBinding(Object bindingComponent, View view, int localFieldCount, TextView scrollTitle, ToolbarBinding includedContent) {

        super(bindingComponent, view, localFieldCount);
        this.scrollTitle = scrollTitle;
        this.includedContent = includedContent;
    }

    public abstract void setViewModel(RadioPresenter radioPresenter);
    /**
     * Every getter here reads the m-prefixed field, so a value shows through a getter only once a
     * subclass setter writes that field.
     */
    public RadioPresenter getViewModel() {
        return mViewModel;
    }

    public abstract void setCount(Integer integer);
    public abstract void set_Count(Integer integer);
    public Integer get_Count() {
        return m_Count;
    }

    public abstract void setListener(ScrollFeature.RadioOption listener);
    public ScrollFeature.RadioOption getListener() {
        return mListener;
    }

    public abstract void setStringResolver(StringCache stringResolver);
    public abstract void setViewModel2(StringCache stringResolver);
    public StringCache getViewModel2() {
        return mViewModel2;
    }
}
