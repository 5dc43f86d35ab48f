package app.countrypicker

import android.content.Context
import app.ui.BindingViewHolder
import app.ui.binding.CountryCodeItemBinding2

/**
 * One country row. The picker screen that owns the list is the row's callback when it
 * implements CountryPickerCallback.
 */
class CountryViewHolder(binding: CountryCodeItemBinding2) : BindingViewHolder(binding) {
    override fun bind(context: Context, item: Any) {
        // country_code_item variable ids: 15 country, 1 callback
        binding.setVariable(15, item)
        binding.setVariable(1, context as? CountryPickerCallback)
        binding.executePendingBindings()
    }
}
