@file:JvmName("DialogCompose")

package ui.alerttestdialog

import androidx.compose.foundation.border
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Java-callable forms of the Compose calls of the test-alert dialog (StartAlertTestDialogKt,
 * CloseButtonLambda) that app.compose.JavaCompose does not hold: their JVM names are mangled
 * (Dp, Color, TextUnit, TextAlign parameters). Dp and sp values are passed as Float, colours as
 * the packed Long value of Color (what ThemeColors holds).
 */

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
    modifier.border(width.dp, Color(color.toULong()), shape)

fun white(): Long = Color.White.value.toLong()

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** material3 Icon of a painter, tinted. */
@Composable
fun icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
    Icon(painter = painter, contentDescription = contentDescription, modifier = modifier, tint = Color(tint.toULong()))
}

/** material3 Icon of a vector, in the content colour. */
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?) {
    Icon(imageVector = imageVector, contentDescription = contentDescription)
}

/** material3 Text with a colour, a size in sp and a style. */
@Composable
fun text(text: String, color: Long, fontSizeSp: Float, style: TextStyle) {
    Text(text = text, color = Color(color.toULong()), fontSize = fontSizeSp.sp, style = style)
}

/** Centred material3 Text with a modifier and a style. */
@Composable
fun centeredText(text: String, modifier: Modifier, style: TextStyle) {
    Text(text = text, modifier = modifier, textAlign = TextAlign.Center, style = style)
}

/** Centred material3 Text with a modifier, a font family and a style. */
@Composable
fun centeredText(text: String, modifier: Modifier, fontFamily: FontFamily?, style: TextStyle) {
    Text(text = text, modifier = modifier, fontFamily = fontFamily, textAlign = TextAlign.Center, style = style)
}

/** Centred material3 Text of styled text with a style. */
@Composable
fun centeredText(text: AnnotatedString, style: TextStyle) {
    Text(text = text, textAlign = TextAlign.Center, style = style)
}
