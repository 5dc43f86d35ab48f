/*
 * Holds a titled, described permission of some PermissionType and makes it Parcelable through a
 * nested Creator exposed as CREATOR.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Permission (
    val title: String,
    val description: String,
    val type: PermissionType
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // The enum is stored by its name, so reading it back with valueOf needs a constant of that
        // exact name, or valueOf throws.
        out.writeString(type.name)
    }
    class Creator : Parcelable.Creator<Permission> {
        /**
         * Reads title, description and type in write order; each !! throws if a string comes back
         * null.
         */
        override fun createFromParcel(parcel: Parcel)
                = Permission(parcel.readString()!!, parcel.readString()!!, PermissionType.valueOf(parcel.readString()!!))
        override fun newArray(size: Int) = arrayOfNulls<Permission>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Permission> = Creator()
    }
}
