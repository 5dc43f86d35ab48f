/*
 * Carries an alarm id plus its created and canceled times as strings.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep

@Keep data class DataCreateAlarm(val id: Int, val createdAt: String, val canceledAt: String)
