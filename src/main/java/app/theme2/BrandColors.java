package app.theme2;

import l0.t0_2;

/**
 * Each color is computed once by t0_2.d when the class initializes. Only primary is readable from
 * outside, and AppTheme's own static fields read it while they are built.
 */
public abstract class BrandColors {
    private static final long primary = t0_2.d(0xFFFFB701L);
    private static final long secondary = t0_2.d(0xFF94A3B8L);
    private static final long tertiary = t0_2.d(0xFFDFE5ECL);
    private static final long background = t0_2.d(0xFF64748BL);
    private static final long surface = t0_2.d(0xFF1C1C20L);
    private static final long error = t0_2.d(0xFFF5F5F5L);
    private static final long onPrimary = t0_2.d(0xFFD2E2F1L);
    private static final long onSecondary = t0_2.d(0xFF000000L);
    private static final long onBackground = t0_2.d(0xFF000000L);
    private static final long onSurface = t0_2.d(0xFF005572L);
    private static final long outline = t0_2.d(0xFF000000L);
    private static final long surfaceVariant = t0_2.d(0xFFF8FAFCL);

    public static final long getPrimary() {
        return primary;
    }
}
