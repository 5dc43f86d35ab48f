/*
 * Sets the view model's snoozeEnabled flag to false when invoked, so it can serve directly as a
 * click callback.
 */
package app.vallenex.sos

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel

internal class LastTimeFlagResetAction(
    private val viewModel: ValleNexViewModel
) : () -> Unit {
    fun clearLastTimeFlag() {
        viewModel.snoozeEnabled.value = false
    }

    override fun invoke() {
        clearLastTimeFlag()
    }
}
