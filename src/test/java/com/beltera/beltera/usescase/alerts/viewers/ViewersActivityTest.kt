package com.beltera.beltera.usescase.alerts.viewers

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.network.ProgressObserver
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.databinding.ViewersBinding
import com.beltera.domain.model.dto.TrustPhone
import com.beltera.domain.model.request.RequestAddTrustedPhones
import com.beltera.domain.model.response.ResponseGlobal
import model.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.serverCall
import testing.texts

/** J44: the viewers of an alert list the trusted contacts the server keeps, under the alert type's title; the close button leaves. */
@RunWith(RobolectricTestRunner::class)
class ViewersActivityTest {
    @get:Rule val standIn = StandIn()

    @Test
    fun listsTheTrustedContactsWhoSeeTheAlert() {
        standIn.signIn()
        serverCall { ApiService().addTrustedPhones(standIn.app, RequestAddTrustedPhones("+34600000003", "Carla"), it, configServiceObject = App.serviceConfig) }
        var group: ArrayList<TrustPhone>? = null
        ApiService().getSecurityGroup(standIn.app, object : ProgressObserver<Any>() {
            @Suppress("UNCHECKED_CAST")
            override fun handleData(data: Any) { group = (data as ResponseGlobal<*>).data as ArrayList<TrustPhone> }
        }, configServiceObject = App.serviceConfig)
        idleUntil { group != null }

        val intent = Intent(standIn.app, ViewersActivity::class.java)
            .putParcelableArrayListExtra("extra_trust_phones", group).putExtra("extra_alert_type", ServiceType.SOS)
        val activity = Robolectric.buildActivity(ViewersActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.findBinding<ViewersBinding>(activity.findViewById<View>(R.id.rvViewers)!!)!!
        idleUntil { binding.root.texts().contains("Carla") }
        assertTrue(binding.root.texts().toString(), binding.root.texts().contains("+34600000003"))
        assertEquals("SOS", binding.textTitle.text.toString())

        binding.imageClose.performClick()
        assertTrue(activity.isFinishing)
    }
}
