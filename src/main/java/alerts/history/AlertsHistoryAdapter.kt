package alerts.history

import adapters.StringCache
import alerts.AlertsHistoryViewModel
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlertItemBinding3
import com.beltera.beltera.R
import com.beltera.domain.model.dto.Alert

/**
 * The alert-history list: one item_history_alert row per alert, bound to the alert, the string
 * cache and the history view model, whose lock, delete and open actions the row's buttons call.
 */
class AlertsHistoryAdapter(
    private val context: Context,
    var items: List<Alert>?,
    private val viewModel: AlertsHistoryViewModel
) : RecyclerView.Adapter<AlertsHistoryAdapter.AlertHolder>() {

    class AlertHolder(val binding: AlertItemBinding3) : RecyclerView.ViewHolder(binding.root)

    /** Shows a new list; a null list shows none. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(list: List<Alert>?) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertHolder {
        val binding = DataBindingUtil.inflate<AlertItemBinding3>(
            LayoutInflater.from(context), R.layout.item_history_alert, parent, false
        )
        return AlertHolder(binding)
    }

    override fun onBindViewHolder(holder: AlertHolder, position: Int) {
        val alert = items?.get(position) ?: return
        holder.binding.setAlert(alert)
        holder.binding.setSelectedIndex(position)
        holder.binding.setViewModel(StringCache.getInstance())
        holder.binding.setItemViewModel(viewModel)
        holder.binding.executePendingBindings()
    }
}
