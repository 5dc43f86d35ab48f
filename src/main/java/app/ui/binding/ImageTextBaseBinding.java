/*
 * Abstract base exposing one ImageView and holding a drawable and a text value whose setters are
 * left to subclasses.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public final ImageView imageView;

    protected Drawable drawable;
    protected String text;

    protected ImageTextBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                   ImageView imageView) {

        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setDrawable(Drawable drawable);
    /**
     * Getters return the protected fields, so they reflect a value only if a subclass's setter
     * stores it there.
     */
    public Drawable getDrawable() {
        return drawable;
    }

    public abstract void setText(String text);
    public String getText() {
        return text;
    }
}
