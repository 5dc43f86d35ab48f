/*
 * Builds a Compose pending-task screen and the Android widget and permission calls behind it.
 * PendingTaskScreen holds the state: whether the permission is granted, whether a ResizableWidget
 * is placed, which overlay is open, and whether the automatic pin request has run. It passes these
 * flags and their setters to PendingTaskContent and the top bar, and composes PhoneScreen or
 * WidgetHelp over the content when their flags are set. A lifecycle observer re-reads the
 * permission and widget state on every resume and may ask the launcher once to pin the widget. The
 * private helpers at the end call AppWidgetManager and start SpecialPermissionsActivity.
 */
package app.ui.constraints

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import theme.darkOnPrimary
import theme.darkPrimary
import theme.lightOutline
import theme.lightPrimary
import theme.lightSurfaceVariant
import app.theme2.AppTypography
import app.ui.composables.GlobalButton
import app.ui.composables.getResourceText
import app.ui.constraints.PendingTaskTopConstraints
import app.ui.constraints.PendingTaskChainConstraints
import app.ui.constraints.PendingTaskTopBar
import app.ui.constraints.PendingTaskContent
import app.ui.constraints.ConstrainTopBottomStart
import app.ui.constraints.ConstrainTopBottomEnd
import app.ui.constraints.CopyToClipboardAction
import app.ui.constraints.InvokeCallbackAction
import app.ui.constraints.ConstrainBelowTopBottom
import com.beltera.beltera.R
import com.beltera.beltera.usescase.permissions.SpecialPermissionsActivity
import com.beltera.beltera.usescase.widget.ResizableWidget

/**
 * Draws one task card: a round icon at the start, a text column in the middle and a small icon at
 * the end, with the whole card calling action on tap. Clickable comes after padding in the
 * modifier chain, so the 15dp horizontal inset inside the border is not part of the tap area. The
 * card is at least 108dp tall and grows when the description wraps or the extra row appears.
 */
@Composable
fun ItemPendingTask(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    description: String,
    extraText: String = "",
    action: () -> Unit,
) {
    ConstraintLayout(
        modifier = modifier
            .shadow(4.dp, RoundedCornerShape(16.dp))
            .background(lightSurfaceVariant, RoundedCornerShape(16.dp))
            .border(BorderStroke(1.dp, lightOutline), RoundedCornerShape(16.dp))
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .heightIn(min = 108.dp)
            .clickable (onClick = { action() }),
    ) {
        // Three references: the leading icon, the text column and the trailing icon, so the column
        // can be placed relative to both icons.
        val (icon, row, endIcon) = createRefs()

        Image(
            painter = painterResource(iconRes),
            contentDescription = "safy",
            modifier = Modifier
                .constrainAs(icon) { ConstrainTopBottomStart(this) }
                .background(darkPrimary, CircleShape)
                .padding(12.dp)
                .wrapContentHeight()
                .wrapContentWidth()
        )

        Column(
            modifier = Modifier
                .constrainAs(row) { PendingTaskChainConstraints(icon, endIcon)(this) }
                .padding(horizontal = 15.dp, vertical = 20.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = title,
                color = darkPrimary,
                style = AppTypography.getTextLargeEmphasis()
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                color = darkPrimary,
                style = AppTypography.getBodyLarge()
            )

            // extraText defaults to empty, so callers that don't pass it get a card with only the
            // title and description.
            if (extraText.isNotEmpty()) {
                // Second row: extra text
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        painter = painterResource(R.drawable.ic_starred),
                        contentDescription = null,
                        tint = lightPrimary,
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = extraText,
                        color = lightPrimary,
                        style = AppTypography.getLabelLarge()
                    )

                }
            }
        }
        Image(
            painter = painterResource(id = R.drawable.ic_one_point),
            contentDescription = "safy",
            modifier = Modifier
                .constrainAs(endIcon) { ConstrainTopBottomEnd(this) }
                .padding(15.dp)
                .wrapContentHeight()
                .wrapContentWidth()
        )
    }
}

/**
 * Owns the screen's mutable state and hands it down through parameters and callbacks, so
 * PendingTaskContent reads the flags but changes them only through the lambdas given here.
 */
