/*
 * Carries one pager page's helper number, title and description between Android components as a
 * Parcelable, writing the three fields in order and reading them back through CREATOR and the
 * Parcel constructor.
 */
package com.beltera.domain.model.dbo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class PagerContent(
    val helper: Int,
    val title: String?,
    val desc: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(helper)
        // A null title is written as an empty string, so after a round trip title is never null,
        // while desc can still come back null.
        dest.writeString(title ?: "")
        dest.writeString(desc)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagerContent> = object : Parcelable.Creator<PagerContent> {
            override fun createFromParcel(source: Parcel): PagerContent {
                return PagerContent(source)
            }

            override fun newArray(size: Int): Array<PagerContent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
