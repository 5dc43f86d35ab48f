/*
 * Shows inbox messages in a RecyclerView. Each row is inflated from the inbox message layout with
 * data binding and wrapped in an InboxMessageHolder. The holder is bound to its message together
 * with the shared view model.
 */
package inbox

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import app.ui.BindingViewHolder
import app.ui.binding.InboxMessageBinding
import com.beltera.domain.model.dto.InboxMessage
import com.beltera.beltera.R
import java.util.ArrayList

/**
 * The backing list starts empty, and the fragment fills it later through updateItems.
 */
class InboxAdapter(
    context: Context, inboxViewModel: InboxViewModel
) : BaseListAdapter(
    context, ArrayList<InboxMessage>()
) {
    private val viewModel: InboxViewModel

    init {
        this.viewModel = inboxViewModel
    }

    /**
     * Holders of any other type are left unbound. The item is cast to InboxMessage, so the list
     * must hold only messages.
     */
    fun bindMessageHolder(holder: BindingViewHolder, position: Int) {
        if (holder is InboxMessageHolder) {
            holder.bind(viewModel, getItem(position) as InboxMessage)
        }
    }

    /**
     * viewType is ignored, so every row uses one layout. attachToParent is false because the
     * RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<InboxMessageBinding>(
            inflater,
            R.layout.row_inbox_message,
            parent, false
        )

        return InboxMessageHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder.
        bindMessageHolder(holder as BindingViewHolder, position)
    }
}
