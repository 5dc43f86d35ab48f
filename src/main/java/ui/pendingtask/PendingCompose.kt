@file:JvmName("PendingCompose")

package ui.pendingtask

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Java-callable forms of the Compose calls of the pending-tasks dialog (PendingTasksDialogKt)
 * that app.compose.JavaCompose and ui.alerttestdialog.DialogCompose do not hold: their JVM names
 * are mangled (Dp, Color, TextUnit, TextAlign parameters). Dp and sp values are passed as Float,
 * colours as the packed Long value of Color.
 */

fun black(): Long = Color.Black.value.toLong()

/** The colour of a 0xAARRGGBB value. */
fun argb(argb: Long): Long = Color(argb).value.toLong()

/** A font family of one font resource. */
fun fontFamily(resId: Int): FontFamily = FontFamily(Font(resId))

/** The style with another colour. */
fun copyStyle(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

/** The style with another colour and weight. */
fun copyStyle(style: TextStyle, color: Long, fontWeight: FontWeight?): TextStyle =
    style.copy(color = Color(color.toULong()), fontWeight = fontWeight)

@Composable
fun cardElevation(defaultElevation: Float): CardElevation =
    CardDefaults.cardElevation(defaultElevation = defaultElevation.dp)

@Composable
fun buttonColors(containerColor: Long, contentColor: Long): ButtonColors =
    ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()), contentColor = Color(contentColor.toULong()))

/** Centred material3 Text with a size in sp, a font family and a style. */
@Composable
fun centeredText(text: String, fontSizeSp: Float, fontFamily: FontFamily?, style: TextStyle) {
    Text(text = text, fontSize = fontSizeSp.sp, fontFamily = fontFamily, textAlign = TextAlign.Center, style = style)
}

/** material3 Text with a size in sp and a font family. */
@Composable
fun text(text: String, fontSizeSp: Float, fontFamily: FontFamily?) {
    Text(text = text, fontSize = fontSizeSp.sp, fontFamily = fontFamily)
}
