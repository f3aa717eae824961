package com.dradatia.lite.repository

import android.content.Context
import android.content.ContextWrapper
import com.dradatia.lite.application.BibleApp
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily verse and devotion as the Today screens ask for them, by date. */
@RunWith(RobolectricTestRunner::class)
class DailyContentTest {
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Before
    fun attachApp() {
        val app = BibleApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, RuntimeEnvironment.getApplication())
        BibleApp.setInstance(app)
    }

    @Test
    fun verseOfTheDayIsMorningThenEveningAndWrapsByDate() = io {
        assertEquals("In the beginning God created the heaven and the earth.",
            VerseRepository.getVerseForDay("2021-12-10", 3).text)
        assertEquals("Psalms 23:1", VerseRepository.formatVerseReference(VerseRepository.getVerseForDay("2021-12-10", 4)))
        // seven days of two verses: the eighth day starts over, the day before the start is the last evening
        assertEquals(1, VerseRepository.getVerseForDay("2021-12-17", 3).id)
        assertEquals(14, VerseRepository.getVerseForDay("2021-12-09", 4).id)
    }

    @Test
    fun devotionOfTheDayWrapsByDate() = io {
        assertEquals("In the Beginning", DevotionRepository.getDevotion("2021-12-10").title)
        assertEquals("Water into Wine", DevotionRepository.getDevotion("2021-12-09").title)
        assertEquals("In the Beginning", DevotionRepository.getDevotion("2021-12-17").title)
    }

    @Test
    fun quizzesOfALevelKeepTheirAnswers() = io {
        val quizzes = QuizRepository.loadQuizzes(1)
        assertEquals(5, quizzes.size)
        quizzes.forEach { assertEquals(4, it.answers.toSet().size); assert(it.rightAnswer in it.answers) }
    }
}
