/*
 * Shows a chat tied to one alert, backed by a Firebase Realtime Database node keyed by the alert
 * id, where each message is a Gson JSON string stored under a millisecond timestamp key.
 * setupViews reads the alert from the intent, wires the input and the list, and builds the phone
 * list before calling setupDatabase. A one-time read creates the adapter and the welcome entry,
 * and only then attaches the child listener. Each delivered message gets this device's phone
 * appended to its comma-separated trustedPhones field. When that count matches allTrustedPhones,
 * the message is marked readByAll and written back.
 */
package com.beltera.beltera.usescase.alerts.detail.chat

import android.content.Context
import android.text.Editable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.beltera.domain.model.dto.Alert
import com.beltera.domain.model.dto.Chat
import com.beltera.beltera.R
import com.beltera.beltera.databinding.AlertDetailChatBinding
import adapters.StringCache
import adapters.logIfDebugBuildOrDefault
import app.service.ApiService
import app.ui.BaseActivity
import java.util.ArrayList
import java.util.HashMap

class AlertDetailChatActivity : BaseActivity(), AlertDetailChatContract {

    private lateinit var binding : AlertDetailChatBinding
    private lateinit var alert : Alert
    private lateinit var database: FirebaseDatabase
    private lateinit var eventListener: ValueEventListener
    private lateinit var childListener: ChildEventListener
    /**
     * Phones that must appear in a message's trustedPhones before it counts as read by all: the
     * alert's trusted phones plus this user's own phone, filled in setupViews.
     */
    private lateinit var allTrustedPhones : MutableList<String>

