package com.beltera.beltera.usescase.alerts.detail.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltera.domain.model.dto.Chat

/**
 * Chat messages of one alert, newest first (the list is drawn reversed): the message text, and the
 * sender's phone with a check mark once every trusted phone has read it.
 */
class AlertDetailChatAdapter(private val context: Context) :
    RecyclerView.Adapter<AlertDetailChatAdapter.ChatHolder>() {

    private val items: MutableList<Chat> = mutableListOf()

    class ChatHolder(view: View) : RecyclerView.ViewHolder(view) {
        val message: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val sender: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    fun addItem(chat: Chat) {
        items.add(0, chat)
        notifyItemInserted(0)
    }

    fun getItems(): MutableList<Chat>? = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder =
        ChatHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val chat = items[position]
        holder.message.text = chat.message
        holder.sender.text = listOfNotNull(chat.phone, if (chat.readByAll == true) "\u2713\u2713" else null).joinToString(" ")
    }
}
