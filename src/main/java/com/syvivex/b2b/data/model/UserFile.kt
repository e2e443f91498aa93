/*
 * Describes a file by name, type, MIME type, size, path and an optional Uri, and makes it
 * Parcelable. writeToParcel puts a flag byte before each field: 1 for every field, but 0 for a
 * null uri. The Parcel constructor checks each flag with readBooleanValue before reading the
 * value, so both sides must keep the same order.
 */
package com.syvivex.b2b.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.syvivex.b2b.extensions.readBooleanValue

import com.syvivex.b2b.util.convertToStringRepresentation

@Keep
data class UserFile(
    val name: String,
    val type: String,
    val mimeType: String,
    val size: Long,
    val path: String,
    val uri: Uri?
) : Parcelable {

    /**
     * A field whose flag is false becomes "" or 0, and a null string that is read also becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.run { if (readBooleanValue()) parcel.readString() ?: "" else "" },
        parcel.run { if (readBooleanValue()) parcel.readString() ?: "" else "" },
        parcel.run { if (readBooleanValue()) parcel.readString() ?: "" else "" },
        parcel.run { if (readBooleanValue()) parcel.readLong() else 0 },
        parcel.run { if (readBooleanValue()) parcel.readString() ?: "" else "" },
        parcel.run {
            // The Uri is read only when its flag is set, which mirrors the conditional write in
            // writeToParcel.
            if (readBooleanValue()) {
                parcel.readParcelable<Uri>(Uri::class.java.classLoader)
            } else {
                null
            }
        }
    )

    fun sizeInText(): String = size.convertToStringRepresentation()

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeByte(1)
        writeString(name)
        writeByte(1)
        writeString(type)
        writeByte(1)
        writeString(mimeType)
        writeByte(1)
        writeLong(size)
        writeByte(1)
        writeString(path)
        // A 0 flag tells the reader that no Uri follows, so nothing more is written.
        writeByte(
            if (uri == null) {
                0
            } else {
                1
            }
        )
        if (uri != null) {
            writeParcelable(uri, 0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks for a companion named CREATOR when it rebuilds a UserFile from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserFile> {

        override fun createFromParcel(parcel: Parcel): UserFile = UserFile(parcel)

        override fun newArray(size: Int): Array<UserFile?> = arrayOfNulls(size)
    }
}
