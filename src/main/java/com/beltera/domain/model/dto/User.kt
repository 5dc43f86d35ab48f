package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The user record the server keeps: identity, profile fields that the profile screens edit, the
 * alert settings that ApiService.applyUserSettings copies into preferences, and the premium
 * flags granted by the server.
 */
@Keep
data class User(
    val uuid: String,
    var name: String? = null,
    var lastName: String? = null,
    var city: String? = null,
    var email: String? = null,
    var nif: String? = null,
    var birthDate: String? = null,
    val phone: String? = null,
    val recordVideo: Boolean = false,
    val recordSound: Boolean = false,
    val emergencyNumber: String? = null,
    val sendPushReminder: Boolean = false,
    val touchSensitivity: Int = 0,
    var numberOfTouches: Int = 0,
    val startAlertButton: Int = 0,
    val checkSystemActive: Boolean? = null,
    val notificationVisible: Boolean = false,
    val hasPin: Boolean? = null,
    val premium: Boolean = false,
    val premiumForLife: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field order here is the parcel format; Creator reads the same values in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(name)
        out.writeString(lastName)
        out.writeString(city)
        out.writeString(email)
        out.writeString(nif)
        out.writeString(birthDate)
        out.writeString(phone)
        out.writeInt(if (recordVideo) 1 else 0)
        out.writeInt(if (recordSound) 1 else 0)
        out.writeString(emergencyNumber)
        out.writeInt(if (sendPushReminder) 1 else 0)
        out.writeInt(touchSensitivity)
        out.writeInt(numberOfTouches)
        out.writeInt(startAlertButton)
        // Nullable booleans: -1 for null, else 1 or 0.
        out.writeInt(if (checkSystemActive == null) -1 else if (checkSystemActive) 1 else 0)
        out.writeInt(if (notificationVisible) 1 else 0)
        out.writeInt(if (hasPin == null) -1 else if (hasPin) 1 else 0)
        out.writeInt(if (premium) 1 else 0)
        out.writeInt(if (premiumForLife) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().let { if (it < 0) null else it != 0 },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it < 0) null else it != 0 },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<User>(size)
    }
}
