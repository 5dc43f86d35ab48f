package com.beltera.beltera.utils.receivers

import android.content.Intent
import com.beltera.beltera.usescase.pendingtaskdialog.WidgetValidationDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn

/** J63: the widget's SOS tap, while set-up steps are missing, opens the pending-tasks dialog with the tapped action. */
@RunWith(RobolectricTestRunner::class)
class WidgetButtonReceiverTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun sosTapWithStepsMissingOpensThePendingTasksDialog() {
        standIn.signIn()
        WidgetButtonReceiver().onReceive(standIn.app, Intent("com.yourapp.ACTION_SOS"))
        val next = shadowOf(standIn.app).nextStartedActivity
        assertEquals(WidgetValidationDialogActivity::class.java.name, next.component!!.className)
        assertEquals("com.yourapp.ACTION_SOS", next.getStringExtra("WIDGET_ACTION"))
    }
}
