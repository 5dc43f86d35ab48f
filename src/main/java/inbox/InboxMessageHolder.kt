package inbox

import android.content.Context
import adapters.StringCache
import app.ui.BindingViewHolder
import app.ui.binding.InboxMessageBinding
import app.ui.binding.InboxMessageItemBinding
import com.beltera.domain.model.dto.InboxMessage

/**
 * One inbox row (row_inbox_message): the message, the string cache for its labels, and the view
 * model that handles a tap on it.
 */
class InboxMessageHolder(binding: InboxMessageBinding) : BindingViewHolder(binding) {

    fun bind(viewModel: InboxViewModel, message: InboxMessage) {
        val row = binding as? InboxMessageItemBinding ?: return
        row.setPosition(bindingAdapterPosition)
        row.setLocalizer(StringCache.getInstance())
        row.setItem(message)
        row.setHandler(viewModel)
        row.executePendingBindings()
    }

    // Rows need their view model for taps, so the adapter binds them through bind(viewModel, message).
    override fun bind(context: Context, item: Any) {
    }
}
