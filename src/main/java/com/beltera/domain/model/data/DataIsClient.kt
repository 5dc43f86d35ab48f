/*
 * Carries a nullable client flag, so readers must handle null.
 */
package com.beltera.domain.model.data

import androidx.annotation.Keep

@Keep data class DataIsClient(val isClient: Boolean?)
