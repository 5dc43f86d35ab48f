/*
 * Builds three font families once at class initialization, each from one ThemeBuilders.font call
 * with a fixed weight, and returns them from static getters. AppTypography builds every one of its
 * textStyleSp styles from either the primary or the secondary family.
 */
package app.theme2;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class AppButtonStyles {
	// Each family wraps a single bundled font resource with its weight.
	private static final FontFamily primaryButtonStyle = FontFamilyKt.FontFamily(ThemeBuilders.font(2131296257, FontWeight.Companion.getExtraLight()));
	private static final FontFamily secondaryButtonStyle = FontFamilyKt.FontFamily(ThemeBuilders.font(2131296258, FontWeight.Companion.getLight()));
	/**
	 * Uses the same resource and Black weight as the second entry of AppTypography's fontFamily.
	 */
	private static final FontFamily tertiaryButtonStyle = FontFamilyKt.FontFamily(ThemeBuilders.font(2131296256, FontWeight.Companion.getBlack()));

	public static final FontFamily getTertiaryButtonStyle() {
		return tertiaryButtonStyle;
	}

	public static final FontFamily getPrimaryButtonStyle() {
		return primaryButtonStyle;
	}

	public static final FontFamily getSecondaryButtonStyle() {
		return secondaryButtonStyle;
	}
}
