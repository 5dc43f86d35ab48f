/*
 * Lets the user pick a country dialing code from a searchable list and returns it to the caller.
 * setupViews binds the layout and pre-fills the search text from the intent. setupCountryList then
 * loads every code from ApiService into a CountryAdapter and filters it on each text change.
 * Choosing a country returns its dial code with RESULT_OK.
 */
package com.beltera.beltera.usescase.loginregister.phonecode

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
import app.ui.binding.ListScreenBinding
import app.service.ApiService
import app.ui.BaseActivity
import adapters.StringCache

class PhoneCodeActivity : BaseActivity(), CountryPickerCallback {
    lateinit var binding: ListScreenBinding

    override fun setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_code)
        binding.setViewModel(StringCache.getInstance())
        binding.setPresenter(this)

        binding.setSearchText(intent.getStringExtra("extra_current_name_phone_code"))

        setupCountryList()
    }

    fun setupCountryList() {
        binding.itemList.layoutManager = LinearLayoutManager(this)

        val apiService = ApiService()
        // If this returns null, the !! on the next line throws.
        val countries = apiService.getAllCountryCodes(this) as List<CountryCode>?
        binding.itemList.adapter = CountryAdapter(this, countries!!)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Empty text is sent as an empty filter string. A null Editable goes to the else
                // branch and is passed on as null.
                if (text != null && text.length == 0) {
                    (binding.itemList.adapter as CountryAdapter).filter.filter("")
                } else {
                    (binding.itemList.adapter as CountryAdapter).filter.filter(text?.toString())
                }
            }
        })
    }

    override fun onCountrySelected(countryCode: CountryCode) {
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_current_phone_code", countryCode.dial_code))
        finish()
    }

    /**
     * Closes without calling setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    override fun handleBack(context: Context) {
        finish()
    }
}
