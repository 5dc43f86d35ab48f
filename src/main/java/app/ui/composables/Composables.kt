package app.ui.composables

import adapters.StringCache
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import android.text.InputType
import app.theme2.ThemeColors
import com.beltera.beltera.R

/**
 * The app's shared composables. Texts are copy keys: the string resource names the key and the
 * server copy table (StringCache) gives the text shown.
 */
@Composable
fun getResourceText(@StringRes id: Int): String = StringCache.getInstance().getTranslation(stringResource(id))

/**
 * The app's main button. enabled (when given) switches it on and off; the colours default to the
 * theme's primary pair; icon (when given) is shown before the text.
 */
@Composable
@JvmName("GlobalToggleButton")
fun GlobalToggleButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: State<Boolean>? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    icon: (@Composable () -> Unit)? = null
) = AppButton(modifier, text, onClick, enabled, containerColor, contentColor, icon)

/** Same button, named GlobalButton where the callers name it so (textstr, backgroundColor). */
@Composable
@JvmName("GlobalButton")
fun GlobalButton(
    modifier: Modifier,
    textstr: String,
    onClick: () -> Unit,
    enabled: State<Boolean>? = null,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    icon: (@Composable () -> Unit)? = null
) = AppButton(modifier, textstr, onClick, enabled, backgroundColor, contentColor, icon)

@Composable
private fun AppButton(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    enabled: State<Boolean>?,
    containerColor: Color,
    contentColor: Color,
    icon: (@Composable () -> Unit)?
) {
    val defaults = ButtonDefaults.buttonColors()
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled?.value ?: true,
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (containerColor == Color.Unspecified) defaults.containerColor else containerColor,
            contentColor = if (contentColor == Color.Unspecified) defaults.contentColor else contentColor
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            if (icon != null) {
                icon()
                Spacer(Modifier.width(8.dp))
            }
            Text(text = text)
        }
    }
}

/**
 * Input field bound to state; hint is shown while it is empty. inputType is an android InputType
 * value: an e-mail variation gives the e-mail keyboard, a number class the number pad.
 */
@Composable
fun EditTextField(state: MutableState<String>, hint: String? = null, inputType: Int = InputType.TYPE_CLASS_TEXT) {
    val keyboardType = when {
        inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> KeyboardType.Email
        inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_NUMBER -> KeyboardType.Number
        inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE -> KeyboardType.Phone
        else -> KeyboardType.Text
    }
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = Modifier.fillMaxWidth(),
        placeholder = hint?.let { { Text(it) } },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    )
}

/** The app logo heading a screen. */
@Composable
fun LogoHeader(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(R.drawable.ic_beltera_logo_padding),
        contentDescription = null,
        modifier = modifier.size(96.dp)
    )
}

/** A text bubble with a small arrow under it pointing at what it explains. */
@Composable
fun TooltipWithArrow(text: String, modifier: Modifier = Modifier) {
    val bubble = Color(ThemeColors.getDarkPrimary().toULong())
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = text,
            color = Color.White,
            modifier = Modifier
                .background(bubble, RoundedCornerShape(8.dp))
                .padding(12.dp)
        )
        Canvas(modifier = Modifier.size(16.dp, 8.dp)) {
            val arrow = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
                close()
            }
            drawPath(arrow, bubble)
        }
    }
}

/** Icon for the Java lambdas: the tint is the packed Long value of a Color (Java cannot name the Color form). */
@Composable
fun TintedIcon(imageVector: ImageVector, contentDescription: String?, tint: Long) =
    Icon(imageVector = imageVector, contentDescription = contentDescription, tint = Color(tint.toULong()))

/** Icon from a painter with the default tint, for the Java lambdas. */
@Composable
fun PainterIcon(painter: Painter, contentDescription: String?) = Icon(painter = painter, contentDescription = contentDescription)
