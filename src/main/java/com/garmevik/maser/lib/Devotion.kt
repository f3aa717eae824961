/*
 * Holds one devotion as a Room entity and passes it between Android components as a Parcelable,
 * with writeToParcel and DevotionCreator sharing one eleven-field order. The computed properties
 * turn the stored content and prayer text, with its escaped newlines and tags, into lines for
 * display.
 */
package com.garmevik.maser.lib

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Devotion(
        @PrimaryKey val id: Int,
        val title: String,
        val content: String,
        private val prayer: String,
        val verseId: Int,
        val bookId: Int,
        val bookName: String,
        val chapterId: Int,
        val preSectionId: Int,
        val postSectionId: Int,
        val verseStr: String
): Parcelable {
    constructor() : this(0, "", "", "", 0, 0, "", 0, 0, 0, "")

    // Escaped newlines, <br> and <pn> all count as line breaks; blank lines are dropped
    val contentLines: List<String>
        get() {
            // Double-escaped newlines are replaced before single ones. For the text a\\nb,
            // replacing \n first would leave a stray backslash before the break. The regex then
            // folds runs of breaks into one.
            val cleanedContent = content
                .replace("\\\\n", "\n")
                .replace("\\n", "\n")
                .replace("<br>", "\n")
                .replace("<pn>", "\n")
                .replace("\\n+".toRegex(), "\n")
            val shortedContentList = cleanedContent
                .split("\n")
                .filter { !it.isBlank() }
                .toList()
            return shortedContentList
        }
    val contentFormattedString: String
        get() {
            // The guard is needed because reduceRight throws on an empty list. For ["a", "b", "c"]
            // it builds "b\nc" and then "a\nb\nc".
            if (contentLines.isEmpty()) return ""
            return contentLines.reduceRight { str, acc -> "${str}\n$acc"}
        }
    /**
     * Only single escaped newlines become breaks here; tags and blank lines stay as they are.
     */
    fun getPrayer() = prayer.replace("\\n", "\n")

    class DevotionCreator : Parcelable.Creator<Devotion> {
        override fun createFromParcel(parcel: Parcel): Devotion {
            // Reads the fields in exactly the order writeToParcel writes them; a null string makes
            // !! throw.
            return Devotion(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(p0: Int): Array<Devotion?> {
            return arrayOfNulls(p0)
        }
    }
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(prayer)
        parcel.writeInt(verseId)
        parcel.writeInt(bookId)
        parcel.writeString(bookName)
        parcel.writeInt(chapterId)
        parcel.writeInt(preSectionId)
        parcel.writeInt(postSectionId)
        parcel.writeString(verseStr)
    }
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The companion is named CREATOR so the Parcelable framework finds it as the class's static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Devotion> by DevotionCreator()
}
