/*
 * Holds the views of a two-button bar with an icon, a title and a message, along with a string
 * cache and an InputHelper as variables, and stores the views its subclass passes in. No setters
 * are declared, so the variables are reached only through the protected fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.alarm.InputHelper;
import adapters.StringCache;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {

    // variables
    protected StringCache mViewModel;
    protected InputHelper mHelper;

    // views
    public final Button buttonFirst;
    public final Button buttonSecond;
    public final ImageView icon;
    public final TextView title;
    public final TextView message;

    protected ButtonBarBinding(Object component, View root, int variableCount
            , Button buttonFirst
            , Button buttonSecond
            , ImageView icon
            , TextView title
            , TextView message
            ) {
        super(component, root, variableCount);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.icon = icon;
        this.title = title;
        this.message = message;
    }
}
