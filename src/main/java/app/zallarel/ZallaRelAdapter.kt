package app.zallarel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TrustPhoneItemBinding
import com.beltera.beltera.R
import com.beltera.domain.model.dto.TrustPhone

/**
 * The trusted-contacts list: one item_trusted_contact row per contact, bound to the view model,
 * which handles the row's taps.
 */
class ZallaRelAdapter(
    private val context: Context,
    private val viewModel: TrustedContactsViewModel
) : RecyclerView.Adapter<TrustedContactViewHolder>() {
    private var items: List<TrustPhone> = emptyList()

    /** A null list shows nothing. The caller refreshes the rows with notifyDataSetChanged. */
    fun submitList(list: List<TrustPhone>?) {
        items = list ?: emptyList()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustedContactViewHolder {
        val binding = DataBindingUtil.inflate<TrustPhoneItemBinding>(
            LayoutInflater.from(context), R.layout.item_trusted_contact, parent, false
        )
        return TrustedContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TrustedContactViewHolder, position: Int) {
        holder.bindViewModel(viewModel, items[position])
    }
}
