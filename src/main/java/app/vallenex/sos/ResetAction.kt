/*
 * Callable that writes false to the view model's vibrationEnabled flag each time it is invoked.
 */
package app.vallenex.sos

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel

class ResetAction (private val viewModel: ValleNexViewModel) : () -> Unit {
    fun deactivate() { viewModel.vibrationEnabled.value = false }

    override fun invoke() = deactivate()

}
