package com.beltera.domain.model.request

import androidx.annotation.Keep

/**
 * Request used to reach out splash resources
 */
@Keep
 data class RequestSplash(
     val copiesUpdatedAt: String
 )
