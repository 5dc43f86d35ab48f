package powerbutton

import android.content.Intent
import android.os.Looper
import app.service.ApiService
import com.beltera.beltera.foregroundservice.ForegroundService
import com.beltera.domain.model.dto.Alert
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import java.time.Duration

/** J64: with the power-button method on, five quick screen-off presses start the counter and then an SOS alert. */
@RunWith(RobolectricTestRunner::class)
class PowerButtonReceiverTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun fiveQuickPressesStartAnAlert() {
        standIn.signIn()
        ApiService().setActiveAlertMethod(standIn.app, 1)
        Robolectric.buildService(ForegroundService::class.java, Intent(standIn.app, ForegroundService::class.java)).create().startCommand(0, 1)
        repeat(5) {
            standIn.app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(150)
        }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); ApiService().getIdAlertRunning(standIn.app) != 0 }
        assertEquals(ApiService().getIdAlertRunning(standIn.app), (standIn.myAlerts().single() as Alert).id)
    }
}
