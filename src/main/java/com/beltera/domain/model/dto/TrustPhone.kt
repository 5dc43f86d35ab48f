package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * DTO for an added phone (person added by the user)
 *
 * [id] - WB server Id for the contact
 * [name] - name of the contact; name and phone are required.
 * [isRegistered] - indicates if it is a user of WB.
 * [isProtected] -  indicates if user is a protected user of WB.
 * [isProtector] - indicates if user is a protector of WB.
 * [nameInContacts] - helper to show phone name in contacts
 * [isCompanion] - helper to tell view to create proper adapter.
 */
@Keep
data class TrustPhone(
        val id: Int?,
        var name: String,
        val phone: String = "",
        var isRegistered: Boolean? = null,
        var isProtected: Boolean? = null,
        var isProtector: Boolean? = null,
        @Transient var nameInContacts: String? = null,
        @Transient var isCompanion: Boolean? = null) : Parcelable {
    /**
     * Fields are written in exactly the order Creator reads them. Changing, adding or reordering
     * one here needs the same change there, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Each nullable value is a presence int followed by the value: null id writes just 0,
        // while id 5 writes 1 then 5.
        if(id==null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(name)
        writeString(phone)
        if(isRegistered==null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isRegistered == true) 1 else 0)
        }
        if(isProtected==null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isProtected == true) 1 else 0)
        }
        if(isProtector==null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isProtector == true) 1 else 0)
        }
        // nameInContacts and isCompanion are still carried in the parcel; the Transient mark does
        // not stop these writes.
        writeString(nameInContacts)
        if(isCompanion==null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isCompanion == true) 1 else 0)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<TrustPhone> {
        override fun createFromParcel(parcel: Parcel) = TrustPhone(
                id = if (parcel.readInt() == 0) null else  parcel.readInt(),
                name = parcel.readString()!!,
                phone = parcel.readString()!!,
                isRegistered = if (parcel.readInt() == 0) null else  parcel.readInt() != 0,
                isProtected = if (parcel.readInt() == 0) null else  parcel.readInt() != 0,
                isProtector = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                nameInContacts = parcel.readString(),
                isCompanion = if (parcel.readInt() == 0) null else  parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<TrustPhone>(size)
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name to rebuild the object, and JvmField
         * exposes it as a plain Java field.
         */
        @JvmField val CREATOR: Parcelable.Creator<TrustPhone> = Creator()
    }
}
