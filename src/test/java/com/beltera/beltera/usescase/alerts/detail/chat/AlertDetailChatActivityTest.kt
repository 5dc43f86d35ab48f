package com.beltera.beltera.usescase.alerts.detail.chat

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.service.ApiService
import com.beltera.beltera.App
import com.beltera.beltera.R
import com.beltera.beltera.databinding.AlertDetailChatBinding
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.Chat
import com.beltera.domain.model.request.RequestStartAlert
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.StandIn
import testing.idleUntil
import testing.myAlerts
import testing.serverCall

/** J44: the alert chat keeps its messages in the alert's node of the realtime database: it sends there, and marks others' messages as read by this phone. */
@RunWith(RobolectricTestRunner::class)
class AlertDetailChatActivityTest {
    @get:Rule val standIn = StandIn()

    /** The user's running SOS as the backend lists it, as the alert detail holds it. */
    private fun runningAlert(): Alert {
        standIn.signIn()
        ApiService().setUserPhone(standIn.app, "600000001")
        serverCall { ApiService().startAlertRequest(standIn.app, null, RequestStartAlert(true, true, true, true, true, true, true, cameraPosition = 0), it, App.serviceConfig) }
        return standIn.myAlerts()[0] as Alert
    }

    /** The alert's chat node; left empty, as for an alert nobody has written about yet. */
    private fun node(alert: Alert): DatabaseReference =
        Firebase.database("https://YOUR_PROJECT_ID.firebaseio.com/").reference.child(alert.id.toString()).also { it.setValue(null) }

    /** The messages stored under the node, key to the stored chat. */
    private fun stored(node: DatabaseReference): Map<String, Chat> {
        var value: Any? = null
        node.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value ?: Unit }
            override fun onCancelled(error: DatabaseError) {}
        })
        idleUntil { value != null }
        return (value as? Map<*, *>).orEmpty().map { it.key.toString() to Gson().fromJson(it.value.toString(), Chat::class.java) }.toMap()
    }

    @Test
    fun sendsToTheAlertsNodeAndReadsOthersMessages() {
        val alert = runningAlert()
        val node = node(alert)
        val activity = Robolectric.buildActivity(AlertDetailChatActivity::class.java,
            Intent(standIn.app, AlertDetailChatActivity::class.java).putExtra("extra_alert", alert)).setup().get()
        val binding = DataBindingUtil.findBinding<AlertDetailChatBinding>(activity.findViewById<View>(R.id.recycler)!!)!!
        idleUntil { binding.recycler.adapter != null }
        assertEquals(String.format(activity.getString(R.string.CHAT_TITLE), alert.displayName), binding.header.textTitle.text.toString())

        binding.editChat.setText("I am at the station")
        binding.imageSend.performClick()
        idleUntil { stored(node).isNotEmpty() }
        val mine = stored(node).values.single()
        assertEquals("I am at the station", mine.message)
        assertEquals("600000001", mine.phone)
        assertEquals("", binding.editChat.text.toString())

        // A trusted contact's phone writes its message as this screen does.
        val later = (System.currentTimeMillis() + 1000).toString()
        node.updateChildren(mapOf(later to Gson().toJson(Chat("600000009", "600000009", later, "On my way", "600000009", false))))
        idleUntil { stored(node)[later]?.trustedPhones == "600000009,600000001" }
        val shown = (binding.recycler.adapter as AlertDetailChatAdapter).getItems()!!.map { it.message }
        assertEquals(listOf("On my way", "I am at the station", activity.getString(R.string.CHAT_WELCOME_TEXT)), shown)
    }
}
