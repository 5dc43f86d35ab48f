/*
 * Sets the view model's alarmEnabled flag to false when invoked, so it can be passed directly as a
 * click callback.
 */
package app.vallenex.sos

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel

internal class FirstTimeFlagResetAction(
    private val viewModel: ValleNexViewModel
) : () -> Unit {
    fun clearFirstTimeFlag() {
        viewModel.alarmEnabled.value = false
    }

    override fun invoke() {
        clearFirstTimeFlag()
    }
}
