/*
 * Runs a quiz round: the view model delivers a group of questions, each shown as a page in a
 * pager, and answers are recorded one at a time until the whole group is answered. initView must
 * run before the observer in initLife fires, because that observer writes into fragmentAdapter.
 * checkAnswer records a result, and handleAnswer then either moves to the next page or, once every
 * question has a result, calls onAnswerSuccess or onAnswerFail for subclasses to override. Each
 * new group clears the recorded answers and streak, and updateTitle repaints the progress counter
 * from them.
 */
package com.dradatia.lite.view.quiz

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.resources.ColorRes2
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.data.quiz.QuizAnswer
import com.dradatia.lite.databinding.QuizAnswerActivityBinding
import com.dradatia.lite.utils.HandlerComponent
import com.garmevik.maser.lib.Quiz

abstract class BaseQuizAnswerActivity<VB, VM> :
    BaseViewModelActivity<QuizAnswerActivityBinding, QuizViewModel>() {
    lateinit var fragmentAdapter: FragmentAdapter2
    var quizList: List<Quiz> = mutableListOf()
    /**
     * Right answers needed to pass a group, and also the number of progress steps; a group of 5
     * with 4 right passes, with 3 right it fails.
     */
    val answerStandardCount = 4
    var answerResultList = mutableListOf<QuizAnswer>()
    /**
     * Streak of consecutive right answers; any wrong answer sets it back to 0.
     */
    var continueRightCount = 0
    var groupIndex = 0
    var groupCount = 0

    open fun onAnswerSuccess() {}
    open fun onAnswerFail() {}

    override fun initView() {
        fragmentAdapter =
            FragmentAdapter2(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = fragmentAdapter
        // With swiping off, the page changes only through handleAnswer or a new group.
        binding.viewPager.isUserInputEnabled=false
        binding.tvCompleteIndex.text = "0/$answerStandardCount"
        // The tip appears only the first time; the flag is cleared at once, so it stays hidden
        // later even if the screen closes before the 5 s hide runs.
        if (AppPrefs.getBoolean("quiz_first_answer", true)) {
            binding.groupTip.visibility = View.VISIBLE
            HandlerComponent(lifecycle).postDelay(5000L) {
                binding.groupTip.visibility = View.GONE
            }
            AppPrefs.setBoolean("quiz_first_answer", false)
        } else {
            binding.groupTip.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        viewModel.loadQuestionGroup(groupIndex)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        viewModel.quizQuestionGroupLiveData.observe(this) {
            quizList = it
            // A new group starts from a clean slate, so the previous group's results do not count
            // towards it.
            continueRightCount = 0
            answerResultList.clear()
            groupCount = quizList.size
            fragmentAdapter.list = it.mapIndexed { index,quiz ->
                QuizQuestionFragment.newInstance(quiz,index)
            }
            fragmentAdapter.notifyDataSetChanged()
            binding.viewPager.setCurrentItem(0, false)
            updateTitle()
        }
    }


    fun checkAnswer(yourAnswer: String, right: Boolean) {
        answerResultList.add(QuizAnswer(right, yourAnswer))
        if (right) continueRightCount++
        else continueRightCount = 0
    }

    // Once every question of the group is answered, judge the group; otherwise move to the next question.
    fun handleAnswer() {
        if (answerResultList.size == groupCount) {
            // Counts total right answers, not the streak, against the pass mark.
            if (answerResultList.filter { it.isRight }.size >= answerStandardCount) {
                onAnswerSuccess()
            } else onAnswerFail()
        } else {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, false)
        }
    }


     fun startPuzzleAnim() {
        handleAnswer()
    }

    fun updateTitle() {
        val active = ContextCompat.getColor(this, ColorRes2.colorActive)
        val inactive = ContextCompat.getColor(this, ColorRes2.colorInactive)
        // With 2 right answers, steps 1 and 2 get the active color and steps 3 and 4 the inactive
        // one.
        val rightCount = answerResultList.filter { it.isRight }.size
        binding.tvCompleteIndex.text = "$rightCount/$answerStandardCount"
        binding.tvStep1.delegate.setBackgroundColor(if (rightCount > 0) active else inactive)
        binding.tvStep2.delegate.setBackgroundColor(if (rightCount > 1) active else inactive)
        binding.tvStep3.delegate.setBackgroundColor(if (rightCount > 2) active else inactive)
        binding.tvStep4.delegate.setBackgroundColor(if (rightCount > 3) active else inactive)
    }

     fun reloadData() {
        // Loads the same group index again; the observer then resets the results and returns to
        // the first page.
        viewModel.loadQuestionGroup(groupIndex)
    }

}
