/*
 * Builds an SOS screen in Jetpack Compose, driven by state held in a ValleNexViewModel.
 * valleNexSosScreen places a header, an illustration, an audio switch and three modal bottom
 * sheets inside AppTheme. Each sheet shows only while its view-model flag is true, and dismissing
 * it sets that flag back to false. The audio switch writes audioEnabled. An effect keyed on that
 * value then starts or stops SpeechService, saves the setting and, when audio turns on, raises
 * showVoiceSheet so the voice sheet opens. buttonSos opens StartingAlertActivity with fixed extras
 * when tapped.
 */
package app.vallenex.sos

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.vallenex.ValleNexActivity
import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity
import com.beltera.beltera.usescase.homeAlarm.SpeechService
import app.ui.composables.getResourceText
import components.lottieAnimation
import theme.AccentColor
import app.theme2.AppTheme
import androidx.compose.runtime.Composer
import app.theme2.AppTypography
import theme.LabelColor
import theme.PrimaryColor
import theme.TitleColor
import adapters.logIfDebugBuildOrDefault
import android.text.Spanned
import util.fromHtml

@Composable
fun valleNexSosScreen(
    viewModel: ValleNexViewModel
) {
    logIfDebugBuildOrDefault("ValleNexSOSScreen")
    // AppTheme is Java (app.theme2): it takes the content as a composable lambda object.
    val themedContent: @Composable () -> Unit = {
        val modifier = Modifier
            .fillMaxSize()
            .background(
                color = PrimaryColor,
            )

        ConstraintLayout(
            modifier = modifier,
        ) {
            // SpaceBetween spreads the header, illustration and switch over the Column's height.
            // The voice sheet takes no layout space while hidden.
            Column(
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                header(viewModel = viewModel)

                pressIllustration()

                switchAudio(viewModel = viewModel)
                // The voice sheet sits right after switchAudio because turning audio on there sets
                // showVoiceSheet, which this composable watches.
                sosWithVoiceSheet(modifier = Modifier, viewModel = viewModel)
            }
            // Modal bottom sheets draw over the whole screen in their own window, so the
            // first-time and last-time sheets can sit outside the Column without taking part in
            // its layout.
            firstTimeSheet(modifier = Modifier, viewModel = viewModel)
            lastTimeSheet(modifier = Modifier, viewModel = viewModel)
        }
    }
    // The themed content lambda is cast to the (Composer, Int) form so it can be passed to the
    // Java AppTheme method along with the current composer.
    @Suppress("UNCHECKED_CAST")
    AppTheme.AppTheme(false, themedContent as (Composer, Int) -> Unit, currentComposer, 0, 1)
}

@Composable
fun header(
    modifier: Modifier = Modifier,
    viewModel: ValleNexViewModel
) {
    logIfDebugBuildOrDefault("Header")
    // The Box fills the width so the info icon and label reach the end edge while the title stays
    // centred.
    val modifierBox = modifier.wrapContentHeight().fillMaxWidth()
    Box(
        modifier = modifierBox
    ) {
        // The Box overlays the info icon at the end edge on top of the centred title. Tapping the
        // icon selects INFO.
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = "info image",
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .align(Alignment.CenterEnd)
                .padding(16.dp)
                .clickable(
                    onClick = {
                        viewModel.selectedButton.value =
                            InfoAction.INFO
                    }
                ),
            contentScale = ContentScale.Crop,
        )
        // The word over the info icon opens the info page, as the icon does.
        Text(
            text = getResourceText(R.string.info),
            modifier = Modifier.align(Alignment.CenterEnd).padding(16.dp)
                .clickable(onClick = { viewModel.selectedButton.value = InfoAction.INFO }),
        )
        // The title is centred on the full width, independent of the end-aligned icon and label
        // drawn before it.
        Text(
            text = getResourceText(R.string.nights_alarm),
            modifier = Modifier.align(Alignment.Center)
                .padding(16.dp),
            color = TitleColor,
            style = AppTypography.getHeadlineMedium()
        )
    }

}

@Composable
fun pressIllustration() {
    logIfDebugBuildOrDefault("PressIlustration")
    // Box stacks its children, so the Lottie animation is drawn on top of the static image rather
    // than beside it.
    Box {
        Image(
            painter = painterResource(R.drawable.baseline_currency_bitcoin_24),
            contentDescription = "night alarm image",
        )
        // The 140.dp start padding moves the animation right, so it lands on that part of the
        // image and not on its left edge.
        val modifierLottie =
            Modifier
                .padding(
                    start = 140.dp,
                )
        lottieAnimation(
            modifierLottie,
            "hand_tap_lottie.json"
        )
    }
}

/**
 * Shows a value and its unit side by side, such as "10" with "min", the value in 24sp black weight
 * and the unit in 12sp.
 */
