/*
 * Describes one alert with its identifiers, contact strings, timestamps and flags, and makes it
 * Parcelable. writeToParcel writes all fifteen constructor fields in declaration order, and the
 * nested Creator, exposed as CREATOR, reads them back in that same order. trustedPhones is
 * declared in the class body, so it is left out of the data class's equals, hashCode and copy as
 * well as the parcel.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Alert(
    val id: Int,
    val name: String? = "",
    val code: String? = "",
    val phone: String? = "",
    val createdAt: String,
    var blocked: Boolean,
    var selected: Boolean = false,
    var displayName: String? = "",
    val endsAt: String? = "",
    val isPremium: Boolean,
    val isTest: Boolean,
    val isFromAlarm: Boolean,
    val cameraPosition: Int,
    val isMyOwnAlert: Boolean,
    val isCentinela: Boolean
) : Parcelable {
    /** The phones that share the alert's chat (legacy chat screen); not parcelled. */
    var trustedPhones: List<String>? = null


    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(phone)
        out.writeString(createdAt)
        // Each boolean takes a full int, 1 for true and 0 for false, which the != 0 checks in
        // Creator turn back into flags.
        out.writeInt(if (blocked) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
        out.writeString(displayName)
        out.writeString(endsAt)
        out.writeInt(if (isPremium) 1 else 0)
        out.writeInt(if (isTest) 1 else 0)
        out.writeInt(if (isFromAlarm) 1 else 0)
        out.writeInt(cameraPosition)
        out.writeInt(if (isMyOwnAlert) 1 else 0)
        out.writeInt(if (isCentinela) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alert> = Creator()
    }

    class Creator : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            // createdAt is read with !!, so a null in that slot throws NullPointerException. Any
            // nonzero int read for a flag counts as true.
            return Alert(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Alert>(size)
    }

}
