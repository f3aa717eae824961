/*
 * Carries a dated historical entry, with its type, event, description and significance text, as a
 * Parcelable. writeToParcel puts the type string first, then the id and date ints, then the three
 * texts. HistoryCreator reads them back in that order through the CREATOR companion.
 */
package com.garmevik.maser.lib

import android.os.Parcel
import android.os.Parcelable

data class History(
    val type: String,
    val id: Int,
    val year: Int,
    val month: Int,
    val day: Int,
    val event: String,
    val description: String,
    val significance: String,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(type)
        parcel.writeInt(id)
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
        parcel.writeString(event)
        parcel.writeString(description)
        parcel.writeString(significance)
    }
    override fun describeContents(): Int {
        return 0
    }
    class HistoryCreator : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History {
            // Named arguments show where each value lands, but the read order must still mirror
            // writeToParcel. A null string from the parcel makes !! throw.
            return History(
                type = parcel.readString()!!,
                id = parcel.readInt(),
                year = parcel.readInt(),
                month = parcel.readInt(),
                day = parcel.readInt(),
                event = parcel.readString()!!,
                description = parcel.readString()!!,
                significance = parcel.readString()!!,
            )
        }

        override fun newArray(p0: Int): Array<History?> {
            return arrayOfNulls(p0)
        }
    }
    companion object CREATOR : Parcelable.Creator<History> by HistoryCreator()
}
