/*
 * Keeps a set of opaque colors as Compose packed color longs, each built from an ARGB literal
 * whose FF top byte means full alpha, and returns most of them through one static getter per
 * field. Several fields repeat another field's literal, so editing one leaves its twins unchanged.
 */
package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Every color is fixed at class initialization, one ColorKt.Color call per constant. The light and dark
 * prefixes are only names: nothing ties a field to a mode, and AppTheme passes getLightSurface
 * into both of its schemes.
 */
public abstract class ThemeColors {

	private static final long lightOnSurface = ColorKt.Color(0xFF1C1E20L);
	private static final long lightError = ColorKt.Color(0xFF64748BL);
	private static final long lightOnError = ColorKt.Color(0xFF787878L);
	private static final long lightSurfaceVariant = ColorKt.Color(0xFFFFFFFFL);
	private static final long lightOnBackground = ColorKt.Color(0xFF197B6FL);

	/**
	 * darkPrimary holds the same literal as lightOnPrimary and lightOutline below; the three are
	 * separate fields, so each must be edited on its own.
	 */
	private static final long darkPrimary = ColorKt.Color(0xFFB42318L);
	private static final long darkSecondary = ColorKt.Color(0xFFFFFFFFL);
	private static final long darkTertiary = ColorKt.Color(0xFFF7F9F9L);
	private static final long darkBackground = ColorKt.Color(0xFFAFBDCEL);
	private static final long darkError = ColorKt.Color(0xFF1C1C20L);
	private static final long darkOnPrimary = ColorKt.Color(0xFF26BCAAL);
	private static final long darkOnBackground = ColorKt.Color(0xFFC6F4EEL);
	private static final long darkOnSurface = ColorKt.Color(0xFF3D55ABL);
	private static final long darkSurfaceVariant = ColorKt.Color(0xFFFECDC9L);
	private static final long darkOutline = ColorKt.Color(0xFFDC524FL);

	private static final long lightPrimary = ColorKt.Color(0xFF1C1C20L);
	private static final long lightPrimaryContainer = ColorKt.Color(0xFFDFE4ECL);
	private static final long lightOnPrimary = ColorKt.Color(0xFFB42318L);
	private static final long lightSecondary = ColorKt.Color(0xFF197B6FL);
	/**
	 * lightBackground repeats darkBackground's literal, and lightSecondary above repeats
	 * lightOnBackground's.
	 */
	private static final long lightBackground = ColorKt.Color(0xFFAFBDCEL);
	/**
	 * lightSurface repeats lightPrimaryContainer's literal, so getLightSurface and
	 * getLightPrimaryContainer return equal colors; recolouring the schemes' surface means editing
	 * this field only.
	 */
	private static final long lightSurface = ColorKt.Color(0xFFDFE4ECL);
	private static final long lightOutline = ColorKt.Color(0xFFB42318L);

	/**
	 * Each getter only returns its field, so no color is computed at call time.
	 */
	public static final long getDarkOnBackground() {
		return darkOnBackground;
	}

	public static final long getLightSurface() {
		return lightSurface;
	}

	public static final long getLightPrimary() {
		return lightPrimary;
	}

	public static final long getLightPrimaryContainer() {
		return lightPrimaryContainer;
	}

	public static final long getLightOnSurface() {
		return lightOnSurface;
	}

	public static final long getLightError() {
		return lightError;
	}

	public static final long getLightOnError() {
		return lightOnError;
	}

	public static final long getDarkPrimary() {
		return darkPrimary;
	}

	/**
	 * getLightSurfaceVariant and getDarkSecondary return equal colors, since both fields are built
	 * from the same literal.
	 */
	public static final long getLightSurfaceVariant() {
		return lightSurfaceVariant;
	}

	public static final long getDarkSecondary() {
		return darkSecondary;
	}

	public static final long getDarkTertiary() {
		return darkTertiary;
	}

	public static final long getDarkBackground() {
		return darkBackground;
	}

	public static final long getDarkSurfaceVariant() {
		return darkSurfaceVariant;
	}

	public static final long getDarkOnPrimary() {
		return darkOnPrimary;
	}

	public static final long getDarkOnSurface() {
		return darkOnSurface;
	}

	public static final long getLightOutline() {
		return lightOutline;
	}

	/**
	 * getDarkError returns the same color as getLightPrimary, because both fields are built from
	 * one literal.
	 */
	public static final long getDarkError() {
		return darkError;
	}
}
