package database

import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.data.bible.BibleHighLightData_
import com.dradatia.lite.data.bible.BibleMarkData
import com.dradatia.lite.data.bible.BibleMarkData_
import com.dradatia.lite.data.bible.BibleNoteData
import com.dradatia.lite.data.bible.BibleNoteVerseData
import com.dradatia.lite.data.quiz.QuizPuzzle
import com.dradatia.lite.data.quiz.QuizPuzzlePiece
import com.dradatia.lite.data.quiz.QuizPuzzlePiece_
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BoxStoreHolderTest {
    @Test
    fun storeOpensAndEntitiesRoundTripWithTheirRelations() {
        BoxStoreHolder.init(RuntimeEnvironment.getApplication())
        val store = BoxStoreHolder.getBoxStore()

        store.boxFor(BibleHighLightData::class.java).put(BibleHighLightData(verseId = 1001, timeInMillis = 5L, colorType = 3))
        val highlight = store.boxFor(BibleHighLightData::class.java).query()
            .equal(BibleHighLightData_.verseId, 1001L).build().findFirst()!!
        assertEquals(3, highlight.colorType)
        assertEquals(5L, highlight.timeInMillis)

        store.boxFor(BibleMarkData::class.java).put(BibleMarkData(verseId = 2002, serverId = 9L))
        assertEquals(9L, store.boxFor(BibleMarkData::class.java).query()
            .equal(BibleMarkData_.verseId, 2002L).build().findFirst()!!.serverId)

        // Note verses are stored under their verse id, as the reader saves them.
        val verseBox = store.boxFor(BibleNoteVerseData::class.java)
        verseBox.put(listOf(BibleNoteVerseData(1001, 1, "Genesis", 1, 1), BibleNoteVerseData(1002, 1, "Genesis", 1, 2)))
        val note = BibleNoteData(0, "In the beginning", 7L, true)
        note.verses.addAll(listOf(verseBox.get(1001), verseBox.get(1002)))
        val noteId = store.boxFor(BibleNoteData::class.java).put(note)
        val readNote = store.boxFor(BibleNoteData::class.java).get(noteId)
        assertEquals("In the beginning", readNote.note)
        assertEquals(listOf(1001L, 1002L), readNote.verses.map { it.id }.sorted())
        assertEquals(listOf(noteId), verseBox.get(1002).notes.map { it.id })

        val puzzle = QuizPuzzle(42, 1L, 2024, 100, 1, 2)
        val piece = QuizPuzzlePiece(3L, 4)
        piece.lastPlayTimeInMillis = null
        piece.puzzle.target = puzzle
        store.boxFor(QuizPuzzlePiece::class.java).put(piece)
        val readPuzzle = store.boxFor(QuizPuzzle::class.java).get(puzzle.id)
        assertEquals(100, readPuzzle.dayOfYear)
        assertEquals(listOf(piece.id), readPuzzle.pieces.map { it.id })
        val readPiece = store.boxFor(QuizPuzzlePiece::class.java).query()
            .equal(QuizPuzzlePiece_.puzzleId, puzzle.id).build().findFirst()!!
        assertEquals(4, readPiece.groupIndex)
        assertEquals(null, readPiece.lastPlayTimeInMillis)
        assertEquals(42, readPiece.puzzle.target.verseId)
    }
}
