/*
 * Carries an event id with an untyped payload and makes both Parcelable, writing the id first and
 * the payload second.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PushNotification (
    val eventId: Int,
    var data: Any?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventId)
        // writeValue stores the payload's type along with it, so only types Parcel can write are
        // allowed; any other type makes the call throw.
        out.writeValue(data)
    }
    class Creator : Parcelable.Creator<PushNotification> {
        /**
         * readValue uses this class's loader to rebuild Parcelable or Serializable payloads whose
         * classes belong to the app.
         */
        override fun createFromParcel(parcel: Parcel) = PushNotification(parcel.readInt(), parcel.readValue(PushNotification::class.java.classLoader))
        override fun newArray(size: Int) = arrayOfNulls<PushNotification>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushNotification> = Creator()
    }
}
