/*
 * Holds a product's price and type as strings and makes them Parcelable through a nested Creator
 * exposed as CREATOR.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Product (
    val price: String,
    val type: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(price)
        out.writeString(type)
    }
    class Creator : Parcelable.Creator<Product> {
        /**
         * Reads price and then type, matching writeToParcel; a null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = Product(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<Product>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
