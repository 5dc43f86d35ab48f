/*
 * Callable semantics block that stores the constructor's Measurer as designInfoProvider on any
 * SemanticsPropertyReceiver it is applied to; invoke just forwards to applySemantics.
 */
package app.vallenex.sos

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsTagger (private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    fun applySemantics(semantics: SemanticsPropertyReceiver) { semantics.designInfoProvider = measurer }

    override fun invoke(p1: SemanticsPropertyReceiver) = applySemantics(p1)
}
