/*
 * Pairs a numeric id with an active flag; data-class equality compares both fields.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep

@Keep
data class DataSendAlert (
    val id: Int,
    val active: Boolean,

)
