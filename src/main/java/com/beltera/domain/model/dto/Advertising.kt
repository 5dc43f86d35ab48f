/*
 * Wraps one advertising Boolean; Keep stops code shrinking from removing or renaming it.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class Advertising(
    val advertising: Boolean
)
