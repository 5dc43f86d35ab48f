/*
 * Holds an invitation's phone, name, admin flag, optional profile and id, and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.beltera.domain.model.dbo

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class NewInvitation(
    var phone: String,
    val name: String,
    var admin: Boolean,
    var profile: Int?,
    val id: Int = -1
) : Parcelable {

    /**
     * Each read must follow writeToParcel's order exactly. A null string read back becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        (parcel.readInt() == 1),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phone)
        dest.writeString(name)
        dest.writeByte(if (admin) 1 else 0)
        // A missing profile is written as -1
        dest.writeInt(profile ?: -1)
        dest.writeInt(id)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewInvitation> = object : Parcelable.Creator<NewInvitation> {
            override fun createFromParcel(source: Parcel): NewInvitation {
                return NewInvitation(source)
            }

            override fun newArray(size: Int): Array<NewInvitation?> {
                return arrayOfNulls(size)
            }
        }
    }

}
