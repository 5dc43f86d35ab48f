package com.beltera.beltera.usescase.info

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.beltera.beltera.R
import model.InfoType
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J10: the info page shows the content of the type it is opened for. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class InfoActivityTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theNightAlarmPageListsItsFeatures() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, InfoActivity::class.java).putExtra("extra_info_about", InfoType.NIGHT)
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.nights_alarm)))
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.valle_nex_info_1c0)))
    }
}
