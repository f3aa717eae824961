/*
 * Stores a section record tied to a book, chapter and verse as a Room entity keyed by verseId, and
 * passes it as a Parcelable. bookName defaults to an empty string and is a var, so it can be set
 * after construction. It is written last and read back last by SectionCreator.
 */
package com.garmevik.maser.lib

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Section(
    val section: String,
    val bookId: Int,
    val chapterId: Int,
    val sectionId: Int,
    @PrimaryKey val verseId: Int,
    var bookName: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(section)
        parcel.writeInt(bookId)
        parcel.writeInt(chapterId)
        parcel.writeInt(sectionId)
        parcel.writeInt(verseId)
        parcel.writeString(bookName)
    }
    override fun describeContents(): Int {
        return 0
    }
    class SectionCreator : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            // Every value, including an empty bookName, is read back in write order; a null string
            // makes !! throw.
            return Section(
                section = parcel.readString()!!,
                bookId = parcel.readInt(),
                chapterId = parcel.readInt(),
                sectionId = parcel.readInt(),
                verseId = parcel.readInt(),
                bookName = parcel.readString()!!,
            )
        }

        override fun newArray(p0: Int): Array<Section?> {
            return arrayOfNulls(p0)
        }
    }
    companion object CREATOR : Parcelable.Creator<Section> by SectionCreator()
}
