package sentinel

import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import app.ui.binding.ProfileSettingsBinding
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.Alert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import testing.rebuild
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** J49: the sentinel set-up page as MainActivity opens it; its start button posts a sentinel of the pickers' length. */
@RunWith(RobolectricTestRunner::class)
class SentinelCompanionsFragmentTest {
    @get:Rule val standIn = StandIn()
    private lateinit var screen: ActivityController<MainActivity>

    @Test
    fun startButtonStartsASentinelOfTheDefaultLengthThatTheBackendLists() {
        standIn.signIn()
        // A new user, with nothing stored, sees the pickers at the default length.
        val binding = openSetUp()
        assertTrue(binding.pickerLayout.isShown)
        assertEquals(listOf(0, 35), listOf(binding.hourPicker.value, binding.minutePicker.value))
        assertEquals(35L, startAndListedMinutes(binding))
    }

    @Test
    fun aStoredLengthComesBackOnThePickersAndIsSent() {
        standIn.signIn()
        // A length of 1 h 20 min, as a start stores it.
        ApiService().setLastHoursSentinel(standIn.app, 1)
        ApiService().setLastMinsSentinel(standIn.app, 20)
        val binding = openSetUp()
        assertEquals(listOf(1, 20), listOf(binding.hourPicker.value, binding.minutePicker.value))
        assertEquals(80L, startAndListedMinutes(binding))
    }

    /** Turned on without trusted contacts, the companions switch shows a sheet; a rotation closes it rather than showing it empty. */
    @Test
    fun theNoContactsSheetClosesWhenARotationRebuildsTheScreen() {
        standIn.signIn()
        openSetUp().toggleSwitch.performClick()
        idleUntil { screen.get().supportFragmentManager.findFragmentByTag("NoContactsDialog")?.view != null }
        val rebuilt = rebuild(screen).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(rebuilt.supportFragmentManager.findFragmentByTag("NoContactsDialog"))
    }

    /** Taps start and gives the length of the sentinel that the server lists, in minutes. */
    private fun startAndListedMinutes(binding: ProfileSettingsBinding): Long {
        binding.saveButton.performClick()
        idleUntil { ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertTrue(ApiService().getSentinelRunning(standIn.app))
        val sentinel = standIn.myAlerts().single() as Alert
        assertEquals(ApiService().getIdAlertRunning(standIn.app), sentinel.id)
        assertTrue(sentinel.isCentinela)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return (format.parse(sentinel.endsAt!!)!!.time - format.parse(sentinel.createdAt)!!.time) / 60_000
    }

    private fun openSetUp(): ProfileSettingsBinding {
        screen = Robolectric.buildActivity(MainActivity::class.java,
            Intent(standIn.app, MainActivity::class.java).putExtra("extra_start_sentinel_time", true)).setup()
        val activity = screen.get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SentinelCompanionsFragment } }
        val fragment = activity.supportFragmentManager.fragments.first { it is SentinelCompanionsFragment }
        val binding = DataBindingUtil.findBinding<ProfileSettingsBinding>(fragment.requireView())!!
        // The pickers are set up after the first layout pass.
        idleUntil { binding.hourPicker.maxValue == 10 }
        // The page steps each picker by one; on a device drawing ends that scroll, here the test does.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            binding.hourPicker.computeScroll()
            binding.minutePicker.computeScroll()
        }
        return binding
    }
}
