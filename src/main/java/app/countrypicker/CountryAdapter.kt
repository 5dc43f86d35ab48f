/*
 * Adapts a list of CountryCode rows for a RecyclerView and narrows them by a text query. The
 * adapter holds the full list and a visible list. The item count, row lookup and binding all read
 * the visible list. The filter scans the full list, and when it publishes, it replaces the visible
 * list and redraws every row.
 */
package app.countrypicker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListAdapter
import app.ui.BindingViewHolder
import app.ui.binding.CountryCodeItemBinding2
import com.beltera.beltera.R
import com.beltera.domain.model.dto.CountryCode

class CountryAdapter(context: Context, private val allCountries: List<CountryCode>) : BaseListAdapter(context, allCountries), Filterable {
    private val countryFilter = CountryFilter()
    /**
     * Starts as the full list, so every country shows until a filter result is published.
     */
    private var visibleCountries = allCountries

    override fun getItemCount(): Int {
        return visibleCountries.size
    }

    /**
     * The position indexes the visible list, so it must stay below getItemCount after the latest
     * filter.
     */
    protected fun getCountryAt(position: Int): CountryCode {
        return visibleCountries[position]
    }

    fun bindCountry(holder: BindingViewHolder, position: Int) {
        holder.bind(context, getCountryAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<CountryCodeItemBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.item_phone_code, parent, false
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCountry(holder as BindingViewHolder, position)
    }

    override fun getFilter(): Filter {
        return countryFilter
    }

    inner class CountryFilter : Filter() {
        // Case-insensitive substring match on the country name.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Matches go into a new list, so the full list is never changed and later queries
            // still search every country.
            val tempList: MutableList<CountryCode> = mutableListOf()
            for (country in allCountries) {
                val name: String = country.name.lowercase()
                // Lowercasing both sides lets "fra" match "France".
                val name2: String = constraint?.toString()?.lowercase()!!
                if (name.contains(name2)) {
                    tempList.add(country)
                }
            }
            filterResults.values = tempList
            filterResults.count = tempList.size
            return filterResults
        }

        override fun publishResults(str: CharSequence?, filterResults: FilterResults?) {
            // Swapping the list before calling notifyDataSetChanged keeps the count and the bound
            // rows in step with what is shown.
            visibleCountries = filterResults?.values as MutableList<CountryCode>
            notifyDataSetChanged()
        }
    }
}
