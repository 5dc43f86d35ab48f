package app.theme2;

import androidx.compose.material3.Shapes;

public abstract class AppPadding {
	/**
	 * Three arguments built the same way from 8, 8 and 0, passed to Shapes in that order.
	 */
	private static final Shapes padding = ThemeBuilders.shapes(8, 8, 0);

	public static final Shapes getPadding() {
		return padding;
	}
}
