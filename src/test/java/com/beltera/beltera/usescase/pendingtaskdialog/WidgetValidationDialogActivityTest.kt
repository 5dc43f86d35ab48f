package com.beltera.beltera.usescase.pendingtaskdialog

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.beltera.beltera.ui.screens.importanttasks.ImportantTaskActivity
import com.beltera.beltera.usescase.alerts.startingalert.StartingAlertActivity
import com.beltera.beltera.utils.receivers.WidgetButtonReceiver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.composeNodes
import testing.nextStarted

/** J16: the widget's pending-tasks dialog, opened by the widget's SOS button while the set-up is unfinished. */
@RunWith(RobolectricTestRunner::class)
class WidgetValidationDialogActivityTest {
    @get:Rule val standIn = StandIn()

    /** The widget's SOS tap: the receiver finds the set-up unfinished and opens the dialog, which is returned. */
    private fun openFromWidget(): WidgetValidationDialogActivity {
        WidgetButtonReceiver().onReceive(standIn.app, Intent("com.yourapp.ACTION_SOS"))
        val dialog = nextStarted()!!
        assertEquals(WidgetValidationDialogActivity::class.java.name, dialog.component!!.className)
        assertEquals("com.yourapp.ACTION_SOS", dialog.getStringExtra("WIDGET_ACTION"))
        val activity = Robolectric.buildActivity(WidgetValidationDialogActivity::class.java, dialog).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        return activity
    }

    /** The dialog's two buttons: "view tasks" (with its label) first, then "continue". */
    private fun WidgetValidationDialogActivity.buttons() =
        composeNodes(window.decorView).filter { it.config.contains(SemanticsActions.OnClick) }

    @Test
    fun viewTasksOpensTheImportantTasks() {
        val activity = openFromWidget()
        val viewTasks = activity.buttons().first()
        assertTrue(viewTasks.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().isNotEmpty())
        viewTasks.config[SemanticsActions.OnClick].action!!()

        val tasks = nextStarted()!!
        assertEquals(ImportantTaskActivity::class.java.name, tasks.component!!.className)
        assertTrue(tasks.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun continueRunsTheWidgetsOwnActionAnyway() {
        val activity = openFromWidget()
        assertEquals(2, activity.buttons().size)
        activity.buttons().last().config[SemanticsActions.OnClick].action!!()

        val sos = nextStarted()!!
        assertEquals(StartingAlertActivity::class.java.name, sos.component!!.className)
        assertFalse(sos.getBooleanExtra("extra_test_alert", true))
        assertTrue(activity.isFinishing)
    }
}
