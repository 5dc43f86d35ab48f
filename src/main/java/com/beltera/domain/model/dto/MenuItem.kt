/*
 * Describes one menu row with an optional image and flags, while action is required and has no
 * default.
 */
package com.beltera.domain.model.dto

import android.graphics.drawable.Drawable
import androidx.annotation.Keep

@Keep
data class MenuItem(
    val image: Drawable? = null,
    var title: String = "",
    var subTitle: String = "",
    var hasDot: Boolean = false,
    var isPremiumRow: Boolean = false,
    val action: () -> Unit
)
