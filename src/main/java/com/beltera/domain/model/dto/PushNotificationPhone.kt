/*
 * Same layout as PushNotification: an event id and an untyped payload, parcelled with writeInt and
 * then writeValue and read back in that order.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PushNotificationPhone (
    val eventId: Int,
    var data: Any?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventId)
        out.writeValue(data)
    }
    class Creator : Parcelable.Creator<PushNotificationPhone> {
        /**
         * Passing this class's loader lets readValue find payload classes defined in the app when
         * it rebuilds the data; read order must match the writes.
         */
        override fun createFromParcel(parcel: Parcel) = PushNotificationPhone(parcel.readInt(), parcel.readValue(
            PushNotificationPhone::class.java.classLoader))
        override fun newArray(size: Int) = arrayOfNulls<PushNotificationPhone>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotificationPhone> = Creator()
    }
}
