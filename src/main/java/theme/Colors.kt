package theme

import androidx.compose.ui.graphics.Color
import app.theme2.BrandColors
import app.theme2.ThemeColors

/*
 * The theme colours (app.theme2.ThemeColors, BrandColors) as Compose Colors for Kotlin code, and
 * the role names the screens use for them.
 */

private fun color(value: Long): Color = Color(value.toULong())

val darkPrimary: Color = color(ThemeColors.getDarkPrimary())
val darkSecondary: Color = color(ThemeColors.getDarkSecondary())
val darkTertiary: Color = color(ThemeColors.getDarkTertiary())
val darkBackground: Color = color(ThemeColors.getDarkBackground())
val darkSurfaceVariant: Color = color(ThemeColors.getDarkSurfaceVariant())
val darkOnPrimary: Color = color(ThemeColors.getDarkOnPrimary())
val lightPrimary: Color = color(ThemeColors.getLightPrimary())
val lightPrimaryContainer: Color = color(ThemeColors.getLightPrimaryContainer())
val lightOnSurface: Color = color(ThemeColors.getLightOnSurface())
val lightSurfaceVariant: Color = color(ThemeColors.getLightSurfaceVariant())
val lightOutline: Color = color(ThemeColors.getLightOutline())

/** The brand colour. */
val PrimaryColor: Color = color(BrandColors.getPrimary())

/** Same colour as darkPrimary (own JVM getter name: darkPrimary already has getDarkPrimary). */
@get:JvmName("getDarkPrimaryColor")
val DarkPrimary: Color = darkPrimary

/** Titles and main texts: lightPrimary. */
val TitleColor: Color = lightPrimary
val TextPrimary: Color = lightPrimary

/** Labels: lightOnSurface. */
val LabelColor: Color = lightOnSurface

/** Accents (switch tracks): darkOnPrimary. */
val AccentColor: Color = darkOnPrimary

/** Background of the time rows: lightPrimaryContainer. */
val timeRowBackground: Color = lightPrimaryContainer
