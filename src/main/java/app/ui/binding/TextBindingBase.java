/*
 * Abstract view binding for a single value text, holding a StringCache, a GlobalActionHandler
 * presenter and a Boolean enabled flag as protected values. Each value has an abstract setter for
 * subclasses and a plain getter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.StringCache;
import app.ui.GlobalActionHandler;

public abstract class TextBindingBase extends ViewDataBinding {

// values
    protected StringCache stringsModel;
    protected GlobalActionHandler presenter;
    /**
     * Boxed Boolean, so it may be null as well as true or false; a subclass must handle null
     * before unboxing.
     */
    protected Boolean enabledFlag;
// views
    public final TextView valueText;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
    }

    public abstract void setPresenter(GlobalActionHandler presenter);
    public GlobalActionHandler getPresenter() {
        return presenter;
    }

    public abstract void setStringsModel(StringCache stringsModel);
    public StringCache getStringsModel() {
        return stringsModel;
    }

    public abstract void setEnabledFlag(Boolean enabledFlag);
    public Boolean getEnabledFlag() {
        return enabledFlag;
    }
}
