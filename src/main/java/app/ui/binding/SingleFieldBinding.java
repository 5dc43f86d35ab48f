/*
 * Exposes a single EditText and two string variables, label and hintText. Their setters are
 * abstract, so a concrete subclass decides how each value reaches the field. The static inflate
 * overloads inflate the layout resource and cast the created binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SingleFieldBinding extends ViewDataBinding {
    public final EditText inputField;
    protected String label;
    // The name the concrete binding (HintEditTextBinding) gives the same variable: the field's hint.
    protected String hintText;

    public abstract void setLabel(String str);
    public String getLabel() {
        return label;
    }

    public abstract void setHintText(String hintText);
    public String getHintText() {
        return hintText;
    }

    protected SingleFieldBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField2;
    }

    /**
     * Forwards to the four-argument overload with a null binding component.
     */
    public static SingleFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SingleFieldBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout's binding is of another type.
        return (SingleFieldBinding) ViewDataBinding.inflateInternal(inflater, 2131558510, root, attachToRoot, component);
    }
}
