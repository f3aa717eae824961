/*
 * Resolves a typed verse reference to its verse record by looking up the book, chapter and verse
 * in BibleLibrary on the IO dispatcher.
 */
package com.dradatia.lite.repository

import com.dradatia.lite.data.bible.BibleNoteVerseData
import com.garmevik.maser.lib.BibleLibrary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BibleNoteRepository {
    /** The verse a reference such as "John 3:16" or "John 3:16-18" starts at; null when no book or verse matches. */
    suspend fun getBibleNoteVerse(reference: String): BibleNoteVerseData? = withContext(Dispatchers.IO) {
        // The book part is lazy and the pattern has no end anchor. "1 John 3:16-18" gives book "1
        // John", chapter 3, verse 16, and the "-18" is ignored.
        val match = Regex("""^(.+?)\s+(\d+):(\d+)""").find(reference.trim()) ?: return@withContext null
        val (bookName, chapter, verse) = match.destructured
        val library = BibleLibrary.getInstance()
        // Whole-name match that ignores case; abbreviations do not match.
        val book = library.getBooks().firstOrNull { it.bookName.equals(bookName, true) } ?: return@withContext null
        // The verse number is matched against sectionId within that chapter.
        val section = library.getSections(book.bookId, chapter.toInt()).firstOrNull { it.sectionId == verse.toInt() }
            ?: return@withContext null
        BibleNoteVerseData(section.verseId.toLong(), book.bookId, book.bookName, section.chapterId, section.sectionId)
    }
}
