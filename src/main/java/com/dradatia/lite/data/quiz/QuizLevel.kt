/*
 * Stores a quiz level as an ObjectBox entity and flattens it into a Parcel so it can pass between
 * Android components. writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.dradatia.lite.data.quiz

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity

@Entity
data class QuizLevel(
    var groupIndex: Int,
    var id: Long = 0,
    var finishTimeInMillis: Long = 0,
    var finishDayStr: String = "",
    var state: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(groupIndex)
        parcel.writeLong(id)
        parcel.writeLong(finishTimeInMillis)
        parcel.writeString(finishDayStr)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizLevel> {
            // Reads the fields positionally in the order writeToParcel wrote them. The !! holds
            // because finishDayStr is non-null, so a string is always written.
            override fun createFromParcel(parcel: Parcel): QuizLevel =
                QuizLevel(parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<QuizLevel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
