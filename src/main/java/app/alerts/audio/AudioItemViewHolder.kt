/*
 * Holds one audio row whose item is its own zero-based position; bindItem fills the label,
 * resolver and tap listener, while bind leaves the row as it is.
 */
package app.alerts.audio

import adapters.StringCache
import android.content.Context
import app.ui.BindingViewHolder
import app.ui.binding.ImageTextBinding
import com.beltera.beltera.R

class AudioItemViewHolder(private val audioBinding: ImageTextBinding): BindingViewHolder(audioBinding) {

    override fun bind(context: Context, item: Any?) {
    }
    fun bindItem(context: Context, item: Any?, selectMediaInterface: AlertAudioFragment.VideoSelectListener) {
        audioBinding.apply {
            // The item must be an Int or the cast throws; position 0 shows as number 1 in the
            // translated pattern.
            text = String.format(StringCache.getInstance().getTranslation(context.getString(R.string.audios)), (item as Int) + 1)
            selectedItem = item
            resolver = StringCache.getInstance()
            selectPhoto = selectMediaInterface
            executePendingBindings()
        }
    }

}