@Composable
fun PendingTaskScreen(
    viewModel: PendingTaskViewModel,
    onGoToScreen: (String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val prefs = context.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
    var showPhoneDialog by remember { mutableStateOf(false) }
    var showWidgetHelp by remember { mutableStateOf(false) }
    // The initial value is read once on first composition. After that, remember keeps it, and only
    // the resume observer below updates it.
    var permissionGranted by remember { mutableStateOf(viewModel.isPermissionGranted()) }
    // Same as above: the widget presence seen on entry, refreshed on each resume so a widget the
    // user placed while away is picked up.
    var widgetAdded by remember { mutableStateOf(hasResizableWidget(context)) }
    // Set once the automatic pin request has been made, so resumes do not repeat it.
    var pinRequested by remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Re-check permission and widget state whenever the screen resumes
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The permission is refreshed first, so the pin condition below uses the current
                // grant and not the one from the last resume.
                permissionGranted = viewModel.isPermissionGranted()

                // This reads widgetAdded from before this resume's re-check, so the pin request
                // runs once, the first time the permission is granted and no widget was known on
                // the previous check. Because addObserver replays lifecycle events up to the
                // current state, this also runs as soon as the screen is entered with the owner
                // already resumed.
                if (permissionGranted && !widgetAdded && !pinRequested) {
                    // Solo pedimos widget si el permiso está concedido
                    pinRequested = true
                    // The launcher shows its own prompt and returns at once, so the next line
                    // usually still finds no widget. For example, the first resume with the
                    // permission granted sees widgetAdded false, requests the pin, and sets
                    // pinRequested. A later resume after the user accepts finds the widget id and
                    // sets widgetAdded true.
                    requestPinWidget(context)
                }
                // Updated after the pin check so the check above sees the value from the previous
                // resume, as the comment above describes.
                widgetAdded = hasResizableWidget(context)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the effect leaves composition, or when lifecycleOwner
        // changes, stops it from writing to state that is no longer shown.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

        ConstraintLayout(
            modifier = Modifier
                .background(lightSurfaceVariant)
                .fillMaxSize()
        ) {
            val (phoneDialog, widgetHelpDialog) = createRefs()
            // The container is transparent, so the lightSurfaceVariant background of the outer
            // layout shows through behind the content.
            Scaffold(
                modifier = Modifier
                    .background(lightSurfaceVariant),
                containerColor = Color.Transparent,
                topBar = {
                    PendingTaskTopBar(
                        showPhoneDialog = showPhoneDialog,
                        showWidgetHelp = showWidgetHelp,
                        onBack = onBack,
                    )
                }
            ) { padding ->
                val (content) = createRefs()

                // onAddWidget calls requestPinWidget directly, without pinRequested, so the user
                // can ask for the widget again from the content even after the automatic request
                // has run.
                PendingTaskContent(
                    modifier = Modifier
                        .constrainAs(content) { ConstrainTopBottomStart(this) }
                        .padding(padding),
                    viewModel = viewModel,
                    permissionGranted = permissionGranted,
                    widgetAdded = widgetAdded,
                    showPhoneDialog = showPhoneDialog,
                    showWidgetHelp = showWidgetHelp,
                    onShowPhoneDialogChange = { showPhoneDialog = it },
                    onShowWidgetHelpChange = { showWidgetHelp = it },
                    onGoToScreen = onGoToScreen,
                    onAddWidget = { requestPinWidget(context) },
                    onOpenPermissions = { startSpecialPermissionsActivity(context) },
                )
                // PhoneScreen is composed after the content and fills the whole area with an
                // opaque background, so it covers the list while showPhoneDialog is true.
                if (showPhoneDialog) {
                    PhoneScreen(
                        alreadySaved = { showPhoneDialog = false },
                        paddingValues = padding,
                    )
                }
                // WidgetHelp has no close control of its own. It goes away only when
                // onShowWidgetHelpChange sets showWidgetHelp back to false.
                if (showWidgetHelp) {
                    WidgetHelp(
                        paddingValues = padding,
                    )
                }
            }
        }
}
/**
 * Full-area panel with an image, a headline and a description at the top and two buttons at the
 * bottom. One button copies the headline text and the other calls alreadySaved, which
 * PendingTaskScreen uses to close this panel.
 */
@Composable
fun PhoneScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    alreadySaved: () -> Unit
    ) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // The same string is shown as the headline and passed to the copy action, so the clipboard
    // gets exactly the text the user sees.
    val messagephone = getResourceText(R.string.AddPhonePendingTask)
    ConstraintLayout(
        modifier = modifier
            .background(lightSurfaceVariant)
            .padding(paddingValues)
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val (contentmain, content) = createRefs()
        // The top column is positioned by PendingTaskTopConstraints and the button column by
        // ConstrainTopBottomEnd, keeping the explanation and the buttons apart in one layout.
        Column(
            modifier = Modifier
                .constrainAs(contentmain) { PendingTaskTopConstraints(this) }
                .padding(start = 18.dp, top = 22.dp, end = 18.dp)
                ,
            verticalArrangement = Arrangement.spacedBy(22.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.img_phone_secureidtask),
                contentDescription = "add phone image",
            )
            Text(
                text = messagephone,
                color = darkPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.getHeadlineLarge()
            )

            Text(
                text = getResourceText(R.string.AddPhonePendingTaskDescription),
                color = darkPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.getBodyLarge()
            )

        }

        Column(
            modifier = Modifier
                .constrainAs(content) { ConstrainTopBottomEnd(this) }
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GlobalButton(
                modifier = Modifier.padding(horizontal = 24.dp),
                textstr = getResourceText(R.string.copytext),
                onClick = {
                    CopyToClipboardAction(clipboardManager, messagephone, context)()
                },
                backgroundColor = darkPrimary,
                contentColor = darkOnPrimary,
            )
            GlobalButton(
                modifier = Modifier.padding(horizontal = 24.dp),
                textstr = getResourceText(R.string.dismiss),
                onClick = {
                    InvokeCallbackAction(alreadySaved)()
                },
                backgroundColor = darkPrimary,
                contentColor = darkOnPrimary,
            )
        }
    }
}

