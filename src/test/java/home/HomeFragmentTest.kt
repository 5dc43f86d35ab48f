package home

import alerts.history.AlertsHistoryFragment
import app.ui.binding.DividerListBinding
import app.zallarel.ZallaRelFragment
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.usescase.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import phone.PhoneNumberFragment
import testing.StandIn
import testing.idleUntil
import testing.openMenu

/** J19: the menu's rows open their screens in the main container. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HomeFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun rowsOpenTheirScreens() {
        standIn.signIn()
        App.ready = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val rows = listOf<(DividerListBinding) -> android.view.View>({ it.row2 }, { it.row6 }, { it.row7 })
        val opened = listOf(AlertsHistoryFragment::class.java, PhoneNumberFragment::class.java, ZallaRelFragment::class.java)
        for (i in rows.indices) {
            // The home's menu control opens the menu; back from the row's screen and the menu leads home again.
            rows[i](openMenu(activity)).performClick()
            idleUntil { opened[i].isInstance(fm.findFragmentById(R.id.main_container)) }
            fm.popBackStack(); fm.popBackStack()
        }
    }
}
