/*
 * Opens the quiz study and puzzle-list screens through their own start helpers and feeds them
 * today's puzzle, which QuizRepository builds from the year and the day of year. The open helper
 * starts each screen from a throwaway caller activity and builds it from the intent that caller
 * recorded. The study test hand-builds answers with one deliberate mistake and checks how each
 * list marks right and wrong answers and how the bottom strip scrolls. The puzzle test records a
 * won piece before it opens the list and saves its image.
 */
package com.dradatia.lite.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.dradatia.lite.R
import com.dradatia.lite.data.quiz.QuizStudyData
import com.dradatia.lite.repository.QuizRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.view.quiz.QuizPuzzleListActivity
import com.dradatia.lite.view.quiz.QuizStudyActivity
import com.dradatia.lite.view.quiz.QuizViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The older study and puzzle-list screens of view/quiz, opened by their own start helpers. */
@RunWith(RobolectricTestRunner::class)
class OldQuizJobsTest : OldScreenHost() {

    /**
     * Builds a bare caller, lets start launch from it, then builds the target from the intent
     * Robolectric recorded on that caller.
     */
    private fun <T : Activity> open(type: Class<T>, start: (Context) -> Unit): T {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        return Robolectric.buildActivity(type, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** Today's puzzle as the app makes it. */
    private fun today() = Calendar.getInstance().let { QuizRepository.loadPuzzle(it.get(Calendar.YEAR), it.get(Calendar.DAY_OF_YEAR)) }

    @Test
    fun studyShowsEachAnswerWithTheRightOneWhereItWasWrong() {
        // Loads the quizzes of the group that today's last piece belongs to.
        val quizzes = QuizRepository.loadQuizzes(today().getLastPiece().groupIndex)
        // Any answer other than the right one; first throws if the first quiz offers no other
        // answer.
        val wrong = quizzes[0].answers.first { it != quizzes[0].rightAnswer }
        // Only the first quiz is answered wrongly, so only its row should show the correct-answer
        // block.
        val answers = quizzes.mapIndexed { i, quiz -> QuizStudyData(quiz, if (i == 0) wrong else quiz.rightAnswer) }
        val screen = open(QuizStudyActivity::class.java) { QuizStudyActivity.start(it, ArrayList(answers)) }

        until { screen.binding.rvList.findViewHolderForAdapterPosition(0) != null }
        val first = screen.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(first.getGlobalVisibleRect(Rect()))
        assertEquals("1/${quizzes.size}", first.findViewById<TextView>(R.id.tvIndex).text.toString())
        assertEquals(wrong, first.findViewById<TextView>(R.id.tvYourAnswer).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.llCorrect).visibility)
        assertEquals(quizzes[0].rightAnswer, first.findViewById<TextView>(R.id.tvCorrectAnswer).text.toString())
        // The second question sits at position 0 of rvList1, so rvList1 holds the questions from
        // the second one on.
        val second = screen.binding.rvList1.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("2/${quizzes.size}", second.findViewById<TextView>(R.id.tvIndex).text.toString())
        assertEquals(View.GONE, second.findViewById<View>(R.id.llCorrect).visibility)
        // The last index below scrolls the page to the last question.
        val last = quizzes.size - 1
        // With that offset, position last - 1 of rvList1 is the final question; it must start off
        // screen for the scroll to show.
        val question = screen.binding.rvList1.findViewHolderForAdapterPosition(last - 1)!!.itemView
        assertFalse(question.getGlobalVisibleRect(Rect()))
        screen.binding.rvBottom.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        assertTrue(question.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun puzzleListShowsTheFinishedPuzzleAndSavesItAsImage() {
        // Today's piece won, as the answer screen stores it.
        QuizViewModel().finishQuizDailySuccess(today().getLastPiece().id)
        // today() reloads the puzzle on each call, so the poll sees the stored state turn to 1.
        until { today().puzzle.state == 1 }
        val verse = today().section
        val app = RuntimeEnvironment.getApplication()
        // Grants storage write so that the save path below runs with the permission held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val screen = open(QuizPuzzleListActivity::class.java) { QuizPuzzleListActivity.start(it) }
        // The list shows the section with its tags stripped, so the wait matches the stripped
        // text.
        waitFor(screen, VerseRepository.stripTags(verse.section))
        assertEquals("1 Jigsaw", screen.title.toString())
        val row = screen.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.getGlobalVisibleRect(Rect()))
        row.findViewById<View>(R.id.downloadButton).performClick()
        // The toast only appears after the save, so the test polls for it.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Save Successful", ShadowToast.getTextOfLatestToast())
    }
}
