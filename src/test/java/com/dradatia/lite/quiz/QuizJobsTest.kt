/*
 * Takes today's quiz puzzle from the Quiz tab through answering, the result dialog, the study
 * screen and the puzzle list, with shared helpers that open screens and wait. answer picks either
 * the right row or a wrong one on the page now shown, clicks it and lets the delays run out. The
 * outcome is then checked in the puzzle stored in the ObjectBox store. One test gives one wrong
 * answer and wins the piece; the other gives two wrong answers, loses it and retries.
 */
package com.dradatia.lite.quiz

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradatia.lite.R
import com.dradatia.lite.data.quiz.QuizPuzzle
import com.dradatia.lite.databinding.ActivityQuizPuzzleListBinding
import com.dradatia.lite.databinding.ActivityQuizStudyBinding
import com.dradatia.lite.databinding.ItemQuizPuzzleBinding
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.tools.content
import com.dradatia.lite.tools.fragment
import com.dradatia.lite.tools.mainScreen
import com.dradatia.lite.tools.openNext
import com.dradatia.lite.tools.settle
import com.dradatia.lite.view.quiz.QuizAnswerDailyActivity
import com.dradatia.lite.view.quiz.QuizQuestionFragment
import database.BoxStoreHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Quiz tab: today's puzzle, answering its questions, the piece won, the study screen and the puzzle list. */
@RunWith(RobolectricTestRunner::class)
class QuizJobsTest {

    /** Lets the answer screen's delays and animations run out. */
    private fun runOut() {
        // Moves the main looper's clock 3 s ahead, then waits for anything left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
    }

    /** Taps the answer on the question page now shown: the right one, or else a wrong one. */
    private fun answer(screen: QuizAnswerDailyActivity, right: Boolean): String {
        // Every question page is a fragment. The page whose index equals the pager's current item
        // is the one on screen.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<QuizQuestionFragment>()
            .first { it.index == screen.binding.viewPager.currentItem }
        val rows = page.answerAdapter.data
        // Rows [A, B, C] with right answer B: right = true picks 1 (B), and right = false picks 0
        // (A), the first row that is not right.
        val choice = rows.indexOfFirst { (it == page.quiz.rightAnswer) == right }
        page.binding.rvAnswer.findViewHolderForAdapterPosition(choice)!!.itemView.performClick()
        runOut()
        // The chosen text is returned so the study screen can be checked against it.
        return rows[choice]
    }

    /**
     * The result dialog holding [button], once shown: the app stores the piece on a background
     * thread and only then posts the result, so the dialog's arrival means the store is written.
     */
    private fun resultDialog(button: Int): android.app.Dialog {
        // Waits until the latest showing dialog holds the given button. tvAction marks the win
        // dialog and tvRetry the loss dialog.
        settle { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(button) != null }
        return ShadowDialog.getLatestDialog()
    }

    /** The Quiz tab of the main screen, with today's puzzle shown. */
    private fun quizTab(): Pair<TodayTabActivity, QuizFragment> {
        val main = mainScreen()
        main.binding.bottomNavigation.findViewById<View>(R.id.nav_quiz).performClick()
        settle()
        val tab = main.fragment(QuizFragment::class.java)
        // A non-empty verse means today's puzzle has loaded.
        settle { tab.binding.tvVerse.text.isNotEmpty() }
        return main to tab
    }

    private fun start(tab: QuizFragment): QuizAnswerDailyActivity {
        tab.binding.btnStart.performClick()
        // Waits until the answer screen holds its questions.
        return openNext(QuizAnswerDailyActivity::class.java).also { screen -> settle { screen.quizList.isNotEmpty() } }
    }

    @Test
    fun todaysPuzzleIsAnsweredAndItsPieceWonThenStudiedAndListed() {
        val (main, tab) = quizTab()
        // Before the puzzle is done, the lock overlay is visible.
        assertEquals(View.VISIBLE, tab.binding.lockOverlay.visibility)
        val verse = tab.binding.tvVerse.text.toString()

        val screen = start(tab)
        // Only the first question is answered wrong, so the study screen's first row must show
        // this wrong answer.
        val wrong = answer(screen, right = false)
        repeat(screen.quizList.size - 1) { answer(screen, right = true) }

        // Four right of five wins the piece: stored, and the puzzle is done.
        val dialog = resultDialog(R.id.tvAction)
        // single() also asserts that exactly one puzzle is stored. State 1 on both the puzzle and
        // its last piece marks a win, unlike 0 and 2 after a loss.
        val puzzle = BoxStoreHolder.getBoxStore().boxFor(QuizPuzzle::class.java).all.single()
        assertEquals(1, puzzle.state)
        assertEquals(1, puzzle.pieces.last().state)
        dialog.findViewById<View>(R.id.tvAction).performClick()
        runOut()
        // The action button opens the study screen, read through its bound content view.
        val study = ActivityQuizStudyBinding.bind(content(openNext(QuizStudyActivity::class.java)))
        val first = study.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(wrong, first.findViewById<TextView>(R.id.tv_user_answer).text.toString())
        assertEquals(screen.quizList[0].rightAnswer, first.findViewById<TextView>(R.id.tv_correct_answer).text.toString())
        assertEquals(screen.quizList[0].annotation, first.findViewById<TextView>(R.id.tv_explanation).text.toString())

        // Closing the dialog also finishes the answer screen.
        dialog.findViewById<View>(R.id.ivClose).performClick()
        runOut()
        assertTrue(screen.isFinishing)

        // Back on the Quiz tab, today's puzzle is done: locked until tomorrow.
        main.binding.bottomNavigation.findViewById<View>(R.id.nav_today).performClick()
        // Leaving the tab and coming back makes it show the puzzle's new state.
        main.binding.bottomNavigation.findViewById<View>(R.id.nav_quiz).performClick()
        // A disabled start button means today's puzzle can no longer be taken.
        settle { !tab.binding.btnStart.isEnabled }
        assertEquals(main.getString(R.string.quiz_info_locked_title), tab.binding.tvInfoTitle.text.toString())
        assertEquals(View.GONE, tab.binding.lockOverlay.visibility)

        tab.binding.btnGallery.performClick()
        val list = ActivityQuizPuzzleListBinding.bind(content(openNext(QuizPuzzleListActivity::class.java)))
        // The list holds the single puzzle won, shows a count of 1 and shows the verse seen
        // earlier on the tab.
        settle { list.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("1", list.tvStatsCount.text.toString())
        assertEquals(verse, ItemQuizPuzzleBinding.bind(list.recyclerView.getChildAt(0)).tvVerse.text.toString())
    }

    @Test
    fun twoWrongAnswersLoseThePieceAndRetryStartsTheQuestionsAgain() {
        val screen = start(quizTab().second)
        answer(screen, right = false)
        answer(screen, right = false)
        // Two wrong answers, then every other question right.
        repeat(screen.quizList.size - 2) { answer(screen, right = true) }

        val dialog = resultDialog(R.id.tvRetry)
        val puzzle = BoxStoreHolder.getBoxStore().boxFor(QuizPuzzle::class.java).all.single()
        // A lost piece leaves the puzzle at state 0 and the piece at state 2.
        assertEquals(0, puzzle.state)
        assertEquals(2, puzzle.pieces.last().state)
        dialog.findViewById<View>(R.id.tvRetry).performClick()
        // Retry empties the answer list and turns the pager back to the first question, while the
        // screen stays open.
        settle { screen.answerResultList.isEmpty() }
        assertEquals(0, screen.binding.viewPager.currentItem)
        assertFalse(screen.isFinishing)
    }
}
