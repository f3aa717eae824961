/*
 * Stores two quiz puzzles for neighbouring days in the box store and checks that
 * QuizRepository.loadPuzzle returns the requested day's puzzle, with a step that follows that
 * puzzle's own solved pieces. The test body runs on a worker thread through io.
 */
package com.dradatia.lite.repository

import com.dradatia.lite.data.quiz.QuizPuzzle
import com.dradatia.lite.data.quiz.QuizPuzzlePiece
import com.garmevik.maser.lib.BibleLibrary
import database.BoxStoreHolder
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizRepositoryTest {
    // Room (the Bible library) refuses queries on the main thread, which is the test thread here.
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun storedPuzzleOfTheDayIsLoadedWithItsOwnPieces() = io {
        val box = BoxStoreHolder.getBoxStore().boxFor(QuizPuzzle::class.java)
        val verseId = BibleLibrary.getInstance().pickSectionId()
        val now = System.currentTimeMillis()
        // Each stored puzzle gets solvedPieces pieces numbered from 1, each with a finish time and
        // state 1, and put stores the puzzle together with its pieces.
        fun store(dayOfYear: Int, solvedPieces: Int) = QuizPuzzle(verseId, now, 2024, dayOfYear, 0, 0).also {
            repeat(solvedPieces) { n -> it.pieces.add(QuizPuzzlePiece(now, n + 1, finishTimeInMillis = now, state = 1)) }
            box.put(it)
        }
        // Day 101 is stored first with 2 pieces and day 100 last with 1, so day 100 must come back
        // with step 1, not 2.
        val otherDay = store(101, 2)
        val day = store(100, 1)

        val loaded = QuizRepository.loadPuzzle(2024, 100)
        assertEquals(day.id, loaded.puzzle.id)
        assertEquals(1, loaded.step)
        // No puzzle for day 102: the newest stored one, unfinished, is continued.
        assertEquals(day.id, QuizRepository.loadPuzzle(2024, 102).puzzle.id)
    }
}
