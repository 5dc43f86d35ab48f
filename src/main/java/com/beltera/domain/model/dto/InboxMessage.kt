/*
 * Carries an inbox message with its priority and type id, and can travel through an Android
 * Parcel.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InboxMessage(
    val priority: Int,
    var message: String,
    val typeId: Int
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android requires to rebuild
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InboxMessage> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(priority)
        out.writeString(message)
        out.writeInt(typeId)
    }

    class Creator : Parcelable.Creator<InboxMessage> {

        /**
         * Reads the fields in the same order writeToParcel wrote them, and throws if the message
         * string comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = InboxMessage(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<InboxMessage?> = arrayOfNulls(size)
    }
}
