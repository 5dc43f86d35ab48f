/*
 * Abstract binding for a layout with a guideline, an icon and a text view, plus the variables
 * text, visible and listener. The setters are abstract while the getters read the protected
 * fields, so a subclass setter must write the matching field for its getter to return the new
 * value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.GlobalActionHandler;

public abstract class GuidelineBaseBinding extends ViewDataBinding {

    protected String text;
    /**
     * The Boolean is boxed so that the variable can be left unset as null.
     */
    protected Boolean visible;
    protected GlobalActionHandler listener;
    public final Guideline guideline;
    public final ImageView iconView;
    public final TextView textView;

    protected GuidelineBaseBinding(Object localbinding, View root, int localFieldCount
            , Guideline guideline
            , ImageView iconView
            , TextView textView
    ) {
        super(localbinding, root, localFieldCount);
        this.guideline = guideline;
        this.iconView = iconView;
        this.textView = textView;
    }

    public abstract void setListener(GlobalActionHandler Listener);
    public GlobalActionHandler getListener() {
        return listener;
    }

    public abstract void setVisible(Boolean Visible);
    public Boolean getVisible() {
        return visible;
    }

    public abstract void setText(String Text);
    public String getText() {
        return text;
    }
}
