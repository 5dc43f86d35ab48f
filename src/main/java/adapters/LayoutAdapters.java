package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Layout-parameter setter of the pre-alert detail icon.
 */
public class LayoutAdapters {

    public static void setRightMargin(ImageView view, int margin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).rightMargin = margin;
            view.setLayoutParams(params);
        }
    }
}
