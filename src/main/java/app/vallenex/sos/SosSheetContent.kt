/*
 * Builds the body of an SOS sheet inside a caller-supplied ConstraintLayoutScope. It places a
 * centered wait message, an icon row, a toggle button and the composables SosHeader,
 * SosIllustration, SosActions, SosFooter, SosStatus and SosExtras, each tied to one of nine
 * references. On every non-skipped pass it resets the shared scope, creates fresh references and
 * attaches each child through constrainAs. Constraint lambdas that capture a reference are
 * remembered in the composer and rebuilt only when that reference changes. The toggle button sets
 * alreadyNotified, and onDismiss runs when the scope's helper hash differs after composing.
 */
package app.vallenex.sos

import theme.darkSurfaceVariant
import theme.darkTertiary
import theme.lightOnSurface
import app.theme2.AppTypography
import app.ui.composables.GlobalToggleButton
import app.ui.composables.getResourceText
import com.beltera.beltera.R
import com.beltera.beltera.ui.screens.vallenex.ValleNexViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Implements Function2 so an instance can be handed over directly as two-argument composable
 * content; the scope it receives is mutated on every non-skipped run.
 */
class SosSheetContent(
    private val constraintScope: ConstraintLayoutScope,
    private val changed: Int,
    private val onDismiss: () -> Unit,
    private val viewModel: ValleNexViewModel
) : Function2<Composer, Int, Unit> {

    @Composable
    fun Content(composer: Composer, changedState: Int) {
        // Skip when nothing changed since the last composition
        if ((changedState and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read before reset so the check after the children are composed can tell whether
            // composing them changed the helper hash.
            val helpersHashCode = constraintScope.helpersHashCode
            // Clears the references and helpers of the previous pass so createRefs below starts
            // from an empty scope.
            constraintScope.reset()
            with(constraintScope) {
                // The result is destructured into nine references; despite names like myEndBarrier
                // these are ordinary references, anchoring the row, toggle button, SosStatus,
                // SosFooter and SosExtras respectively.
                val slots = createRefs()
                val constrainedLayoutReference = slots.component1()
                val constrainedLayoutReference2 = slots.component2()
                val constrainedLayoutReference3 = slots.component3()
                val constrainedLayoutReference4 = slots.component4()
                val myEndBarrier = slots.component5()
                val mMyBottomBarrier = slots.component6()
                val myStartBarrier = slots.component7()
                val myBottomBarrier = slots.component8()
                val mMyEndBarrier = slots.component9()
                SosHeader(Modifier.constrainAs(constrainedLayoutReference, TopConstraints), viewModel)
                // Caches the constraint lambda for the second reference: composer.changed is true
                // when the reference differs from the one stored last pass, and Composer.Empty
                // means nothing is stored yet, so either case builds and saves a new
                // CapturedTopChainConstraints.
                composer.startReplaceableGroup(265321990)
                var chainApply = composer.changed(constrainedLayoutReference)
                var invoke = composer.rememberedValue()
                if (chainApply || invoke == Composer.Empty) {
                    invoke = CapturedTopChainConstraints(constrainedLayoutReference)
                    composer.updateRememberedValue(invoke)
                }
                composer.endReplaceableGroup()
                // The remembered slot is untyped, so the value is cast back to a ConstrainScope
                // receiver lambda before use.
                val raw = invoke as ConstrainScope.() -> Unit
                val constrained = Modifier.constrainAs(constrainedLayoutReference2, raw)
                val bodyMedium = AppTypography.getTypography().bodyMedium
                // padding(16.dp, 24.dp) gives 16 dp horizontally and 24 dp vertically around the
                // centered wait text.
                Text(
                    textAlign = TextAlign.Center,
                    text = getResourceText(R.string.sos_minutes_wait),
                    modifier = constrained.padding(16.dp, 24.dp),
                    color = darkTertiary,
                    style = bodyMedium
                )
                // Unlike the cached lambdas around it, TopChainConstraints is constructed again on
                // every composition.
                SosIllustration(Modifier.constrainAs(constrainedLayoutReference3, TopChainConstraints()))
                // Same caching pattern keyed on myEndBarrier; the CapturedStartConstraints it
                // builds places the fourth reference (SosActions), not the row that myEndBarrier
                // anchors.
                composer.startReplaceableGroup(265322927)
                val chainApply2 = composer.changed(myEndBarrier)
                var invoke2 = composer.rememberedValue()
                if (chainApply2 || invoke2 == Composer.Empty) {
                    invoke2 = CapturedStartConstraints(myEndBarrier)
                    composer.updateRememberedValue(invoke2)
                }
                composer.endReplaceableGroup()
                SosActions(
                    Modifier.constrainAs(constrainedLayoutReference4, invoke2 as ConstrainScope.() -> Unit)
                        .padding(bottom = 20.dp),
                    viewModel
                )
                composer.startReplaceableGroup(265323324)
                val chainApply3 = composer.changed(mMyBottomBarrier)
                var invoke3 = composer.rememberedValue()
                if (chainApply3 || invoke3 == Composer.Empty) {
                    // Declared with an Any? parameter and cast inside; the later cast to a
                    // ConstrainScope receiver lambda works because both are one-argument functions
                    // at runtime. It links the row's top to the toggle button's bottom and
                    // stretches its width between the parent's start and end.
                    invoke3 = {
                            constrainAs: Any? ->
                        constrainAs as ConstrainScope
                            constrainAs.top.linkTo(mMyBottomBarrier.bottom, 0.dp, 0.dp)
                            constrainAs.start.linkTo(constrainAs.parent.start, 0.dp, 0.dp)
                            constrainAs.end.linkTo(constrainAs.parent.end, 0.dp, 0.dp)
                        constrainAs.width = Dimension.fillToConstraints
                        }
                    composer.updateRememberedValue(invoke3)
                }
                composer.endReplaceableGroup()
                Row(
                    modifier = Modifier.constrainAs(myEndBarrier, invoke3 as ConstrainScope.() -> Unit)
                        .padding(16.dp, 24.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_baby),
                        contentDescription = "Icon",
                        modifier = Modifier.wrapContentHeight().wrapContentWidth()
                    )
                    // A Spacer has no size of its own, so padding(3.dp) on every side makes it 6
                    // by 6 dp, a 6 dp gap between icon and label.
                    Spacer(Modifier.padding(3.dp))
                    val labelStyle = AppTypography.getTypography().bodyMedium
                    Text(
                        text = getResourceText(R.string.sos_helps_know_were_okay),
                        color = darkTertiary,
                        style = labelStyle,
                        textAlign = TextAlign.Center
                    )
                }
                // ButtonConstraints pins this button to the parent's top, start and end; the 40 dp
                // side and 24 dp bottom padding come before shadow, so the shadow, with
                // RoundedCornerShape(50) giving 50 percent corners, is drawn around the inset
                // area.
                val buttonModifier = Modifier.constrainAs(mMyBottomBarrier, ButtonConstraints)
                    .padding(horizontal = 40.dp)
                    .padding(bottom = 24.dp)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(50),
                        ambientColor = Color.LightGray,
                        spotColor = Color.LightGray
                    )
                // A new SetTrueAction is built on every composition; each click marks
                // alreadyNotified true.
                GlobalToggleButton(
                    modifier = buttonModifier,
                    text = getResourceText(R.string.sos_notified_already),
                    onClick = SetTrueAction(viewModel),
                    containerColor = darkSurfaceVariant,
                    contentColor = lightOnSurface
                )
                // ParentEdgeConstraints is instantiated per pass, while StartBarrierConstraints
                // and EndButtonConstraints are passed as they are.
                SosFooter(Modifier.constrainAs(myBottomBarrier, ParentEdgeConstraints()), viewModel)
                SosStatus(Modifier.constrainAs(myStartBarrier, StartBarrierConstraints), viewModel)
                SosExtras(Modifier.constrainAs(mMyEndBarrier, EndButtonConstraints), viewModel)
            }
            // Helper constraints changed while composing: let the layout re-measure
            if (constraintScope.helpersHashCode != helpersHashCode) {
                onDismiss.invoke()
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) = Content(p1, p2)


}
