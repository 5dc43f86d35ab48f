package app.vallenex.sos

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel

/**
 * The night-alarm screen: the SOS screen while the selected button is BUTTON_SOS, the info screen
 * once it is INFO (the header's info icon, or the alarm being stopped). The info screen's header
 * switches back to BUTTON_SOS.
 */
@Composable
fun AlarmScreen(viewModel: ValleNexViewModel) {
    if (viewModel.selectedButton.value == InfoAction.INFO) {
        ValleNexInfoComposables.valleNexInfoScreen(viewModel, currentComposer, 8)
    } else {
        valleNexSosScreen(viewModel)
    }
}
