/*
 * Wraps a context in a material theme overlay read from a view's attributes or default style. It
 * then reapplies the view's own theme on top, so the view gets the overlay's styling while an
 * explicit theme still takes precedence. createThemedContext drives both private readers.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public abstract class ThemeOverlayUtils {
  private static final int[] themeAttrs =
      new int[] {
        android.R.attr.theme, R.attr.theme
      };
  private static final int[] overlayAttrs =
      new int[] {
        R.attr.materialThemeOverlay
      };

  /**
   * android:theme takes precedence over the app theme attribute; returns 0 when neither is set.
   */
  private static int readThemeOverlay(Context context, AttributeSet attrs) {
    int[] array = themeAttrs;
    TypedArray a = context.obtainStyledAttributes(attrs, array);
    int themeId = a.getResourceId(0, 0);
    int appTheme = a.getResourceId(1, 0);
    a.recycle();
    return themeId == 0 ? appTheme : themeId;
  }

  private static int readStyleResource(Context context, AttributeSet attrs, int attr, int defStyle) {
    TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, attr, defStyle);
    int styleResId = a.getResourceId(0, 0);
    a.recycle();
    return styleResId;
  }

  public static Context createThemedContext(
      Context baseContext, AttributeSet attrs, int attrDefault, int attrDefaultResource) {
    int styleResId = readStyleResource(baseContext, attrs, attrDefault, attrDefaultResource);
    // Skips re-wrapping when the base is already an appcompat wrapper on this style, so identical
    // themes don't nest.
    boolean alreadyThemed =
        baseContext instanceof ContextThemeWrapper
            && (((ContextThemeWrapper) baseContext).getThemeResId() == styleResId);
    boolean isCompatible = alreadyThemed;
    // A zero styleResId means no overlay was resolved, so the base context is returned unchanged.
    if (styleResId != 0 && !isCompatible) {
      Context contextThemeWrapper = new ContextThemeWrapper(baseContext, styleResId);
      int themeOverlayId = readThemeOverlay(baseContext, attrs);
      if (themeOverlayId != 0) {
        // Passing force true lets the view's theme override values the overlay set.
        contextThemeWrapper.getTheme().applyStyle(themeOverlayId, true);
      }
      return contextThemeWrapper;
    }
    return baseContext;
  }
}
