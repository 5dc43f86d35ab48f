package com.beltera.beltera.usescase.alerts.detail.sentineldetail

import android.content.Intent
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.usescase.main.MainActivity
import com.beltera.domain.model.dto.LocationDto
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.domain.model.request.RequestAddTrustedPhones
import com.beltera.domain.model.request.RequestSendLocations
import com.beltera.domain.model.request.RequestStartAlert
import com.beltera.domain.model.request.RequestUpdateUser
import com.beltera.domain.model.request.SharedSentinelUser
import com.beltera.domain.model.response.ResponseGlobal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.StandIn
import testing.idleUntil
import testing.serverCall

/** J51: a protector opens the sentinel of someone they protect (MainActivity with extra_others_sentinel); the detail shows it from the backend. */
@RunWith(RobolectricTestRunner::class)
class SentinelDetailActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun protectorSeesTheSentinelFromTheBackend() {
        val sentinelId = bertaSharesASentinelWithTheUser()
        standIn.signIn("600000001")
        Robolectric.buildActivity(MainActivity::class.java,
            Intent(standIn.app, MainActivity::class.java).putExtra("extra_others_sentinel", true)).setup()
        val activity = Robolectric.buildActivity(SentinelDetailActivity::class.java, startedActivity(SentinelDetailActivity::class.java)).setup().get()
        idleUntil { activity.viewModel.currentAlert.value != null }
        val shown = activity.viewModel.currentAlert.value!!
        assertEquals(sentinelId, shown.id)
        assertFalse(shown.isMyOwnAlert)
        assertEquals("Berta", shown.name)
        // The detail asks the backend for the sentinel's last location.
        idleUntil { activity.viewModel.batteryLevel.value != null }
        assertEquals("57 %", activity.viewModel.batteryLevel.value)
    }

    /** Berta names the user as her trusted contact and starts a sentinel shared with them; returns its id. */
    private fun bertaSharesASentinelWithTheUser(): Int {
        val api = ApiService()
        standIn.signIn("600000002")
        serverCall { api.updateUser(standIn.app, RequestUpdateUser(name = "Berta"), it, configServiceObject = App.serviceConfig) }
        var link: TrustPhone? = null
        api.addTrustedPhones(standIn.app, RequestAddTrustedPhones("+34600000001", "Me"), object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { link = (data as ResponseGlobal<*>).data as TrustPhone }
        }, configServiceObject = App.serviceConfig)
        idleUntil { link != null }
        var id = 0
        api.startSentinelRequest(standIn.app, RequestStartAlert(false, false, false, false, false, false, false, minutes = 30,
            protectors = listOf(SharedSentinelUser(false, link!!.id.toString())), cameraPosition = 0), object : ProgressObserver<Any>() {
            override fun handleData(data: Any) { id = ((data as ResponseGlobal<*>).data as com.beltera.domain.model.data.DataSendAlert).id }
        }, App.serviceConfig)
        idleUntil { id != 0 }
        // Her phone sends where she is, as the sentinel's location service does.
        serverCall { api.sendLocationsSentinel(standIn.app, id, RequestSendLocations(listOf(LocationDto("43.26", "-2.93", 1, "12", "2026-12-16 07:00:00", 57))), it, App.serviceConfig) }
        return id
    }

    private fun startedActivity(type: Class<*>): Intent {
        var found: Intent? = null
        idleUntil {
            found = generateSequence { shadowOf(standIn.app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }
}
