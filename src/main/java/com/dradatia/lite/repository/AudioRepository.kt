/*
 * Builds the playable tracks of one book by asking BookAudioProvider1 for each chapter's recording
 * URL.
 */
package com.dradatia.lite.repository

import com.dradatia.lite.model.BookAudioProvider1
import com.dradatia.lite.music.model.Song
import com.garmevik.maser.lib.BibleLibrary

/** The read-aloud tracks of a book, one per chapter that has a recording. */
object AudioRepository {
    fun getAudios(bookId: Int): List<Song> {
        val library = BibleLibrary.getInstance()
        val bookName = library.getBook(bookId).bookName
        // Chapters without a URL are dropped, so list positions need not match chapter numbers.
        return library.getChapters(bookId).mapNotNull { chapter ->
            BookAudioProvider1.getAudioUrl(bookName, chapter.chapterId)?.let { url ->
                Song().apply {
                    // For example, book 43, chapter 3 gives 43003; ids stay distinct while
                    // chapterId is below 1000.
                    setId(bookId * 1000L + chapter.chapterId)
                    setPath(url)
                }
            }
        }
    }
}
