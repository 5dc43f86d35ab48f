package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Sets the image drawable of an ImageView from a binding.
 */
public class DrawableBinder {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public static void setDrawable(ImageView view, Drawable drawable) {
        setImageDrawable(view, drawable);
    }
}
