/*
 * Holds a pending invitation and makes it Parcelable, so Android can pass it between components.
 * writeToParcel and the Parcel constructor, which CREATOR calls, must handle the fields in the
 * same order, so adding or moving a field means changing both.
 */
package com.beltera.domain.model.dto

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class PendingInvitation (
    val id: Int,
    val groupId: Int,
    val name: String,
    val groupName: String,
    val admin: Boolean,
    val accepted: Boolean?,
    val profile: String,
    val phone: String?
): Parcelable {
    /**
     * Reads the fields in writeToParcel's order. A null name, group name or profile becomes an
     * empty string, and admin is true only for 1. For accepted, 2 reads as null, 1 as true and any
     * other value as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readInt().let { if (it == 2) null else it == 1 },
        parcel.readString() ?: "",
        parcel.readString()) {
    }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingInvitation> {
            override fun createFromParcel(parcel: Parcel): PendingInvitation {
                return PendingInvitation(parcel)
            }
            override fun newArray(size: Int): Array<PendingInvitation?> {
                return arrayOfNulls(size)
            }
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(groupId)
        dest.writeString(name)
        dest.writeString(groupName)
        dest.writeByte(if (admin) 1 else 0)
        // Null is written as 2, so null can be told apart from false once
        // parcelled.
        dest.writeByte(if (accepted == null) 2 else if (accepted) 1 else 0)
        dest.writeString(profile)
        dest.writeString(phone)
    }
}
