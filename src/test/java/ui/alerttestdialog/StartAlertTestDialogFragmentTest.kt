package ui.alerttestdialog

import adapters.StringCache
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.service.ApiService
import com.beltera.domain.model.dto.Alert
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StandIn
import testing.openMainReadyForAlerts
import testing.composeNodes
import testing.idleUntil
import testing.myAlerts
import testing.openMenu
import testing.rebuild
import testing.runUntil

/** J30: the menu's SOS-test row opens the test-alert dialog; its start button runs home's callback, which starts a test alert on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StartAlertTestDialogFragmentTest {
    @get:Rule val standIn = StandIn()

    /** Every Compose node of the dialogs now showing (the Compose dialog has its own window). */
    private fun dialogNodes(): List<SemanticsNode> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { composeNodes(it.window!!.decorView) }

    private fun SemanticsNode.text() = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString { it.text }

    @Test
    fun startButtonStartsTestAlert() {
        val screen = standIn.openMainReadyForAlerts()
        openMenu(screen.get()).row1.performClick()
        idleUntil { screen.get().supportFragmentManager.fragments.any { it is StartAlertTestDialogFragment } }
        // A rotation with the dialog open closes it (its start action was the old screen's); the row opens it again.
        val activity = rebuild(screen).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is StartAlertTestDialogFragment })
        openMenu(activity).row1.performClick()
        val start = StringCache.getInstance().getTranslation(activity.getString(2131952343))
        idleUntil { dialogNodes().any { it.config.contains(SemanticsActions.OnClick) && it.text() == start } }
        dialogNodes().first { it.config.contains(SemanticsActions.OnClick) && it.text() == start }.config[SemanticsActions.OnClick].action!!()
        // The test alert starts after the main screen's 5 s count.
        runUntil(timeoutMs = 30_000) { ApiService().getIdAlertRunning(activity) != 0 }
        assertTrue(standIn.myAlerts().single().let { (it as Alert).isTest })
        assertTrue(ApiService().getTestAlert(activity))
        assertTrue(activity.supportFragmentManager.fragments.none { it is StartAlertTestDialogFragment })
    }
}
