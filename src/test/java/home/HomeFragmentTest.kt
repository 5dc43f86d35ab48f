package home

import alerts.history.AlertsHistoryFragment
import app.profile.UserProfileFragment
import app.service.ApiService
import app.ui.binding.DividerListBinding
import app.zallarel.ZallaRelFragment
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.StandIn
import testing.idleUntil
import testing.openMenu

/** J19: the menu's profile row shows the user's name; its rows open their screens in the main container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun profileRowShowsTheNameAndRowsOpenTheirScreens() {
        standIn.signIn()
        // The name as registration stores it.
        ApiService().setUserName(standIn.app, "Ana")
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        assertEquals("Ana", openMenu(activity).label2.text.toString())
        fm.popBackStack()
        val rows = listOf<(DividerListBinding) -> android.view.View>({ it.label2 }, { it.row2 }, { it.row7 })
        val opened = listOf(UserProfileFragment::class.java, AlertsHistoryFragment::class.java, ZallaRelFragment::class.java)
        for (i in rows.indices) {
            // The home's menu control opens the menu; back from the row's screen and the menu leads home again.
            rows[i](openMenu(activity)).performClick()
            idleUntil { opened[i].isInstance(fm.findFragmentById(R.id.main_container)) }
            fm.popBackStack(); fm.popBackStack()
        }
    }
}
