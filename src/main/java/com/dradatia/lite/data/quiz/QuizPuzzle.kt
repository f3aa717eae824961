/*
 * Stores a quiz puzzle as an ObjectBox entity with a to-many list of pieces, and flattens its
 * constructor fields into a Parcel for passing between Android components. Only the constructor
 * fields cross the parcel. The pieces relation and the store reference are left out, so a puzzle
 * rebuilt from a parcel gets a fresh pieces relation with no store attached. writeToParcel and
 * CREATOR must list the fields in matching order and types.
 */
package com.dradatia.lite.data.quiz

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

@Entity
data class QuizPuzzle(
    var verseId: Int,
    var timeInMillis: Long,
    var year: Int,
    var dayOfYear: Int,
    var borderIndex: Int,
    var themeIndex: Int,
    var state: Int = 0,
    var finishTimeInMillis: Long = 0,
    var finishDayStr: String = "",
    var serverId: Long = 0,
    var serverStatus: Int = 0,
    @Id var id: Long = 0
) : Parcelable {
    /**
     * ToMany takes the owning entity and the relation info from the QuizPuzzle_ class. It resolves
     * pieces only once the entity is attached to a store.
     */
    @JvmField
    var pieces: ToMany<QuizPuzzlePiece> = ToMany(this, QuizPuzzle_.pieces)

    /** Set by the cursor on put and read; the relation reads the store from it. */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
    /**
     * Writes the fields in constructor order, ending with id, so that createFromParcel can read
     * them back by position. A new field must be added at the same place in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(verseId)
        parcel.writeLong(timeInMillis)
        parcel.writeInt(year)
        parcel.writeInt(dayOfYear)
        parcel.writeInt(borderIndex)
        parcel.writeInt(themeIndex)
        parcel.writeInt(state)
        parcel.writeLong(finishTimeInMillis)
        parcel.writeString(finishDayStr)
        parcel.writeLong(serverId)
        parcel.writeInt(serverStatus)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizPuzzle> {
            // Arguments map onto the constructor by position. If one readInt and readLong pair is
            // swapped, every later value is misread without any error.
            override fun createFromParcel(parcel: Parcel) = QuizPuzzle(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong()
            )

            override fun newArray(size: Int): Array<QuizPuzzle?> {
                return arrayOfNulls(size)
            }
        }
    }

}
