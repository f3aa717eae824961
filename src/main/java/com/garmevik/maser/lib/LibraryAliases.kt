package com.garmevik.maser.lib

// Other names the app's screens use for the Bible text library; each hands on to BibleLibrary.

typealias DataManager = BibleLibrary
typealias SectionManager = BibleLibrary
typealias VerseDatabase = BibleLibrary
typealias BookProvider = BibleLibrary

/** Books, chapters and verses for BibleCatalog (called from Java). */
class Maser private constructor() {
    private val library = BibleLibrary.getInstance()

    fun getBookList(): List<Book> = library.getBooks()
    fun getChapterList(bookId: Int): List<Chapter> = library.getChapters(bookId)
    fun getSectionList(bookId: Int, chapterId: Int): List<Section> = library.getSections(bookId, chapterId)

    companion object {
        private val maser by lazy { Maser() }
        fun getInstance(): Maser = maser
    }
}

/** The Bible reader's and quiz screens' name for the library. */
class BillingSubscriptionRepository private constructor() {
    private val library = BibleLibrary.getInstance()

    fun getBook(bookId: Int): Book = library.getBook(bookId)
    /** The book after (isNext = true) or before the given one, or null. */
    fun findNextBook(bookId: Int, isNext: Boolean): Book? = library.getAdjacentBook(bookId, isNext)
    fun getChapters(bookId: Int): List<Chapter> = library.getChapters(bookId)
    fun getSection(bookId: Int, chapterId: Int): List<Section> = library.getSections(bookId, chapterId)
    fun getDatabase(): SectionProvider = SectionProvider.getInstance()
    fun getSubjectCount(): Int = library.getQuizCount()
    fun requestSection(verseId: Int): Section? = library.getSection(verseId)
    /** The first book of the New (true) or Old (false) Testament. */
    fun getFirstBookId(newTestament: Boolean): Int = library.getTestamentStartBookId(!newTestament)

    companion object {
        @get:JvmName("instanceValue")
        val instance by lazy { BillingSubscriptionRepository() }
        fun getInstance(): BillingSubscriptionRepository = instance
    }
}

/** Testament starts and chapter verses for the book picker. */
class BibleRepository private constructor() {
    private val library = BibleLibrary.getInstance()

    fun getTestamentStartBookId(oldTestament: Boolean): Int = library.getTestamentStartBookId(oldTestament)
    fun getVerseList(bookId: Int, chapterId: Int): List<Section> = library.getSections(bookId, chapterId)

    companion object {
        private val repository by lazy { BibleRepository() }
        fun getInstance(): BibleRepository = repository
    }
}

/** Verse lookup by global id for highlights and bookmarks. */
class SectionProvider private constructor() {
    fun findSection(verseId: Int): Section? = BibleLibrary.getInstance().getSection(verseId)

    companion object {
        private val provider by lazy { SectionProvider() }
        fun getInstance(): SectionProvider = provider
    }
}

/** Verse of the day by its id (VerseData.thoughtId). */
class VerseProvider private constructor() {
    fun getVerse(id: Int): Verse? = BibleLibrary.getInstance().getVerseById(id)

    companion object {
        private val provider by lazy { VerseProvider() }
        fun getInstance(): VerseProvider = provider
    }
}

/** The library as the older Bible screens reach it. */
class BibleLibraryHolder private constructor() {
    fun library(): BibleLibrary = BibleLibrary.getInstance()
    fun getLibrary(): BibleLibrary = BibleLibrary.getInstance()

    companion object {
        @JvmField
        val instance = BibleLibraryHolder()
        fun getInstance(): BibleLibrary = BibleLibrary.getInstance()
    }
}
