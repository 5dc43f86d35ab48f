package sentinel

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.ProfileSettingsBinding
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.Alert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.myAlerts

/** J49: the sentinel set-up page as MainActivity opens it; its start button posts the sentinel and the backend lists it. */
@RunWith(RobolectricTestRunner::class)
class SentinelCompanionsFragmentTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun startButtonStartsASentinelThatTheBackendLists() {
        standIn.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(standIn.app, MainActivity::class.java).putExtra("extra_start_sentinel_time", true)).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SentinelCompanionsFragment } }
        val fragment = activity.supportFragmentManager.fragments.first { it is SentinelCompanionsFragment }
        DataBindingUtil.findBinding<ProfileSettingsBinding>(fragment.requireView())!!.saveButton.performClick()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertTrue(ApiService().getSentinelRunning(standIn.app))
        val listed = standIn.myAlerts()
        assertEquals(1, listed.size)
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (listed[0] as Alert).id)
        assertTrue((listed[0] as Alert).isCentinela)
    }
}
