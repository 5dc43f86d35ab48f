package com.beltera.beltera.ui.screens.importanttasks

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import adapters.StringCache
import com.beltera.beltera.R
import com.beltera.beltera.usescase.permissions.SpecialPermissionsActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import testing.StandIn
import testing.composeNodes
import testing.composeTexts
import testing.nextStarted

/** J16: the important-tasks screen, opened as the home screen opens it. */
@RunWith(RobolectricTestRunner::class)
class ImportantTaskActivityTest {
    @get:Rule val standIn = StandIn()

    private fun open(): ActivityController<ImportantTaskActivity> {
        val controller = Robolectric.buildActivity(ImportantTaskActivity::class.java,
            Intent(standIn.app, ImportantTaskActivity::class.java).putExtra("extra_back_to_home", true)).setup()
        settle()
        return controller
    }

    private fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun text(id: Int) = StringCache.getInstance().getTranslation(standIn.app.getString(id))

    private fun ImportantTaskActivity.texts() = composeTexts(window.decorView)

    /** Taps the control that shows [text] (or is described by it). */
    private fun ImportantTaskActivity.tap(text: String) {
        composeNodes(window.decorView).first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                (text in node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } ||
                    text in node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty())
        }.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun thePermissionsRowOpensTheWizardAndGoesOnceTheyAreGranted() {
        val controller = open()
        val activity = controller.get()
        assertTrue(text(R.string.pending_permissions) in activity.texts())

        activity.tap(text(R.string.pending_permissions))
        val wizard = nextStarted()!!
        assertEquals(SpecialPermissionsActivity::class.java.name, wizard.component!!.className)
        assertTrue(wizard.getBooleanExtra("extra_back_to_home", false))

        // What the wizard has the user grant; back on this screen the row is gone.
        shadowOf(standIn.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationPolicyAccessGranted(true)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        settle()
        assertFalse(text(R.string.pending_permissions) in activity.texts())
        // With the permissions in place and no widget yet, it asks the launcher to place one (this one can't).
        assertEquals("Tu launcher no permite a\u00f1adir widgets por c\u00f3digo", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theWidgetAndPhoneRowsShowTheirHelpAndBackCloses() {
        val activity = open().get()

        activity.tap(text(R.string.WellComeTitleSecureId1))
        assertTrue(text(R.string.WellComeTitleSecureId3) in activity.texts())
        assertTrue(text(R.string.pending_tasks) in activity.texts())

        activity.tap(text(R.string.AddPhonePendingTask))
        activity.tap(text(R.string.copytext))
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(text(R.string.AddPhonePendingTask), clip.getItemAt(0).text.toString())
        activity.tap(text(R.string.dismiss))
        assertFalse(text(R.string.copytext) in activity.texts())

        activity.tap("back")
        assertTrue(activity.isFinishing)
    }
}
