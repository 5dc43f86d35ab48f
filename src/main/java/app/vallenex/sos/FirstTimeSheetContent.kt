/*
 * Lays out a column with an illustration, a heading, a centered body text, a button and a link
 * text, separated by fixed gaps. Both the button and the link area set alarmEnabled to false on
 * the shared view model, and the link area calls dismissAlarm before that. The Spanned passed at
 * construction is shown through a Material TextView rather than a Compose Text, and the factory
 * and update steps both assign it.
 */
package app.vallenex.sos

import android.graphics.Typeface
import android.text.Spanned
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel
import app.ui.composables.GlobalButton
import app.ui.composables.getResourceText
import theme.darkBackground
import theme.darkPrimary
import theme.darkSurfaceVariant
import app.theme2.AppTypography

internal class FirstTimeSheetContent(
    private val viewModel: ValleNexViewModel,
    private val spanned: Spanned
) {

    /**
     * The content builds its own Column, inset 16 dp at the sides and below, with children stacked
     * from the top and centered horizontally.
     */
    @Composable
    fun composeFirstTimeSheet(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            pressIllustration()

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = getResourceText(2131951958),
                color = darkSurfaceVariant,
                style = AppTypography.getHeadlineSmall()
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Heading and body both use darkSurfaceVariant, but only the body takes the full width
            // with centered text alignment, so its wrapped lines stay centered.
            Text(
                text = getResourceText(2131952152),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                color = darkSurfaceVariant,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTypography.getTypography().bodyLarge
            )

            Spacer(modifier = Modifier.height(16.dp))

            // A FirstTimeFlagResetAction can be passed here because it is a () -> Unit, and a
            // click sets alarmEnabled to false. A fresh instance is built on each recomposition.
            GlobalButton(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 8.dp),
                textstr = getResourceText(2131951616),
                onClick = FirstTimeFlagResetAction(viewModel),
                backgroundColor = darkPrimary,
                contentColor = darkBackground
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Link text shown through a classic TextView so the spans stay clickable
            AndroidView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .clickable { viewModel.dismissAlarm(); viewModel.alarmEnabled.value = false },
                factory = { context ->
                    com.google.android.material.textview.MaterialTextView(context).apply {
                        // The factory runs once, when the view is created; update below reassigns
                        // the same spanned on later recompositions.
                        text = spanned
                        setLinksClickable(true)
                        // TextView.textSize takes a plain float read as sp, so the style's numeric
                        // value carries over: a 16.sp style gives 16f, shown as 16 sp.
                        textSize = AppTypography.getTypography().bodyLarge.fontSize.value
                        setTextColor(darkSurfaceVariant.toArgb())
                        textAlignment = 4
                        // Underlining through the paint covers the whole text, not only the link
                        // spans.
                        paint.isUnderlineText = true
                        // Passing the view's current typeface keeps its family and only adds the
                        // bold style.
                        setTypeface(typeface, Typeface.BOLD)
                    }
                },
                update = { view ->
                    view.text = spanned
                }
            )

            // This gap plus the column's 16 dp bottom padding leaves 40 dp below the link text.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