@Composable
fun itemRowTime(number: String, time: String) {
    logIfDebugBuildOrDefault("ItemRowTime")
    val modifierRow =
        Modifier
            .wrapContentSize()
            .padding(vertical = 8.dp)

    // Bottom alignment puts the small unit text on the same lower edge as the larger value, not
    // centred against it.
    Row(
        modifier = modifierRow,
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = number,
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Black)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = time,
            color = PrimaryColor,
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 12.sp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun firstTimeSheet (
    modifier: Modifier,
    viewModel: ValleNexViewModel
) {
    logIfDebugBuildOrDefault("FirstImeSheet")
    // skipPartiallyExpanded makes the sheet open fully in one step, with no half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The HTML string resource is parsed into styled text on each composition and handed to the
    // sheet content.
    val text = (getResourceText(R.string.first_time_sheet).fromHtml() as Spanned)
    // derivedStateOf reads showFirstTimeSheet.value, so this composable recomposes and shows or
    // hides the sheet whenever the view model changes that flag.
    val showSheet by remember(viewModel.showFirstTimeSheet) {
        derivedStateOf { viewModel.showFirstTimeSheet.value }
    }
    if (showSheet)
        MaterialTheme {
            // Swiping down or tapping outside calls onDismissRequest, which clears the flag, so
            // the sheet stays closed until something sets it true again.
            ModalBottomSheet(
                onDismissRequest = { viewModel.showFirstTimeSheet.value = false },
                modifier = modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.LightGray,
            ) {
                // The sheet's column scope is passed to the content class, so its items lay out
                // inside the sheet.
                FirstTimeSheetContent(viewModel, text).composeFirstTimeSheet(this)
            }
        }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun lastTimeSheet (
    modifier: Modifier,
    viewModel: ValleNexViewModel
) {
    logIfDebugBuildOrDefault("LastTimeSheet")
    // This cast throws unless the screen is hosted by ValleNexActivity, because the last-time
    // sheet content needs that activity.
    val context = LocalContext.current as ValleNexActivity
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keying remember on the flag's current value rebuilds the derived state whenever the flag
    // changes, and the derived state reads the same value.
    val showSheet by remember(viewModel.showLastTimeSheet.value) {
        derivedStateOf { viewModel.showLastTimeSheet.value }
    }
    if (showSheet)
        MaterialTheme {
            ModalBottomSheet(
                onDismissRequest = { viewModel.showLastTimeSheet.value = false },
                modifier = modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.LightGray
            ) {
                // The hosting activity obtained above is passed to the content along with the view
                // model.
                LastTimeSheetContent(viewModel, context).composeLastTimeSheet(this)
            }
        }
}

@Composable
fun switchAudio(
    modifier: Modifier = Modifier,
    viewModel: ValleNexViewModel

) {
    val context = LocalContext.current
    val modifierColumn = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(onClick = {})

    Column(
        modifier = modifierColumn,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = getResourceText(R.string.audio),
            color = LabelColor,
            textAlign = TextAlign.Center,
            style = AppTypography.getLabelLarge()
        )
        // isAudioOn mirrors audioEnabled, so the Switch shows the view model's value and not a
        // local copy.
        val isAudioOn by remember(viewModel.audioEnabled.value) {
            derivedStateOf { viewModel.audioEnabled.value }
        }
        // Starts or stops the speech service whenever the audio switch changes
        LaunchedEffect(viewModel.audioEnabled.value) {
            if (viewModel.audioEnabled.value) {
                context.startService(Intent(context, SpeechService::class.java))
                viewModel.showVoiceSheet.value = true
            } else {
                context.stopService(Intent(context, SpeechService::class.java))
            }
            // The value is saved after each change, whichever branch ran, so the stored setting
            // follows the switch.
            viewModel.saveAudioEnabled(viewModel.audioEnabled.value)
        }
        // The Switch only writes the new value to the view model, and the effect above reacts to
        // that change.
        Switch(
            checked = isAudioOn,
            onCheckedChange = {
                viewModel.audioEnabled.value = it
            },
            modifier = Modifier.padding(8.dp),
            colors = SwitchDefaults.colors(checkedTrackColor = AccentColor)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sosWithVoiceSheet (
    modifier: Modifier,
    viewModel: ValleNexViewModel
) {
    logIfDebugBuildOrDefault("FirstImeSheet")
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Same pattern as the first-time sheet, but the text comes from the voice sheet resource and
    // visibility from showVoiceSheet.
    val text = (getResourceText(R.string.voice_sheet).fromHtml() as Spanned)
    val showSheet by remember(viewModel.showVoiceSheet.value) {
        derivedStateOf { viewModel.showVoiceSheet.value }
    }
    if (showSheet)
        MaterialTheme {
            ModalBottomSheet(
                onDismissRequest = { viewModel.showVoiceSheet.value = false },
                modifier = modifier.wrapContentHeight(),
                sheetState = sheetState,
                containerColor = Color.LightGray
            ) {
                // Content is called with the current composer and a zero argument, the same
                // explicit form used for AppTheme.
                VoiceSheetContent(text, viewModel).Content(this, currentComposer, 0)

            }
        }
}

/**
 * The whole full-width row is the tap target, not just the siren image.
 */
@Composable
fun buttonSos(modifier: Modifier = Modifier) {
    logIfDebugBuildOrDefault("ButtonSOS")
    val context = LocalContext.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(
                onClick = {
                    val intent = Intent(
                        context,
                        StartingAlertActivity::class.java
                    )

                    intent.putExtra("extra_test_alert", false)
                    intent.putExtra("extra_camera_position", 1)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            ),
        contentAlignment = Alignment.Center,
    ) {


        // The 40.dp vertical padding gives the row its height around the image, which sets the
        // size of the tap area.
        Image(
            painter = painterResource(R.drawable.siren),
            contentDescription = "sos button",
            modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .padding(vertical = 40.dp),
            contentScale = ContentScale.Crop,
        )

    }

}
