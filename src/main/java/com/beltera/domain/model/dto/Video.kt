/*
 * Carries a video record's media strings, connectivity, battery and creation time, and is made
 * Parcelable by hand so it can pass through Android Parcels.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Video(
    val video: String? = null,
    val audio: String? = null,
    val connectivity: Int,
    val battery: Int,
    val createdAt: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }

    class Creator : Parcelable.Creator<Video> {
        /**
         * Reads the fields in the same order that writeToParcel writes them, so changing one order
         * without the other misaligns every later field; a null createdAt throws from the !!
         * check.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                video = parcel.readString(),
                audio = parcel.readString(),
                connectivity = parcel.readInt(),
                battery = parcel.readInt(),
                createdAt = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(video)
        out.writeString(audio)
        out.writeInt(connectivity)
        out.writeInt(battery)
        out.writeString(createdAt)
    }
}
