@file:JvmName("JavaCompose")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/*
 * Java-callable forms of the Compose calls that the Compose code written in Java makes but cannot
 * name: their JVM names are mangled (Dp, Color and other inline-class parameters) or they are the
 * synthetic $default bridges. Dp values are passed as their Float value, colours as the packed
 * Long value of Color (what ThemeColors holds).
 */

/** Updater.set: applies [block] to the node when [value] is new (or the node is being inserted). */
fun <T, V> setNode(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun background(modifier: Modifier, color: Long): Modifier = background(modifier, color, RectangleShape)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)

fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

fun roundedCornerShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

fun linkTo(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor) {
    from.linkTo(to)
}

fun linkTo(from: HorizontalAnchorable, to: ConstraintLayoutBaseScope.HorizontalAnchor) {
    from.linkTo(to)
}

/** material3 Text with a font family and a style. */
@Composable
fun text(text: String, fontFamily: FontFamily?, style: TextStyle) {
    Text(text = text, fontFamily = fontFamily, style = style)
}

/** material3 Text with a modifier, a colour and a style. */
@Composable
fun text(text: String, modifier: Modifier, color: Long, style: TextStyle) {
    Text(text = text, modifier = modifier, color = Color(color.toULong()), style = style)
}

/** ColorFilter.tint with the default blend mode. */
fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))

/** Modifier.clickable, enabled, with no label or role. */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

/** The packed values of two named colours (Color.Black, Color.Gray). */
fun black(): Long = Color.Black.value.toLong()

fun gray(): Long = Color.Gray.value.toLong()

/** TextAlign as a Java int: its index in TextAlign.values(), read back by text(...). */
fun textAlignCenter(): Int = TextAlign.values().indexOf(TextAlign.Center)

/** material3 Text with a modifier, a colour, an alignment (see textAlignCenter) and a style. */
@Composable
fun text(text: String, modifier: Modifier, color: Long, textAlign: Int, style: TextStyle) {
    Text(text = text, modifier = modifier, color = Color(color.toULong()), textAlign = TextAlign.values()[textAlign], style = style)
}

@Composable
fun text(text: AnnotatedString, modifier: Modifier, color: Long, textAlign: Int, style: TextStyle) {
    Text(text = text, modifier = modifier, color = Color(color.toULong()), textAlign = TextAlign.values()[textAlign], style = style)
}

/** HorizontalPager with the default paddings, page size, fling and snapping. */
@Composable
fun horizontalPager(state: PagerState, modifier: Modifier, pageContent: @Composable PagerScope.(page: Int) -> Unit) {
    HorizontalPager(state = state, modifier = modifier, pageContent = pageContent)
}
