package app.ui.constraints

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.theme2.AppTypography
import theme.darkPrimary
import app.ui.composables.getResourceText
import com.beltera.beltera.R

/** Links the top, start and end to the parent (the header column of the phone overlay). */
object PendingTaskTopConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}

/** Places the text column between [startRef] and [endRef], centred vertically in the card. */
class PendingTaskChainConstraints(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(startRef.end)
        scope.end.linkTo(endRef.start)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
    }
}

/**
 * Title bar of the important-tasks screen: its back control calls onBack (the screen closes, even
 * with an overlay open), and its title changes while an overlay is shown.
 */
@Composable
fun PendingTaskTopBar(
    showPhoneDialog: Boolean,
    showWidgetHelp: Boolean,
    onBack: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = "back",
            modifier = Modifier.clickable(onClick = onBack).padding(end = 16.dp)
        )
        Text(
            text = getResourceText(
                if (showPhoneDialog || showWidgetHelp) R.string.pending_tasks else R.string.pending_tasks_title
            ),
            color = darkPrimary,
            style = AppTypography.getTextLargeEmphasis()
        )
    }
}

/**
 * The list of pending tasks: the permissions (while not granted), the home-screen widget (while
 * none is placed; it also opens the widget help) and saving the assistance phone.
 */
@Composable
fun PendingTaskContent(
    modifier: Modifier,
    viewModel: PendingTaskViewModel,
    permissionGranted: Boolean,
    widgetAdded: Boolean,
    showPhoneDialog: Boolean,
    showWidgetHelp: Boolean,
    onShowPhoneDialogChange: (Boolean) -> Unit,
    onShowWidgetHelpChange: (Boolean) -> Unit,
    onGoToScreen: (String) -> Unit,
    onAddWidget: () -> Unit,
    onOpenPermissions: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = getResourceText(R.string.pending_tasks_message),
            color = darkPrimary,
            style = AppTypography.getBodyLarge()
        )
        if (!permissionGranted) {
            ItemPendingTask(
                iconRes = R.drawable.ic_protectors,
                title = getResourceText(R.string.pending_permissions),
                description = getResourceText(R.string.permission_description),
                action = onOpenPermissions
            )
        }
        if (!widgetAdded) {
            ItemPendingTask(
                iconRes = R.drawable.ic_widgets_1,
                title = getResourceText(R.string.WellComeTitleSecureId1),
                description = getResourceText(R.string.WellComeTitleSecureId2),
                // Asks the launcher to place the widget and shows the three manual steps.
                action = {
                    onAddWidget()
                    onShowWidgetHelpChange(true)
                }
            )
        }
        ItemPendingTask(
            iconRes = R.drawable.img_phone_secureidtask,
            title = getResourceText(R.string.AddPhonePendingTask),
            description = getResourceText(R.string.AddPhonePendingTaskDescription),
            action = { onShowPhoneDialogChange(!showPhoneDialog) }
        )
    }
}