    override fun setupViews() {
        binding =
            DataBindingUtil.setContentView<AlertDetailChatBinding>(this,
                R.layout.activity_alert_detail_chat
            )

        val layoutManager = LinearLayoutManager(this)
        layoutManager.stackFromEnd = true
        // reverseLayout places adapter position 0 at the bottom of the screen, so scrolling to
        // position 0 in onChildAdded shows the bottom of the list.
        layoutManager.reverseLayout = true
        binding.recycler.layoutManager = layoutManager

        val editChat = binding.editChat
        editChat.hint = StringCache.getInstance().getTranslation(this.getString(R.string.START))

        // Without the alert there is no database path to use, so the screen finishes and returns
        // before setupDatabase runs or any later step reads alert.
        val mAlert = intent.getParcelableExtra("extra_alert") as Alert?
        if (mAlert == null) {
            finish()
            return
        } else {
            alert = mAlert
        }

        binding.title = String.format(StringCache.getInstance().getTranslation(this.getString(R.string.CHAT_TITLE)), alert.displayName)
        binding.header.textTitle.isAllCaps = false

        binding.editChat.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only while the input holds at least one character;
                // whitespace counts.
                binding.imageSend.isEnabled = binding.editChat.text.toString().isNotEmpty()
            }
        })

        allTrustedPhones = ArrayList()
        allTrustedPhones.addAll(alert.trustedPhones ?: emptyList())
        // Example: an alert with two trusted phones gives a list of three, so a message is read by
        // all once its trustedPhones holds three entries.
        allTrustedPhones.add(ApiService().getUserPhone(this))

        setupDatabase()

        binding.contract = this
    }

    private fun setupDatabase () {
        database = Firebase.database("https://YOUR_PROJECT_ID.firebaseio.com/")
        val reference = database.reference.child(alert.id.toString())
        eventListener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Called once: builds the adapter and adds the welcome entry first.
                binding.recycler.adapter = AlertDetailChatAdapter(this@AlertDetailChatActivity)
                (binding.recycler.adapter as AlertDetailChatAdapter).addItem(
                    Chat(name = null, phone = null, date = null, message =
                    StringCache.getInstance().getTranslation(getString(R.string.CHAT_WELCOME_TEXT)
                    ), trustedPhones = ApiService().getUserPhone(this@AlertDetailChatActivity), readByAll = null)
                )
                // No chat stored for this alert yet: create its node
                if (snapshot.value == null){
                    reference.setValue(alert.id)
                }
                // Attaching here, after the adapter is set, means every child callback that casts
                // binding.recycler.adapter finds an AlertDetailChatAdapter.
                attachChildListener(reference)
            }
            override fun onCancelled(error: DatabaseError) {

            }
        }
        reference.addListenerForSingleValueEvent(eventListener)
        childListener = object : ChildEventListener {
            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                val chat = Gson().fromJson(snapshot.value.toString(), Chat::class.java)
                if (chat.readByAll != true){
                    // The stored comma-separated list is split and each entry trimmed; only the
                    // number of entries is compared, not which phones they are.
                    val phones = chat.trustedPhones.split(",")
                        .map { it.trim() }.toList()
                    // Every trusted phone has seen the message
                    if (allTrustedPhones.size == phones.size) {
                        chat.readByAll = true
                        val adapter = binding.recycler.adapter as AlertDetailChatAdapter
                        // The local copy is matched by its date string, the send time set in
                        // sendMessage, and updated in place.
                        adapter.getItems()?.find {
                            it.date == chat.date
                        }?.let {
                            it.trustedPhones = chat.trustedPhones
                            it.readByAll = chat.readByAll
                        }
                        adapter.notifyDataSetChanged()
                    }
                    // The chat is written back under the same key whether or not readByAll
                    // changed; once readByAll is true, the outer check stops further writes for
                    // that message.
                    val strAlert = Gson().toJson(chat)
                    val map = mapOf(snapshot.key.toString() to strAlert)
                    database.reference.child(alert.id.toString()).updateChildren(map)
                }
            }
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                logIfDebugBuildOrDefault("new child!!")
                val chat = Gson().fromJson(snapshot.value.toString(), Chat::class.java)
                val phone = ApiService().getUserPhone(this@AlertDetailChatActivity)
                // Mark the message as seen by this phone
                if (chat.trustedPhones.split(",").map { it.trim() }.contains(phone).not()){
                    // Example: stored "111" with this phone "222" becomes "111,222"; the write
                    // changes the child, which raises onChildChanged on listening devices.
                    chat.trustedPhones += ",$phone"
                    val strAlert = Gson().toJson(chat)
                    val map = mapOf(snapshot.key.toString() to strAlert)
                    database.reference.child(alert.id.toString()).updateChildren(map)
                }
                val adapter = binding.recycler.adapter as AlertDetailChatAdapter
                // The message is added locally whether or not the phone was appended, so this
                // device's own messages appear too.
                adapter.addItem(chat)
                binding.recycler.scrollToPosition(0)
            }
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildRemoved(snapshot: DataSnapshot) {}
            override fun onCancelled(error: DatabaseError) {}
        }
    }

    private fun attachChildListener(reference: DatabaseReference) {
        reference.addChildEventListener(childListener)
    }

    override fun closeScreen(context: Context) {
        finish()
    }

    override fun onDestroy() {
        // The guard covers the early finish in setupViews, where database was never set; both
        // listeners were registered on the alert's node, so removal uses that same path.
        if (::database.isInitialized) {
            var reference = database.reference.child(alert.id.toString())
            reference.removeEventListener(eventListener)
            reference = database.reference.child(alert.id.toString())
            reference.removeEventListener(childListener)
        }
        super.onDestroy()
    }

    override fun sendMessage() {
        val db = HashMap<String, Any>()
        var phone = ApiService().getUserPhone(this@AlertDetailChatActivity)
        if (phone.isEmpty()) {
            phone = ApiService().getUserPhone(this@AlertDetailChatActivity)
        }
        // The send time in milliseconds becomes the child key, so keys follow send order.
        val key = System.currentTimeMillis().toString()
        // trustedPhones starts as the sender's phone alone, so the sender already counts as having
        // seen the message, and readByAll false lets onChildChanged evaluate it.
        val strChat = Gson().toJson(
            Chat(
                name = phone,
                phone = ApiService().getUserPhone(this@AlertDetailChatActivity),
                date = System.currentTimeMillis().toString(),
                message = binding.editChat.text.toString(),
                trustedPhones = ApiService().getUserPhone(this@AlertDetailChatActivity),
                readByAll = false
            )
        )
        db[key] = strChat
        database.reference.child(alert.id.toString()).updateChildren(db)
        // Clearing the input fires afterTextChanged, which disables the send button again.
        binding.editChat.setText("")
    }
}
