/*
 * Immutable record of a color int, an optional Drawable icon and some text.
 */
package com.beltera.domain.model.dto

import android.graphics.drawable.Drawable

import androidx.annotation.Keep

@Keep
data class DataInfo(
    val color: Int,
    val icon: Drawable?,
    val text: String
)