/**
 * Shows a widget image and then three fixed step cards, each built from a drawable and a string
 * resource, one below the other.
 */
@Composable
fun WidgetHelp(
    paddingValues: PaddingValues
) {
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .padding(vertical = 10.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.img_widget_secureidtask),
                contentDescription = "add widget image",
            )
        }
        Column(
            modifier = Modifier.padding(10.dp).wrapContentHeight().fillMaxWidth()
        ) {
            WidgetItem(
                iconRes = R.drawable.ic_widgets_1,
                title = getResourceText(R.string.WellComeTitleSecureId1)
            )
            // A Spacer with top padding of 6dp takes 6dp of height, so each card is followed by a
            // 6dp gap, including a trailing one after the last card.
            Spacer(Modifier.padding(top = 6.dp))
            WidgetItem(
                iconRes = R.drawable.ic_widgets_2,
                title = getResourceText(R.string.WellComeTitleSecureId2)
            )
            Spacer(Modifier.padding(top = 6.dp))
            WidgetItem(
                iconRes = R.drawable.ic_widgets_3,
                title = getResourceText(R.string.WellComeTitleSecureId3)
            )
            Spacer(Modifier.padding(top = 6.dp))
        }
    }
}

/**
 * Like ItemPendingTask but with no click handler, a fixed height of 80dp and no trailing icon, so
 * a long title has to fit in that height.
 */
@Composable
fun WidgetItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String
) {
    ConstraintLayout(
        modifier = modifier
            .background(lightSurfaceVariant, RoundedCornerShape(16.dp))
            .border(BorderStroke(1.dp, lightOutline), RoundedCornerShape(16.dp))
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .height(80.dp)

    ) {
        val (iconStart, rowText, iconEnd) = createRefs()

        Image(
            painter = painterResource(iconRes),
            contentDescription = "safy",
            modifier = Modifier
                .constrainAs(iconStart) { ConstrainTopBottomStart(this) }
                .background(darkPrimary, CircleShape)
                .padding(6.dp)
                .wrapContentHeight()
                .wrapContentWidth(),
        )
        Box(
            modifier = Modifier
                .constrainAs(rowText) { ConstrainBelowTopBottom(iconStart)(this) }
                .padding(start = 15.dp, end = 8.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Text(
                text = title,
                color = darkPrimary,
                style = AppTypography.getLabelMedium()
            )
        }
    }
}

/**
 * Asks the current launcher to pin a ResizableWidget, or shows a long Toast when the launcher
 * reports that it can't. The request only opens the launcher's prompt, and whether a widget is
 * really added is checked later by hasResizableWidget.
 */
private fun requestPinWidget(context: Context) {
    // This gets the same AppWidgetManager service that hasResizableWidget reaches through
    // AppWidgetManager.getInstance.
    val appWidgetManager = context.getSystemService(Context.APPWIDGET_SERVICE) as AppWidgetManager
    val widgetProvider = ComponentName(context, ResizableWidget::class.java)
    if (appWidgetManager.isRequestPinAppWidgetSupported) {
        // The extras Bundle is passed to the launcher with the pin request under these string
        // keys.
        val extras = Bundle().apply {
            putString("addType", "appWidgetDetail")
            putString("widgetName", widgetProvider.className)
            putString("widgetExtraData", "someValue")

        }
        // The PendingIntent is the callback the platform may send once the widget is pinned. It is
        // immutable, because apps targeting newer Android versions must state the mutability of a
        // PendingIntent.
        val pinnedWidgetCallbackIntent = PendingIntent.getActivity(
            context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE
        )
        appWidgetManager.requestPinAppWidget(widgetProvider, extras, pinnedWidgetCallbackIntent)
    } else {
        // Shown instead of a pin prompt when isRequestPinAppWidgetSupported is false, so the user
        // gets feedback and not a silent no-op.
        Toast.makeText(
            context,
            "Tu launcher no permite a\u00f1adir widgets por c\u00f3digo",
            Toast.LENGTH_LONG
        ).show()
    }
}

/**
 * Opens SpecialPermissionsActivity with a boolean extra, extra_back_to_home, set to true. The
 * screen's resume observer re-reads the permission when the user comes back.
 */
private fun startSpecialPermissionsActivity(context: Context) {
    val intent = Intent(context, SpecialPermissionsActivity::class.java).apply {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity,
        // where the platform otherwise rejects the launch.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("extra_back_to_home", true)
    }
    context.startActivity(intent)
}

/**
 * Returns true when at least one instance of any listed provider class is placed. For example, one
 * placed ResizableWidget makes getAppWidgetIds return an array of size 1, which gives true. With
 * none placed the array is empty, so the result is false. Adding a class to widgetClasses widens
 * the check without other changes.
 */
fun hasResizableWidget(context: Context): Boolean {
    val manager = AppWidgetManager.getInstance(context)
    val widgetClasses = listOf(
        ResizableWidget::class.java,
    )
    return widgetClasses.any { widgetClass ->
        val ids = manager.getAppWidgetIds(ComponentName(context, widgetClass))
        ids.isNotEmpty()
    }
}
