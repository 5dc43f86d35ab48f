package com.beltera.domain.model.dto

import androidx.annotation.Keep

/**
 * The country-code list as read from the raw JSON resource (an array of [CountryCode]).
 */
@Keep
class AllCountryCodes : ArrayList<CountryCode>()
