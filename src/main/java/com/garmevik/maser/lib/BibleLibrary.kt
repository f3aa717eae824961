package com.garmevik.maser.lib

import com.dradatia.lite.data.bible.FootNote
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

/**
 * The Bible text: books with their chapters and verses, the verses of the day, devotions, quizzes
 * and footnotes, all read from the asset database through [AppDataBase]. Day indexes wrap around
 * the table both ways, so any index (past the end, or negative) gives a row.
 */
class BibleLibrary private constructor() {
    private var dbErrorCallback: DbErrorCallback? = null

    fun setDbErrorCallback(callback: DbErrorCallback?) {
        dbErrorCallback = callback
    }

    private fun <T> read(block: (BibleDao) -> T): T = try {
        block(AppDataBase.getInstance().bibleDao())
    } catch (e: Exception) {
        dbErrorCallback?.onDbError(e)
        throw e
    }

    fun getBooks(): List<Book> = read { it.books() }

    /** The group a book belongs to in the reading-progress list: its testament. */
    fun getCategory(bookId: Int): Int = getBook(bookId).bookTestament

    fun getBook(bookId: Int): Book = read { it.book(bookId) } ?: throw NoSuchElementException("No book $bookId")

    /** The book after (next = true) or before the given one; null past either end. */
    fun getAdjacentBook(bookId: Int, next: Boolean): Book? =
        read { if (next) it.nextBook(bookId) else it.previousBook(bookId) }

    /** Id of the first book of the Old (true) or New Testament. */
    fun getTestamentStartBookId(oldTestament: Boolean): Int = read { it.firstBookId(if (oldTestament) 0 else 1) }

    /** The book's chapters, each with an empty section list. */
    fun getChapters(bookId: Int): List<Chapter> = read { it.chapterIds(bookId) }.map { Chapter(bookId, it, emptyList()) }

    fun getSections(bookId: Int, chapterId: Int): List<Section> = read { it.sections(bookId, chapterId) }

    /**
     * Bible search. When [bookName] names a book, the verses of that reference (chapter, or one
     * verse when [sectionId] > 0; chapter 1 when none is given); otherwise the verses whose text
     * holds [keyword], limited to [bookId] (and [chapterId]) when given and to one testament when
     * [isOT] is set. Each verse comes back as a Verse with its reference fields filled.
     */
    fun searchVerses(keyword: String, bookName: String, chapterId: Int, bookId: Int, sectionId: Int, isOT: Boolean?): List<Verse> {
        val books = getBooks().associateBy { it.bookId }
        val named = books.values.firstOrNull { bookName.isNotBlank() && it.bookName.equals(bookName.trim(), true) }
        val sections = if (named != null) {
            getSections(named.bookId, if (chapterId > 0) chapterId else 1).filter { sectionId <= 0 || it.sectionId == sectionId }
        } else {
            read { it.searchSections(keyword.trim()) }.filter { section ->
                val book = books[section.bookId]
                (bookId <= 0 || section.bookId == bookId) &&
                    (bookId <= 0 || chapterId <= 0 || section.chapterId == chapterId) &&
                    (isOT == null || (book?.bookTestament == 0) == isOT)
            }
        }
        return sections.map {
            Verse(it.verseId, it.section, it.bookId, books[it.bookId]?.bookName ?: it.bookName, it.chapterId, it.sectionId, it.sectionId, "", "")
        }
    }

    /** The verse with this global id, or null. */
    fun getSection(verseId: Int): Section? = read { it.section(verseId) }

    /** Global id of a verse picked at random. */
    fun pickSectionId(): Int = read { it.randomVerseId() }

    fun getFootNotes(verseId: Int): List<FootNote> = read { it.footNotes(verseId) }

    fun getVerses(): List<Verse> = read { it.verses() }

    /** The verse of the day at this index (two a day: even morning, odd evening). */
    fun getVerse(index: Int): Verse = read { it.verseAt(Math.floorMod(index, it.verseCount()))!! }

    fun getVerseById(id: Int): Verse? = read { it.verse(id) }

    /** Today's verse: days since 2021-12-10, two a day, the second from 18:00. */
    fun getCurrentVerse(): Verse {
        val days = ChronoUnit.DAYS.between(LocalDate.of(2021, 12, 10), LocalDate.now()).toInt()
        return getVerse(days * 2 + if (LocalTime.now().hour >= 18) 1 else 0)
    }

    /** The devotion of the day at this index (days since 2021-12-10). */
    fun getDevotion(index: Int): Devotion = read { it.devotionAt(Math.floorMod(index, it.devotionCount()))!! }

    fun getQuizCount(): Int = read { it.quizCount() }

    /** The quizzes of one group (level), 1 up to getQuizCount() / 5. */
    fun getQuizzes(type: Int): List<Quiz> = read { it.quizzes(type) }

    companion object {
        private val library by lazy { BibleLibrary() }

        @JvmStatic
        fun getInstance(): BibleLibrary = library
    }
}
