package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Spacing setter of the alert detail icon.
 */
public class ViewAdapters {

    /**
     * Sets the space after the icon (its end margin).
     */
    public static void setSpacing(ImageView view, int spacing) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginEnd(spacing);
            view.setLayoutParams(params);
        }
    }
}
