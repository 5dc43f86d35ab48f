package app.theme2;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Each color is computed once by ColorKt.Color when the class initializes. Only primary is readable from
 * outside, and AppTheme's own static fields read it while they are built.
 */
public abstract class BrandColors {
    private static final long primary = ColorKt.Color(0xFFFFB701L);
    private static final long secondary = ColorKt.Color(0xFF94A3B8L);
    private static final long tertiary = ColorKt.Color(0xFFDFE5ECL);
    private static final long background = ColorKt.Color(0xFF64748BL);
    private static final long surface = ColorKt.Color(0xFF1C1C20L);
    private static final long error = ColorKt.Color(0xFFF5F5F5L);
    private static final long onPrimary = ColorKt.Color(0xFFD2E2F1L);
    private static final long onSecondary = ColorKt.Color(0xFF000000L);
    private static final long onBackground = ColorKt.Color(0xFF000000L);
    private static final long onSurface = ColorKt.Color(0xFF005572L);
    private static final long outline = ColorKt.Color(0xFF000000L);
    private static final long surfaceVariant = ColorKt.Color(0xFFF8FAFCL);

    public static final long getPrimary() {
        return primary;
    }
}
