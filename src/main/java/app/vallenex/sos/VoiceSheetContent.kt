/*
 * Builds the content of a voice-alarm sheet as a centered, padded column holding an image, a
 * resource text line, a MaterialTextView showing the constructor's Spanned text, and a dismiss
 * button. The Spanned text is rendered by an Android view rather than Compose Text: the
 * AndroidView factory creates and styles the view once, and its update block sets the text again
 * on recomposition. The dismiss button clears vibrationEnabled in the view model. While Compose
 * tracing is active, the body is wrapped in a trace start and end event.
 */
package app.vallenex.sos

import theme.darkSurfaceVariant
import app.theme2.AppTypography
import app.ui.composables.GlobalToggleButton
import app.ui.composables.getResourceText
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel
import com.google.android.material.textview.MaterialTextView
import android.content.Context
import android.text.Spanned
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.material3.Text

/**
 * Holds a fixed Spanned and view model; the composable invoke operator lets an instance be called
 * like a ColumnScope content lambda.
 */
class VoiceSheetContent(
    private val spanned: Spanned,
    private val viewModel: ValleNexViewModel
) {

    @Composable
    fun Content(ColumnScope: ColumnScope, composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end sit under the same isTraceInProgress check, so a trace section opens
            // and closes only while tracing is on; the string names that section.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1003505739,
                    changed,
                    -1,
                    "com.beltera.beltera.ui.screens.vallenex.SosWithVoiceSheet.<anonymous>.<anonymous> (ValleNexSOSScreen.kt:568)"
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_voice_sos),
                    contentDescription = "warning image",
                    modifier = Modifier.wrapContentHeight().wrapContentWidth().padding(16.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = getResourceText(R.string.sos_continuous_voice_alarm),
                    color = darkSurfaceVariant,
                    style = AppTypography.getTypography().bodySmall
                )
                Spacer(Modifier.height(16.dp))
                // The factory builds the MaterialTextView, turns off link clicking, applies
                // bodyLarge's numeric size, converts the Compose color to an ARGB int for the View
                // API, and turns off underlining on the view's paint.
                AndroidView(
                    factory = {
                            p0: Context ->
                        val textView = MaterialTextView(p0)
                            textView.setText(spanned)
                            textView.setLinksClickable(false)
                            AppTypography.getTypography().bodyLarge.fontSize.value.let {
                                // fontSize.value drops the unit and setTextSize(Float) reads the
                                // number as sp, so a 16.sp bodyLarge gives setTextSize(16f), that
                                // is 16 sp.
                                textView.setTextSize(
                                    it
                                )
                            }
                        darkSurfaceVariant.toArgb().let { textView.setTextColor(it) }
                        textView.setTextAlignment(4)
                        textView.getPaint().setUnderlineText(false)
                        textView
                    },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    update = { p0: MaterialTextView ->
                            p0.setText(spanned)
                    }
                )
                Spacer(Modifier.height(16.dp))
                // The click lambda does the same as ResetAction: it writes false to
                // vibrationEnabled.
                GlobalToggleButton(
                    modifier = Modifier.padding(horizontal = 24.dp).padding(bottom = 8.dp),
                    text = getResourceText(R.string.dismiss),
                    onClick = { viewModel.vibrationEnabled.value = false }
                )
            }
            // Closes the trace section opened above under the same condition, so the calls stay
            // paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    // Composable, so it cannot be a plain Function3.invoke.
    @Composable
    operator fun invoke(p1: ColumnScope, composer: Composer, changed: Int) =
        Content(p1, composer, changed)

}
