/*
 * Copies the given text to the Compose clipboard as an AnnotatedString, then shows a short
 * "Copiado!" toast in the supplied context.
 */
package app.ui.constraints

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class CopyToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val text: String,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        clipboardManager.setText(AnnotatedString(text))
        Toast.makeText(context, "Copiado!", Toast.LENGTH_SHORT).show()
    }
}
