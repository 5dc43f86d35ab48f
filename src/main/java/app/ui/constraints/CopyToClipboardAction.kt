package app.ui.constraints

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.b0_2

class CopyToClipboardAction(
    private val clipboardManager: b0_2,
    private val text: String,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        clipboardManager.a(K0.d_2(text))
        // Shown only after the clip is handed over; the message text is fixed and not translated.
        Toast.makeText(context, "Copiado!", Toast.LENGTH_SHORT).show()
    }
}
