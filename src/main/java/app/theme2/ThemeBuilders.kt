@file:JvmName("ThemeBuilders")

package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/*
 * Java-callable forms of the Compose builders the theme classes (AppTheme, AppTypography,
 * AppPadding, AppButtonStyles) use but cannot name from Java: their JVM names are mangled (Color,
 * Dp, TextUnit and FontStyle parameters). Colours are the packed Long value of Color (what
 * ThemeColors holds); a null colour is Color.Unspecified.
 */

/** The colour scheme from the Material colour roles AppTheme sets; the other roles keep the defaults. */
fun colorScheme(dark: Boolean, primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long, background: Long, surface: Long): ColorScheme =
    if (dark) {
        darkColorScheme(primary = color(primary), primaryContainer = color(primaryVariant), secondary = color(secondary),
            secondaryContainer = color(secondaryVariant), background = color(background), surface = color(surface))
    } else {
        lightColorScheme(primary = color(primary), primaryContainer = color(primaryVariant), secondary = color(secondary),
            secondaryContainer = color(secondaryVariant), background = color(background), surface = color(surface))
    }

/** A text style with its size in sp and its line height in em. */
fun textStyleEm(color: Long?, fontSizeSp: Int, fontWeight: FontWeight, fontFamily: FontFamily, lineHeightEm: Double): TextStyle =
    TextStyle(color = color?.let { color(it) } ?: Color.Unspecified, fontSize = fontSizeSp.sp, fontWeight = fontWeight,
        fontFamily = fontFamily, lineHeight = lineHeightEm.em)

/** A text style with its size and its line height in sp. */
fun textStyleSp(color: Long?, fontSizeSp: Int, fontWeight: FontWeight, fontFamily: FontFamily, lineHeightSp: Int): TextStyle =
    TextStyle(color = color?.let { color(it) } ?: Color.Unspecified, fontSize = fontSizeSp.sp, fontWeight = fontWeight,
        fontFamily = fontFamily, lineHeight = lineHeightSp.sp)

/** A bundled font resource with its weight (normal when null). */
fun font(resId: Int, weight: FontWeight?): Font = Font(resId, weight ?: FontWeight.Normal)

/** Rounded shapes (corner radius in dp) for the small, medium and large components. */
fun shapes(small: Float, medium: Float, large: Float): Shapes =
    Shapes(small = RoundedCornerShape(small.dp), medium = RoundedCornerShape(medium.dp), large = RoundedCornerShape(large.dp))

/** The typography with the styles AppTypography sets; the other styles keep the defaults. */
fun typography(titleLarge: TextStyle, titleMedium: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle, bodySmall: TextStyle): Typography =
    Typography(titleLarge = titleLarge, titleMedium = titleMedium, bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall)

private fun color(value: Long): Color = Color(value.toULong())

/** Color.Black as its packed Long value. */
fun black(): Long = Color.Black.value.toLong()

/** Color.LightGray as its packed Long value. */
fun lightGray(): Long = Color.LightGray.value.toLong()
