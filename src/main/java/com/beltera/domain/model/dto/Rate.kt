/*
 * Plain data holder that wraps a single integer rating.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class Rate (
    val rating: Int
)
