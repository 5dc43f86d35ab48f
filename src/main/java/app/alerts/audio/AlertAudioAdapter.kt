package app.alerts.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextBinding
import com.beltera.beltera.R

/**
 * Lists the recordings of the alert by position: row n shows "audio n+1", and a tap hands n to
 * the listener.
 */
class AlertAudioAdapter(
    private val context: Context,
    private val listener: AlertAudioFragment.VideoSelectListener
) : RecyclerView.Adapter<AudioItemViewHolder>() {
    private var count = 0

    fun setItemCount(itemCount: Int) {
        count = itemCount
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioItemViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding>(
            LayoutInflater.from(parent.context), R.layout.item_alert_detail_audio, parent, false
        )
        return AudioItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioItemViewHolder, position: Int) {
        holder.bindItem(context, position, listener)
    }
}
