package adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads a drawable resource for a binding, vector drawables included.
 */
public class DrawableLoader {

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static Drawable load(Context context, int resId) {
        return getDrawable(context, resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
