package com.garmevik.maser.lib

import android.content.Context
import android.content.ContextWrapper
import org.robolectric.RuntimeEnvironment
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.repository.BibleCatalog
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BibleLibraryTest {
    private val library = BibleLibrary.getInstance()

    // Room refuses queries on the main thread, which is the test thread under Robolectric.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun catalogHasEveryBookWithTheChaptersAndVersesOfTheAsset() = io {
        @Suppress("UNCHECKED_CAST")
        val books = BibleCatalog.INSTANCE.loadBooksWithChapters() as List<Book>
        assertEquals(66, books.size)
        val genesis = books.first()
        assertEquals("Genesis", genesis.bookName)
        assertEquals(listOf(31, 25), genesis.chapterList.map { it.sectionList.size })
        assertEquals("In the beginning God created the heaven and the earth.", genesis.chapterList[0].sectionList[0].section)
        assertEquals(40, library.getTestamentStartBookId(false))
        assertEquals("Word: Greek logos.", library.getFootNotes(43001001).single().note)
    }

    @Test
    fun adjacentBookStopsAtEitherEnd() = io {
        // as the Bible tab asks: true for the book after, false for the one before
        val books = BillingSubscriptionRepository.instance
        assertEquals("Exodus", books.findNextBook(1, true)?.bookName)
        assertEquals("Matthew", books.findNextBook(41, false)?.bookName)
        assertNull(books.findNextBook(66, true))
        assertNull(books.findNextBook(1, false))
    }

    @Test
    fun missingVerseGivesNull() = io {
        assertNull(SectionProvider.getInstance().findSection(1099001))
        assertNull(VerseDatabase.getInstance().getVerseById(999))
        assertEquals("The LORD is my shepherd; I shall not want.", SectionProvider.getInstance().findSection(19023001)?.section)
    }

    @Test
    fun quizzesComeInGroupsOfFive() = io {
        val groups = library.getQuizCount() / 5
        assertTrue(groups >= 1)
        for (type in 1..groups) assertEquals(5, library.getQuizzes(type).size)
        assertTrue(library.pickSectionId().let { library.getSection(it) != null })
    }

    @Before
    fun attachApp() {
        // BibleApp is not the manifest's application here; give it the test context.
        val app = BibleApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, RuntimeEnvironment.getApplication())
        BibleApp.setInstance(app)
    }
}
