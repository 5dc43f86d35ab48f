package app.theme2;

import K.x_2;

import K0.I_2;

import O0.A_2;
import O0.k_2;
import O0.l_2;
import O0.p_2;

import V0.w_2;

import l0.r0_2;

/**
 * All styles are built once when the class loads. From labelLarge on, they call AppButtonStyles
 * during that initialization, so AppButtonStyles must never read fields of this class, or it would
 * see them still null.
 */
public abstract class AppTypography {
	// Built from two bundled font resources: the default one and a second one for the A_2.B.a() weight.
	private static final k_2 fontFamily = l_2.a(p_2.b(2131296257, null, 0, 0, 14, null), p_2.b(2131296256, A_2.B.a(), 0, 0, 12, null));

	/**
	 * The body and subtitle styles pass r0_2.b.a() first and use fontFamily. They give w_2.c a
	 * fractional factor where later styles call w_2.f, and their trailing int is 16646104.
	 */
	private static final I_2 bodyLarge = new I_2(r0_2.b.a(), w_2.f(15), A_2.B.d(), null, null, fontFamily, null, 0, null, null, null, 0, null,  null, null, 0, 0, w_2.c(1.5), null, null, null, 0, 0, null, 16646104, null);

	private static final I_2 bodyMedium = new I_2(r0_2.b.a(), w_2.f(13), A_2.B.d(), null, null, fontFamily, null, 0, null, null, null, 0, null,  null, null, 0, 0, w_2.c(1.6), null, null, null, 0, 0, null, 16646104, null);

	/**
	 * bodySmall has the same size, 15, as bodyLarge. Only the w_2.c factor differs: 1.7 against
	 * 1.5.
	 */
	private static final I_2 bodySmall = new I_2(r0_2.b.a(), w_2.f(15), A_2.B.d(), null, null, fontFamily, null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.c(1.7), null, null, null, 0, 0, null, 16646104, null);

	private static final I_2 subtitleLarge = new I_2(r0_2.b.a(), w_2.f(20), A_2.B.e(), null, null, fontFamily, null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.c(1.5), null, null, null, 0, 0, null, 16646104, null);

	private static final I_2 subtitleMedium = new I_2(r0_2.b.a(), w_2.f(22), A_2.B.e(), null, null, fontFamily, null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.c(1.4), null, null, null, 0, 0, null, 16646104, null);

	/**
	 * From here on every style passes 0 where the earlier ones pass r0_2.b.a(), and its trailing
	 * int is 16646105. In this file the low bit of that int is set exactly when the first argument
	 * is 0, so change the two together.
	 */
	private static final I_2 labelLarge = new I_2(0, w_2.f(14), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 labelMedium = new I_2(0, w_2.f(12), A_2.B.d(), null, null, AppButtonStyles.getPrimaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 labelSmall = new I_2(0, w_2.f(14), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 headlineLarge = new I_2(0, w_2.f(24), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);

	/**
	 * headlineMedium (size 22) shares w_2.f(32) with headlineLarge (size 24).
	 */
	private static final I_2 headlineMedium = new I_2(0, w_2.f(22), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 headlineSmall = new I_2(0, w_2.f(18), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 titleLarge = new I_2(0, w_2.f(16), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 titleMedium = new I_2(0, w_2.f(18), A_2.B.d(), null, null, AppButtonStyles.getPrimaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 titleSmall = new I_2(0, w_2.f(18), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 displayLarge = new I_2(0, w_2.f(36), A_2.B.c(), null, null, AppButtonStyles.getPrimaryButtonStyle(), null, 0, null, null, null, 0, null,  null, null, 0, 0, w_2.f(36), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 textLarge = new I_2(0, w_2.f(16), A_2.B.d(), null, null, AppButtonStyles.getPrimaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 textLargeEmphasis = new I_2(0, w_2.f(16), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 textMedium = new I_2(0, w_2.f(14), A_2.B.d(), null, null, AppButtonStyles.getPrimaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);

	/**
	 * textLargeAlt has the same arguments as textLarge, but it is a separate instance, so editing
	 * one does not change the other. The same holds for the two emphasis pairs.
	 */
	private static final I_2 textLargeAlt = new I_2(0, w_2.f(16), A_2.B.d(), null, null, AppButtonStyles.getPrimaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 textLargeEmphasisAlt = new I_2(0, w_2.f(16), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 textSmallEmphasis = new I_2(0, w_2.f(12), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16646105, null);

	private static final I_2 textSmallEmphasisAlt = new I_2(0, w_2.f(12), A_2.B.e(), null, null, AppButtonStyles.getSecondaryButtonStyle(), null, 0, null, null, null, 0, null, null, null, 0, 0, w_2.f(16), null, null, null, 0, 0, null, 16646105, null);

	/**
	 * Only fontFamily, the two subtitle styles and the three body styles go into typography, which
	 * AppTheme hands to n_2.a. The other styles reach callers only through the getters below.
	 */
	private static final x_2 typography = new x_2(fontFamily, subtitleLarge, subtitleMedium, null, null, null, null, null, null, bodyLarge, bodyMedium, bodySmall, null, null, 12792, null);

	public static final k_2 getFontFamily() {
		return fontFamily;
	}

	public static final I_2 getTextLarge() {
		return textLarge;
	}

	public static final I_2 getTextLargeEmphasis() {
		return textLargeEmphasis;
	}

	public static final I_2 getTextMedium() {
		return textMedium;
	}

	public static final I_2 getTextLargeAlt() {
		return textLargeAlt;
	}

	public static final I_2 getTextLargeEmphasisAlt() {
		return textLargeEmphasisAlt;
	}

	public static final I_2 getTextSmallEmphasis() {
		return textSmallEmphasis;
	}

	public static final I_2 getLabelMedium() {
		return labelMedium;
	}

	public static final I_2 getHeadlineMedium() {
		return headlineMedium;
	}

	public static final I_2 getHeadlineSmall() {
		return headlineSmall;
	}

	public static final x_2 getTypography() {
		return typography;
	}
}
