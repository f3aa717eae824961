/*
 * Stores one mood entry as a Room entity and also passes it between Android components as a
 * Parcelable. writeToParcel and Creator handle the fields in one fixed order, and the verse id
 * list travels as a count followed by its elements. verseList is left out of both the table and
 * the parcel.
 */
package com.dradatia.lite.data.emotion

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.garmevik.maser.lib.Verse

@Entity
data class EmotionData(
    @PrimaryKey(autoGenerate = true)
    var id: Long,
    val moodId: Int,
    val moodEmoji: String,
    val moodEmotion: String,
    var note: String,
    val verseIdList: List<Int>,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var moodDateInMillis: Long = 0L,
) : Parcelable {

    /** The form the mood screen builds an entry with. */
    constructor(Id: Long, DbId: Int, Emoji: String, Feeling: String, CreateTime: Long, BibleBooks: List<Int>,
                Describe: String, Year: Int, Month: Int, Day: Int) :
            this(Id, DbId, Emoji, Feeling, Describe, BibleBooks, Year, Month, Day, CreateTime)

    /**
     * Room does not store this field and the parcel does not carry it, so it is null after a
     * database load or unparcelling until it is set again.
     */
    @Ignore
    var verseList: MutableList<Verse>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeInt(moodId)
            writeString(moodEmoji)
            writeString(moodEmotion)
            writeString(note)
            // The count goes first so that createFromParcel knows how many ints to read. An empty
            // list writes just 0.
            writeInt(verseIdList.size)
            verseIdList.forEach {
                writeInt(it)
            }
            writeInt(year)
            writeInt(month)
            writeInt(day)
            writeLong(moodDateInMillis)
        }
    }

    class Creator : Parcelable.Creator<EmotionData> {
        /**
         * Reads in exactly the order writeToParcel writes, so a change to one side must be made to
         * the other as well. The !! calls throw if a string slot held null.
         */
        override fun createFromParcel(parcel: Parcel): EmotionData {
            return EmotionData(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<Int>().apply {
                    repeat(parcel.readInt()) {
                        this.add(parcel.readInt())
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<EmotionData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it recreates a
         * Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmotionData> = Creator()
    }
}
