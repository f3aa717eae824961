package com.garmevik.maser.lib

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A verse of the day (a "thought"): the text of one verse or a short run of verses of a chapter,
 * with a prayer and a thought on it. verseStr may carry the markup VerseRepository.formatVerseHtml
 * turns into HTML ([r]..[/r], [i]..[/i], [p], [pn]).
 */
@Parcelize
@Entity
data class Verse(
    @PrimaryKey val id: Int,
    val verseStr: String,
    val bookId: Int,
    val bookName: String,
    val chapter: Int,
    val verseStart: Int,
    val verseEnd: Int,
    val prayer: String,
    val thoughts: String,
) : Parcelable {
    /** verseStr as HTML, filled in by whoever shows the verse; empty until then. */
    @Ignore
    @IgnoredOnParcel
    var verseHtml: String = ""

    /** The verse's reference as a screen shows it ("John 3:16"); empty until set. */
    @Ignore
    @IgnoredOnParcel
    var reference: String = ""

    val text: String get() = verseStr
    val content: String get() = verseStr
    var htmlText: String
        get() = verseHtml
        set(value) { verseHtml = value }
    val startVerse: Int get() = verseStart
    val endVerse: Int get() = verseEnd

    fun content(): String = verseStr
    fun bookId(): Long = bookId.toLong()
    fun chapterId(): Long = chapter.toLong()
    /** The first verse number within the chapter. */
    fun verseId(): Long = verseStart.toLong()
    /** The verse's own id, as VerseData.thoughtId keeps it. */
    fun verseNo(): Int = id
}
