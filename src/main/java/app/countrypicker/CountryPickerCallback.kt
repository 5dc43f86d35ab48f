package app.countrypicker

import com.beltera.domain.model.dto.CountryCode

/**
 * Told which country row the user tapped (the country_code_item binding calls it).
 */
interface CountryPickerCallback {
    fun onCountrySelected(countryCode: CountryCode)
}
