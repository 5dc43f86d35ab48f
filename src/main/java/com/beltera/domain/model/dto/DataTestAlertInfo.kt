/*
 * Immutable record of an optional Drawable icon and its accompanying text.
 */
package com.beltera.domain.model.dto

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class DataTestAlertInfo(
    val icon: Drawable?,
    val text: String
)
