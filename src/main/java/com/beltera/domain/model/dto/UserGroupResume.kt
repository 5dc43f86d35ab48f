package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * DTO to hold user group resume.
 *
 * [id] - WB server Id for the group user.
 * [code] - group code for user.
 * [phone] - Phone of group user.
 * [name] - Name of group user.
 * [lastName] - First surname of group user.
 * [owner] - signals to indicate if user is owner of group
 * [admin] - signals to indicate if user is admin of group
 * [profile] - signals id of the profile of group user.
 */
@Keep
data class UserGroupResume(
        val id: Int,
        val code: String,
        val phone: String,
        val name: String?,
        val lastName: String?,
        val owner: Boolean,
        val admin: Boolean,
        val profile: Int) : Parcelable {
    /**
     * The order must match createFromParcel field by field. Parcel keeps no field names, so a
     * mismatch reads wrong values silently.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(code)
        writeString(phone)
        // name and lastName may be null. code and phone are read back with !!, so a null there
        // throws on reading.
        writeString(name)
        writeString(lastName)
        // Booleans are written as ints, with true as 1 and false as 0. The reader treats any
        // nonzero value as true.
        writeInt(if (owner) 1 else 0)
        writeInt(if (admin) 1 else 0)
        writeInt(profile)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserGroupResume> {
        override fun createFromParcel(parcel: Parcel) = UserGroupResume(
                id = parcel.readInt(),
                code = parcel.readString()!!,
                phone = parcel.readString()!!,
                name = parcel.readString(),
                lastName = parcel.readString(),
                owner = parcel.readInt() != 0,
                admin = parcel.readInt() != 0,
                profile = parcel.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<UserGroupResume>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserGroupResume> = Creator()
    }
}
