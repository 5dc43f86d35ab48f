/*
 * Holds a phone number and its code, both nullable, and parcels them as two strings read back in
 * the order they were written.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Phone (
    val code: String?,
    var phone: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(phone)
    }
    class Creator : Parcelable.Creator<Phone> {
        /**
         * Neither read is forced non-null, so null code or phone values survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel) = Phone(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<Phone>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Phone> = Creator()
    }
}
