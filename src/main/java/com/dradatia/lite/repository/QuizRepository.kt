package com.dradatia.lite.repository

import android.graphics.Color
import com.dradatia.lite.data.quiz.QuizPuzzle
import com.dradatia.lite.data.quiz.QuizPuzzleData
import com.dradatia.lite.data.quiz.QuizPuzzlePiece
import com.dradatia.lite.data.quiz.QuizPuzzle_
import com.dradatia.lite.utils.DateUtils
import com.garmevik.maser.lib.BibleLibrary
import com.garmevik.maser.lib.Quiz
import db.BoxStoreHolder
import java.util.Calendar
import kotlin.random.Random
import resources.PuzzleResources

/**
 * Repository for accessing daily Bible quizzes and puzzle data.
 */
object QuizRepository {

    /**
     * Loads the current puzzle (creates one for today if missing),
     * assigns verse + ensures piece for today, and returns both.
     */
    fun loadPuzzle(year: Int, dayOfYear: Int): QuizPuzzleData {
        // The piece box is opened as well; its result is not needed here
        BoxStoreHolder.getBoxStore().boxFor(QuizPuzzlePiece::class.java)
        // The query below is limited to today's year and day, with the id ordering applied before
        // the first match is taken.
        val puzzleBox = BoxStoreHolder.getBoxStore().boxFor(QuizPuzzle::class.java)

        // 1) Find puzzle for today, else fall back to another stored puzzle, else create new
        var quizPuzzle: QuizPuzzle? = puzzleBox
            .query()
            .equal(QuizPuzzle_.year, year.toLong())
            .and()
            .equal(QuizPuzzle_.dayOfYear, dayOfYear.toLong())
            .order(QuizPuzzle_.id)
            .build()
            .findFirst()

        // Nothing is stored for today, so the newest stored puzzle is used. If it is unfinished it
        // is kept and continued. If it is finished it is dropped below unless it finished today.
        if (quizPuzzle == null) {
            quizPuzzle = puzzleBox
                .query()
                .orderDesc(QuizPuzzle_.id)
                .build()
                .findFirst()
        }

        // The quiz count must be at least 5, or nextInt(0) throws. For example, 50 quizzes gives
        // 10, so piece numbers run from 1 to 10.
        val totalRandomNumberToPick = BibleLibrary.getInstance().getQuizCount() / 5

        if (quizPuzzle != null) {
            // State 1 counts as finished, both here and in the solved count below.
            if (quizPuzzle.state != 1) {
                // On unfinished puzzle: if current piece is done and it's a new day, pick a new piece
                val currentPiece = quizPuzzle.pieces.last()
                // Only the newest piece is checked. An unfinished puzzle must hold at least one
                // piece, or last() throws.
                if (currentPiece.state == 1
                    && !DateUtils.isSameDay(currentPiece.finishTimeInMillis)
                ) {
                    val nowMillis = System.currentTimeMillis()
                    // Adding 1 shifts nextInt's range from 0..n-1 to 1..n.
                    val pieceNumber = Random.nextInt(totalRandomNumberToPick) + 1
                    val newPiece = QuizPuzzlePiece(nowMillis, pieceNumber)
                    quizPuzzle.pieces.add(newPiece)
                    puzzleBox.put(quizPuzzle)
                }
            } else {
                // finished: only reuse if same day
                val cal = Calendar.getInstance().apply {
                    timeInMillis = quizPuzzle.finishTimeInMillis
                }
                // Compared with the caller's year and day in the device's default calendar and
                // time zone.
                if (cal.get(Calendar.YEAR) != year
                    || cal.get(Calendar.DAY_OF_YEAR) != dayOfYear
                ) {
                    // Clearing the puzzle makes the next block build a fresh one for today.
                    quizPuzzle = null
                }
            }
        }

        if (quizPuzzle == null) {
            // create brand-new puzzle
            val verseId = BibleLibrary.getInstance().pickSectionId()
            // The puzzle and its first piece share this one timestamp.
            val nowMillis = System.currentTimeMillis()
            // The style and colour indices are stored with the puzzle and later resolved through
            // getStyleId and getPuzzleColor. Reordering either list changes how saved puzzles
            // look.
            quizPuzzle = QuizPuzzle(
                verseId,
                nowMillis,
                year,
                dayOfYear,
                randomStyleIndex(),
                randomColorIndex()
            )
            // add first piece
            val pieceNumber = Random.nextInt(totalRandomNumberToPick) + 1
            val firstPiece = QuizPuzzlePiece(nowMillis, pieceNumber)
            quizPuzzle.pieces.add(firstPiece)
            puzzleBox.put(quizPuzzle)
        }

        // 2) Compute total solved pieces
        val solvedCount = if (quizPuzzle.state == 1) {
            // A finished puzzle reports exactly 1 solved, whatever its pieces hold.
            1
        } else {
            quizPuzzle.pieces.count { it.state == 1 }
        }

        // 3) Load the verse/section
        val section = BibleLibrary
            .getInstance()
            .getSection(quizPuzzle.verseId)

        // If getSection returns null for the stored verseId, this throws NullPointerException.
        return QuizPuzzleData(quizPuzzle, section!!, solvedCount)
    }

    /**
     * Resolves the resource ID for a given style index.
     */
    fun getStyleId(styleIndex: Int): Int = PUZZLE_STYLE_IDS[styleIndex]

    /**
     * Returns the background/text-color set for the given index.
     */
    fun getPuzzleColor(colorIndex: Int): PuzzleColor =
        PuzzleColor.entries.toTypedArray()[colorIndex]

    /**
     * Loads quizzes and rejoins their answers for the given type.
     */
    fun loadQuizzes(quizType: Int): List<Quiz> {
        val quizzes = BibleLibrary
            .getInstance()
            .getQuizzes(quizType)
        for (quiz in quizzes) {
            quiz.rejoinAnswers()
        }
        return quizzes
    }

    /** Random style index between 0 and PUZZLE_STYLE_IDS.size-1 */
    fun randomStyleIndex(): Int =
        Random.nextInt(PUZZLE_STYLE_IDS.size)

    /** Random color index between 0 and PuzzleColor.entries.size-1 */
    fun randomColorIndex(): Int =
        Random.nextInt(PuzzleColor.entries.size)

    // Puzzle style resources
    private val PUZZLE_STYLE_IDS = intArrayOf(
        PuzzleResources.puzzleStylePrimary,
        PuzzleResources.puzzleStyleSecondary
    )

    /**
     * Defines background and text color pairs for puzzle styles.
     */
    enum class PuzzleColor(
        val background: Int,
        val textColor: Int
    ) {
        // Entries are looked up by position, so new colours go at the end.
        BLACK(
            PuzzleResources.puzzleBgBlack,
            Color.parseColor("#CCF3F3F3")
        ),
        BLUE(
            PuzzleResources.puzzleBgBlue,
            Color.parseColor("#CCAACCFF")
        ),
        BLUEGREEN(
            PuzzleResources.puzzleBgBlueGreen,
            Color.parseColor("#CCB1EDD7")
        ),
        GREEN(
            PuzzleResources.puzzleBgGreen,
            Color.parseColor("#CCD8EDBD")
        ),
        PURPLE(
            PuzzleResources.puzzleBgPurple,
            Color.parseColor("#CCF1C8FF")
        ),
        RED(
            PuzzleResources.puzzleBgRed,
            Color.parseColor("#CCFFC397")
        ),
        YELLOW(
            PuzzleResources.puzzleBgYellow,
            Color.parseColor("#CCE0DD9A")
        );

    }
}
