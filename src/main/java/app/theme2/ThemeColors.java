package app.theme2;

import l0.t0_2;

/**
 * Every color is fixed at class initialization, one t0_2.d call per constant. The light and dark
 * prefixes are only names: nothing ties a field to a mode, and AppTheme passes getLightSurface
 * into both of its schemes.
 */
public abstract class ThemeColors {

	private static final long lightOnSurface = t0_2.d(0xFF1C1E20L);
	private static final long lightError = t0_2.d(0xFF64748BL);
	private static final long lightOnError = t0_2.d(0xFF787878L);
	private static final long lightSurfaceVariant = t0_2.d(0xFFFFFFFFL);
	private static final long lightOnBackground = t0_2.d(0xFF197B6FL);

	/**
	 * Several literals repeat across groups: darkBackground equals lightBackground, and
	 * darkPrimary equals lightOnPrimary and lightOutline. No field refers to another, so editing
	 * one leaves the others unchanged.
	 */
	private static final long darkPrimary = t0_2.d(0xFFB42318L);
	private static final long darkSecondary = t0_2.d(0xFFFFFFFFL);
	private static final long darkTertiary = t0_2.d(0xFFF7F9F9L);
	private static final long darkBackground = t0_2.d(0xFFAFBDCEL);
	private static final long darkError = t0_2.d(0xFF1C1C20L);
	private static final long darkOnPrimary = t0_2.d(0xFF26BCAAL);
	private static final long darkOnBackground = t0_2.d(0xFFC6F4EEL);
	private static final long darkOnSurface = t0_2.d(0xFF3D55ABL);
	private static final long darkSurfaceVariant = t0_2.d(0xFFFECDC9L);
	private static final long darkOutline = t0_2.d(0xFFDC524FL);

	private static final long lightPrimary = t0_2.d(0xFF1C1C20L);
	private static final long lightPrimaryContainer = t0_2.d(0xFFDFE4ECL);
	private static final long lightOnPrimary = t0_2.d(0xFFB42318L);
	private static final long lightSecondary = t0_2.d(0xFF197B6FL);
	private static final long lightBackground = t0_2.d(0xFFAFBDCEL);
	private static final long lightSurface = t0_2.d(0xFFDFE4ECL);
	private static final long lightOutline = t0_2.d(0xFFB42318L);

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

	public static final long getDarkError() {
		return darkError;
	}
}
