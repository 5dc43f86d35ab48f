/*
 * Lays out a service-check screen in a ConstraintLayout, with info texts at the top and an image,
 * progress bar, title and confirm button stacked toward the bottom. CheckingProgress runs a timed
 * progress animation that ends early once the view model reports that both the location and
 * notification checks have passed. When it finishes, it sets videoChecked and cameraGranted to
 * true. ConfirmationDialog watches cameraGranted to show a bottom sheet whose message depends on
 * those same two checks. Both confirm buttons call updateServiceState and then finish the hosting
 * CheckServicesActivity, so the view model's flags are what link these composables.
 */
package checkservices.screen

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.res.ResourcesCompat
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.checkservices.CheckServicesActivity
import com.beltera.beltera.ui.screens.checkservices.CheckServicesViewModel
import app.ui.composables.GlobalButton
import app.ui.composables.getResourceText
import kotlinx.coroutines.delay
import app.theme2.AppTheme
import app.theme2.AppTypography
import theme.DarkPrimary
import theme.TextPrimary
import util.fromHtml
import adapters.logIfDebugBuildOrDefault
import views.HtmlTextView

@Composable
fun CheckServicesScreen(viewModel: CheckServicesViewModel) {
    // The cast requires this composable to run directly in a CheckServicesActivity context; any
    // other context, including a ContextWrapper around the activity, throws ClassCastException.
    val activity = LocalContext.current as CheckServicesActivity
    AppTheme.AppTheme(false, @Composable {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(20.dp)
        ) {
            // The vertical chain is built from the bottom up: the button is pinned to the parent
            // bottom, the title sits on the button and the progress bar sits on the title. The
            // image fills the gap between the info texts and the progress bar.
            val (infoTexts, image, progress, title, button, dialog) = createRefs()
            InfoTexts(
                modifier = Modifier.constrainAs(infoTexts) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            )
            Image(
                painter = painterResource(R.drawable.check_services_image),
                contentDescription = "services checking image",
                modifier = Modifier
                    .constrainAs(image) {
                        // Because it is linked at both top and bottom, the image is centered in
                        // whatever height remains between the texts and the progress bar.
                        top.linkTo(infoTexts.bottom)
                        bottom.linkTo(progress.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .wrapContentWidth()
            )
            CheckingProgress(
                modifier = Modifier
                    .constrainAs(progress) {
                        bottom.linkTo(title.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                viewModel = viewModel
            )
            Text(
                text = getResourceText(R.string.check_services_title),
                modifier = Modifier
                    .constrainAs(title) {
                        bottom.linkTo(button.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = 24.dp),
                color = TextPrimary,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily(Font(R.font.main_font)),
                textAlign = TextAlign.Start,
                style = AppTypography.getBodyLarge()
            )
            // The last argument passes the videoChecked state, which CheckingProgress sets to true
            // only after its final animation completes.
            GlobalButton(
                Modifier.constrainAs(button) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                getResourceText(R.string.check_services_confirm),
                {
                    // Calls updateServiceState before finish, the same order the sheet's button
                    // uses.
                    viewModel.updateServiceState()
                    activity.finish()
                },
                viewModel.videoChecked
            )
            // The constraint only positions this modifier; what appears is a modal bottom sheet,
            // and only while cameraGranted is true.
            ConfirmationDialog(
                modifier = Modifier.constrainAs(dialog) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
                viewModel = viewModel
            )
        }
    } as Function2<Composer, Int, Unit>, currentComposer, 0, 1)
}


@Composable
fun CheckingProgress(modifier: Modifier, viewModel: CheckServicesViewModel) {
    val progress by mutableStateOf(0f)
    // The Animatable starts at 0 and is remembered, so the value animated by the effect survives
    // recompositions.
    val animatable = remember { Animatable(progress) }
    // Keyed on Unit, the effect starts once when this composable enters composition and is not
    // restarted when the view model flags change; the flags are only read at each loop check.
    LaunchedEffect(Unit) {
        var checking = 0f
        // Advance step by step until the threshold is reached or both checks have passed
        while (checking < 1f && !(viewModel.locationChecked.value && viewModel.notificationGranted.value)) {
            // Each step adds 0.066: after 15 steps checking is about 0.99, still below 1, so the
            // 16th step reaches about 1.056 and ends the loop. With a 1000 ms animation and a 1000
            // ms delay per step, the bar runs at most about 32 seconds before the final fill.
            checking += 0.066f
            logIfDebugBuildOrDefault("PROGRESSSS $checking")
            animatable.animateTo(
                checking, animationSpec = tween(1000, easing = LinearEasing)
            )
            // Together with the 1000 ms tween, this makes each step take about two seconds, so a
            // change in the flags is noticed up to one step late.
            delay(1000)
        }
        // Runs whether the loop ended at the threshold or because both checks passed. The bar
        // therefore always ends at 1, for example filling from 0.33 after five steps.
        animatable.animateTo(1f, animationSpec = tween(1000, easing = LinearEasing))
        // Setting videoChecked feeds the main button's last argument, and setting cameraGranted
        // opens the sheet in ConfirmationDialog.
        viewModel.videoChecked.value = true
        viewModel.cameraGranted.value = true
    }
    LinearProgressIndicator(
        progress = animatable.value,
        modifier = modifier.fillMaxWidth(),
        color = Color.Black,
        trackColor = DarkPrimary,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmationDialog(modifier: Modifier, viewModel: CheckServicesViewModel) {
    val sheetState = rememberModalBottomSheetState()
    // Keyed on the state object, so the derived value follows changes to cameraGranted.value
    // without being re-created; only a different state instance would rebuild it.
    val showInfos by remember(viewModel.cameraGranted) {
        derivedStateOf { viewModel.cameraGranted.value }
    }
    val activity = LocalContext.current as CheckServicesActivity
    if (showInfos) {
        MaterialTheme {
            // Dismissing clears cameraGranted, which hides the sheet. In this file only
            // CheckingProgress sets the flag to true, so the sheet reappears only if that effect
            // runs again.
            ModalBottomSheet(
                onDismissRequest = { viewModel.cameraGranted.value = false },
                modifier = modifier,
                sheetState = sheetState,
                containerColor = Color.White
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 17.dp)
                        .padding(bottom = 60.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows the success text only when both flags are true at recomposition; if
                    // either is false, for example when notifications are denied, the generic
                    // message is shown.
                    val message = if (viewModel.locationChecked.value && viewModel.notificationGranted.value) {
                        getResourceText(R.string.check_services_sheet_message_success)
                    } else {
                        getResourceText(R.string.check_services_sheet_message)
                    }
                    Text(
                        text = message,
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = FontFamily(Font(R.font.main_font))
                    )
                    Spacer(modifier = Modifier.padding(top = 18.dp))
                    GlobalButton(
                        Modifier.padding(horizontal = 28.dp),
                        getResourceText(R.string.check_services_confirm),
                        {
                            viewModel.updateServiceState()
                            // Clears the flag so the sheet is hidden as the activity finishes.
                            viewModel.cameraGranted.value = false
                            activity.finish()
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun InfoTexts(modifier: Modifier) {
    // The HTML resource is converted by fromHtml on each composition of InfoTexts and handed to
    // the view in update.
    val text = getResourceText(R.string.check_services_info_html).fromHtml()
    Column(modifier = modifier) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            fontFamily = FontFamily(Font(R.font.main_font)),
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            text = getResourceText(R.string.check_services_info_label),
            textAlign = TextAlign.Center
        )
        // Padding on all sides of an empty Spacer makes it 68 dp tall (34 above plus 34 below),
        // not 34.
        Spacer(modifier = Modifier.padding(34.dp))
        // The factory builds the HtmlTextView once, and update reassigns its text on each
        // recomposition. Styling set in the factory is kept; only the text is refreshed.
        AndroidView(
            factory = {
                HtmlTextView(it).apply {
                    // Marks links in the converted HTML text as clickable.
                    linksClickable = true
                    textSize = 15f
                    letterSpacing
                    lineHeight = 72
                    setTextColor(Color.Black.toArgb())
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    typeface = ResourcesCompat.getFont(context, R.font.main_font)
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            update = {
                it.text = text
            })
    }
}
