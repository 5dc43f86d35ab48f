package app.theme2;

import O0.A_2;
import O0.k_2;
import O0.l_2;
import O0.p_2;

/**
 * AppTypography's static initializers call these getters, so this class must not read
 * AppTypography. primaryButtonStyle and tertiaryButtonStyle use the same resource ids as
 * AppTypography.fontFamily, but changing them here does not change fontFamily.
 */
public abstract class AppButtonStyles {
	// Each family wraps a single bundled font resource with its weight.
	private static final k_2 primaryButtonStyle = l_2.a(p_2.b(2131296257, A_2.B.d(), 0, 0, 12, null));
	private static final k_2 secondaryButtonStyle = l_2.a(p_2.b(2131296258, A_2.B.e(), 0, 0, 12, null));
	private static final k_2 tertiaryButtonStyle = l_2.a(p_2.b(2131296256, A_2.B.a(), 0, 0, 12, null));

	public static final k_2 getTertiaryButtonStyle() {
		return tertiaryButtonStyle;
	}

	public static final k_2 getPrimaryButtonStyle() {
		return primaryButtonStyle;
	}

	public static final k_2 getSecondaryButtonStyle() {
		return secondaryButtonStyle;
	}
}
