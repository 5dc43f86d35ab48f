package adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.adapters.ViewBindingAdapter;

/**
 * View setters of the bindings, handed to the data-binding library's own adapters.
 */
public class ViewBindingHelper {

    public static void setBackground(View view, Drawable drawable) {
        ViewBindingAdapter.setBackground(view, drawable);
    }

    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        ViewBindingAdapter.setOnClick(view, listener, clickable);
    }
}
