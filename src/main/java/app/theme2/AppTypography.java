package app.theme2;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * All styles are built once when the class loads. From labelLarge on, they call AppButtonStyles
 * during that initialization, so AppButtonStyles must never read fields of this class, or it would
 * see them still null.
 */
public abstract class AppTypography {
	// Built from two bundled font resources: the default one and a second one for the Black weight.
	private static final FontFamily fontFamily = FontFamilyKt.FontFamily(ThemeBuilders.font(2131296257, null), ThemeBuilders.font(2131296256, FontWeight.Companion.getBlack()));

	/**
	 * The body and subtitle styles pass Color.Black first and use fontFamily. They give the line
	 * height as a fractional em factor where later styles give it in sp.
	 */
	private static final TextStyle bodyLarge = ThemeBuilders.textStyleEm(ThemeBuilders.black(), 15, FontWeight.Companion.getExtraLight(), fontFamily, 1.5);

	private static final TextStyle bodyMedium = ThemeBuilders.textStyleEm(ThemeBuilders.black(), 13, FontWeight.Companion.getExtraLight(), fontFamily, 1.6);

	/**
	 * bodySmall has the same size, 15, as bodyLarge. Only the em factor differs: 1.7 against
	 * 1.5.
	 */
	private static final TextStyle bodySmall = ThemeBuilders.textStyleEm(ThemeBuilders.black(), 15, FontWeight.Companion.getExtraLight(), fontFamily, 1.7);

	private static final TextStyle subtitleLarge = ThemeBuilders.textStyleEm(ThemeBuilders.black(), 20, FontWeight.Companion.getLight(), fontFamily, 1.5);

	private static final TextStyle subtitleMedium = ThemeBuilders.textStyleEm(ThemeBuilders.black(), 22, FontWeight.Companion.getLight(), fontFamily, 1.4);

	/**
	 * From here on every style passes no colour (null, Color.Unspecified) where the earlier ones
	 * pass Color.Black.
	 */
	private static final TextStyle labelLarge = ThemeBuilders.textStyleSp(null, 14, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 20);

	private static final TextStyle labelMedium = ThemeBuilders.textStyleSp(null, 12, FontWeight.Companion.getExtraLight(), AppButtonStyles.getPrimaryButtonStyle(), 16);

	private static final TextStyle labelSmall = ThemeBuilders.textStyleSp(null, 14, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 20);

	private static final TextStyle headlineLarge = ThemeBuilders.textStyleSp(null, 24, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 32);

	/**
	 * headlineMedium (size 22) shares the 32 sp line height with headlineLarge (size 24).
	 */
	private static final TextStyle headlineMedium = ThemeBuilders.textStyleSp(null, 22, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 32);

	private static final TextStyle headlineSmall = ThemeBuilders.textStyleSp(null, 18, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 24);

	private static final TextStyle titleLarge = ThemeBuilders.textStyleSp(null, 16, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 24);

	private static final TextStyle titleMedium = ThemeBuilders.textStyleSp(null, 18, FontWeight.Companion.getExtraLight(), AppButtonStyles.getPrimaryButtonStyle(), 24);

	private static final TextStyle titleSmall = ThemeBuilders.textStyleSp(null, 18, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 24);

	private static final TextStyle displayLarge = ThemeBuilders.textStyleSp(null, 36, FontWeight.Companion.getExtraBold(), AppButtonStyles.getPrimaryButtonStyle(), 36);

	private static final TextStyle textLarge = ThemeBuilders.textStyleSp(null, 16, FontWeight.Companion.getExtraLight(), AppButtonStyles.getPrimaryButtonStyle(), 24);

	private static final TextStyle textLargeEmphasis = ThemeBuilders.textStyleSp(null, 16, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 24);

	private static final TextStyle textMedium = ThemeBuilders.textStyleSp(null, 14, FontWeight.Companion.getExtraLight(), AppButtonStyles.getPrimaryButtonStyle(), 20);

	/**
	 * textLargeAlt has the same arguments as textLarge, but it is a separate instance, so editing
	 * one does not change the other. The same holds for the two emphasis pairs.
	 */
	private static final TextStyle textLargeAlt = ThemeBuilders.textStyleSp(null, 16, FontWeight.Companion.getExtraLight(), AppButtonStyles.getPrimaryButtonStyle(), 24);

	private static final TextStyle textLargeEmphasisAlt = ThemeBuilders.textStyleSp(null, 16, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 24);

	private static final TextStyle textSmallEmphasis = ThemeBuilders.textStyleSp(null, 12, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 16);

	private static final TextStyle textSmallEmphasisAlt = ThemeBuilders.textStyleSp(null, 12, FontWeight.Companion.getLight(), AppButtonStyles.getSecondaryButtonStyle(), 16);

	/**
	 * Only the two subtitle styles and the three body styles go into typography, which AppTheme
	 * hands to MaterialTheme. The other styles reach callers only through the getters below.
	 */
	private static final Typography typography = ThemeBuilders.typography(subtitleLarge, subtitleMedium, bodyLarge, bodyMedium, bodySmall);

	public static final FontFamily getFontFamily() {
		return fontFamily;
	}

	public static final TextStyle getTextLarge() {
		return textLarge;
	}

	public static final TextStyle getTextLargeEmphasis() {
		return textLargeEmphasis;
	}

	public static final TextStyle getTextMedium() {
		return textMedium;
	}

	public static final TextStyle getTextLargeAlt() {
		return textLargeAlt;
	}

	public static final TextStyle getTextLargeEmphasisAlt() {
		return textLargeEmphasisAlt;
	}

	public static final TextStyle getTextSmallEmphasis() {
		return textSmallEmphasis;
	}

	public static final TextStyle getBodyLarge() {
		return bodyLarge;
	}

	public static final TextStyle getLabelLarge() {
		return labelLarge;
	}

	public static final TextStyle getHeadlineLarge() {
		return headlineLarge;
	}

	public static final TextStyle getLabelMedium() {
		return labelMedium;
	}

	public static final TextStyle getHeadlineMedium() {
		return headlineMedium;
	}

	public static final TextStyle getHeadlineSmall() {
		return headlineSmall;
	}

	public static final Typography getTypography() {
		return typography;
	}
}
