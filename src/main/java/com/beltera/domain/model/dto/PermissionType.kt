package com.beltera.domain.model.dto

import androidx.annotation.Keep

/**
 * The permissions that the app asks for; a [Permission] keeps its type by name.
 */
@Keep
enum class PermissionType {
    OVERLAY, LOCK_SCREEN, NOT_DISTURB, RUNTIME, AUTOINIT, BATTERY_OPTIMIZATION
}
