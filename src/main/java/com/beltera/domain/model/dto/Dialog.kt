/*
 * Mutable dialog description that is built through its constructors or chained setters and passed
 * between Android components as a Parcelable. Each setter assigns one field and returns the same
 * instance, so calls can be chained. writeToParcel writes six fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR routes unparcelling to that
 * constructor.
 */
package com.beltera.domain.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Dialog(
    var title: String?,
    var text: String?,
    var negativeButton: String?,
    var possitiveButton: String?,
    var layout: Int,
    var requestCode: Int = 0,
    var color: Int = 0,
    var buttonsBackground: Int = 0
) : Parcelable {
    /**
     * Passes 0 as layout, so a caller using this form sets the layout afterwards through layout().
     */
    constructor(
        title: String?,
        text: String?,
        negativeButton: String?,
        possitiveButton: String?,
        requestCode: Int = 0
    ) : this(title, text, negativeButton, possitiveButton, 0, requestCode)

    /**
     * Starts with every text null and layout and requestCode at 0, leaving the setters to fill it
     * in.
     */
    constructor() : this(null, null, null, null, 0, 0)

    // Only the first six fields are parcelled; color and buttonsBackground fall back to their defaults.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents() = 0
    fun layout(layout: Int): Dialog {
        this.layout = layout
        return this
    }

    fun negativeButton(value: String): Dialog {
        negativeButton = value
        return this
    }

    fun possitiveButton(value: String): Dialog {
        possitiveButton = value
        return this
    }

    fun requestCode(requestCode: Int): Dialog {
        this.requestCode = requestCode
        return this
    }

    fun text(value: String): Dialog {
        text = value
        return this
    }

    fun title(value: String): Dialog {
        title = value
        return this
    }

    /**
     * The write order must match the Parcel constructor's reads: four strings, then layout, then
     * requestCode. Reordering either side shifts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(negativeButton)
        dest.writeString(possitiveButton)
        dest.writeInt(layout)
        dest.writeInt(requestCode)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Dialog> = object : Parcelable.Creator<Dialog> {
            override fun createFromParcel(source: Parcel): Dialog {
                return Dialog(source)
            }

            // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<Dialog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
