package adapters;

import android.content.res.ColorStateList;

import androidx.databinding.adapters.Converters;

/**
 * Turns a colour int into the ColorStateList a tint setter needs.
 */
public class ColorStateUtils {

    public static ColorStateList toColorStateList(int color) {
        return Converters.convertColorToColorStateList(color);
    }

    public static ColorStateList getColorStateList(int color) {
        return toColorStateList(color);
    }
}
