/*
 * Lets the user pick a country dial code from a searchable list and returns it to the caller as an
 * activity result. setupRecycler loads the countries from ApiService into a CountryAdapter. Each
 * edit of the search field reruns the adapter's filter. The activity implements
 * CountryPickerCallback, and onCountrySelected sets RESULT_OK with the dial code and closes the
 * screen.
 */
package com.beltera.beltera.usescase.login.phonecode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltera.domain.model.dto.CountryCode
import com.beltera.beltera.R
import app.countrypicker.CountryAdapter
import app.countrypicker.CountryPickerCallback
import app.service.ApiService
import app.ui.BaseActivity
import app.ui.binding.ListScreenBinding
import adapters.StringCache

class PhoneCodeActivity : BaseActivity(), CountryPickerCallback {

    lateinit var binding: ListScreenBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_code)
        binding.setViewModel(StringCache.getInstance())
        binding.setPresenter(this)

        setupRecycler()
    }

    override fun handleBack(context: Context) {
        finish()
    }

    fun setupRecycler() {
        binding.itemList.layoutManager = LinearLayoutManager(this)
        // The country list must be non-null; a null result throws here, before any adapter is
        // attached.
        val countries = ApiService()
            .getCountryCodes(this)!!
        binding.itemList.adapter = CountryAdapter(this, countries)

        binding.searchInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the field filters with an empty string; otherwise the typed text is the
                // constraint. Android's Filter applies it asynchronously, so the list updates
                // after the keystroke.
                if (editable != null && editable.isEmpty()) (binding.itemList.adapter as CountryAdapter).filter.filter("")
                else (binding.itemList.adapter as CountryAdapter).filter.filter(editable?.toString())
            }

            // Only afterTextChanged is needed; the other two callbacks are empty.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        })
    }

    override fun onCountrySelected(countryCode: CountryCode) {
        // The caller reads the dial code from this extra. Leaving through handleBack finishes
        // without a result, so the caller gets RESULT_CANCELED.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("extra_current_phone_code", countryCode.dial_code))
        finish()
    }
}
