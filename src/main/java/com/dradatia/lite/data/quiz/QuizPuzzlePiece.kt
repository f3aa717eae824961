/*
 * Holds one piece of a quiz puzzle as an ObjectBox entity, with its timing, day strings and state,
 * plus a to-one link to its QuizPuzzle. The same scalar fields can be flattened into an Android
 * Parcel: writeToParcel writes them in a fixed order and Creator.createFromParcel reads them back
 * in that same order. The puzzle relation and the store reference are never parceled.
 */
package com.dradatia.lite.data.quiz

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
data class QuizPuzzlePiece(
        var timeInMillis: Long,
        var groupIndex: Int,
        @Id
        var id: Long = 0,
        var finishTimeInMillis: Long = 0,
        var finishDayStr: String = "",
        var lastPlayTimeInMillis: Long? = 0,
        var lastPlayDayStr: String? = "",
        var state: Int = 0,
) : Parcelable {
    /**
     * Declared in the class body, so the data class's equals, hashCode and copy ignore it.
     */
    @JvmField
    var puzzle: ToOne<QuizPuzzle> = ToOne(this, QuizPuzzlePiece_.puzzle)

    /** Set by the cursor on put and read; the relation reads the store from it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Gives a no-argument constructor: timeInMillis and groupIndex become 0 and every other field
     * takes its default.
     */
    constructor() : this(0, 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(timeInMillis)
        parcel.writeInt(groupIndex)
        parcel.writeLong(id)
        parcel.writeLong(finishTimeInMillis)
        parcel.writeString(finishDayStr)
        // A leading flag marks whether the nullable value follows
        val lastPlay = lastPlayTimeInMillis
        // A null writes only the flag 0, while a value such as 5000 writes 1 and then 5000.
        if (lastPlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastPlay)
        }
        // This can be null; readString gives the null back.
        parcel.writeString(lastPlayDayStr)
        parcel.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuizPuzzlePiece> {
        override fun createFromParcel(parcel: Parcel): QuizPuzzlePiece {
            // The arguments follow the write order exactly, so any reorder on either side would
            // put values into the wrong fields.
            return QuizPuzzlePiece(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuizPuzzlePiece?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizPuzzlePiece> = Creator()
    }
}
