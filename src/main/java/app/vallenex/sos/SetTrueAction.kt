/*
 * Callable that sets the view model's alreadyNotified flag to true when invoked.
 */
package app.vallenex.sos

import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel

class SetTrueAction (private val viewModel: ValleNexViewModel) : () -> Unit {
    fun activate() { viewModel.alreadyNotified.value = true }

    override fun invoke() = activate()

}
