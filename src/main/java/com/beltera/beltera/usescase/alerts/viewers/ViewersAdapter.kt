package com.beltera.beltera.usescase.alerts.viewers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltera.domain.model.dto.TrustPhone

/**
 * One row per trusted contact: the address-book name when known (else the stored name), and the
 * phone number.
 */
class ViewersAdapter(private val context: Context, private val viewModel: ViewersViewModel) :
    RecyclerView.Adapter<ViewersAdapter.ViewerHolder>() {

    private var items: List<TrustPhone> = emptyList()

    class ViewerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(android.R.id.text1)!!
        val phone: TextView = view.findViewById<TextView>(android.R.id.text2)!!
    }

    fun setItems(list: List<TrustPhone>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewerHolder =
        ViewerHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewerHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.nameInContacts ?: item.name
        holder.phone.text = item.phone
    }
}
