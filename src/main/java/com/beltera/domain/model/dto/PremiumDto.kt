/*
 * Plain data holder for premium and testing-period status, where the last two flags default to
 * null.
 */
package com.beltera.domain.model.dto

import androidx.annotation.Keep

@Keep
data class PremiumDto (
    val isTestingAppPeriod: Boolean?,
    val testingAppPeriodEndsAt: String,
    val wasFree: Boolean? = null,
    val isFreePeriod: Boolean? = null
)
