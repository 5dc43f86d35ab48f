package com.beltera.beltera.usescase.login.phonecode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltera.domain.model.dto.CountryCode
import com.beltera.safy.R
import com.beltera.beltera.databinding.PhoneCodeBinding
import com.beltera.beltera.globals.BaseActivity
import com.beltera.beltera.utils.Copies
import data.source.local.PremiumRequester

class PhoneCodeActivity : BaseActivity(), CountrySelectionListener {

    lateinit var binding: PhoneCodeBinding

    override fun bindLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_code)
        binding.copies = Copies.create()
        binding.listener = this

        setupRecycler()
    }

    override fun onCancel(context: Context) {
        finish()
    }

    fun setupRecycler() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        // The country list must be non-null; a null result throws NullPointerException here.
        val countries = PremiumRequester()
            .getCountryCodes(this)!!
        binding.recycler.adapter = PhoneCodeAdapter(this, countries)

        binding.search.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // An empty query resets the filter with an empty query; other text filters by its
                // string form.
                if (editable != null && editable.isEmpty()) (binding.recycler.adapter as PhoneCodeAdapter).filter.filter("")
                else (binding.recycler.adapter as PhoneCodeAdapter).filter.filter(editable?.toString())
            }

            // Only afterTextChanged matters; these are required no-ops.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        })
    }

    override fun onCountrySelected(countryCode: CountryCode) {
        // The chosen dial code goes back to the caller under "extra_current_phone_code" with
        // RESULT_OK.
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("extra_current_phone_code", countryCode.dial_code))
        finish()
    }
}
