/*
 * Shows today's daily quiz puzzle card, its start or continue button, and a countdown to the next
 * puzzle. On each resume, loadPuzzleData shows the current month and day and asks the view model
 * for the puzzle of the current year and day of year. The observer registered in initLifeCycles
 * redraws the card from every emitted QuizPuzzleData and keeps it in mQuizPuzzleData, which the
 * start button reads to open the answer screen. For a completed puzzle, a timer counts down to the
 * next midnight and then calls loadPuzzleData again.
 */
package com.dradatia.lite.view.quiz

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.resources.ColorRes2
import app.resources.ResourceIdBankD
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.ad.InterstitialAdManager
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.quiz.QuizPuzzleData
import com.dradatia.lite.databinding.MainQuizDailyFragmentBinding
import com.dradatia.lite.repository.QuizRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.CountDownTimerComponent
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.HandlerComponent
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar

class MainQuizDailyFragment : BaseViewModelFragment<MainQuizDailyFragmentBinding, QuizViewModel>() {
    private lateinit var quizLoginLauncher: ActivityResultLauncher<Intent>
    /**
     * Both components take the fragment lifecycle and are created in initLifeCycles, before the
     * observer that uses them is registered.
     */
    lateinit var mHandlerCompat: HandlerComponent
    lateinit var mTimeComponent: CountDownTimerComponent
    /**
     * Holds the last emitted data. It is null until the first emission, and the start button
     * ignores clicks while it is null.
     */
    var mQuizPuzzleData: QuizPuzzleData? = null
    var mDateStr: String = ""

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        this.mTimeComponent = CountDownTimerComponent(lifecycle)
        this.mHandlerCompat = HandlerComponent(lifecycle)
        // exploding is worked out before mQuizPuzzleData is overwritten below. It is true only
        // when a previous emission had an incomplete puzzle and this one has state 1, so the first
        // emission after creation never triggers the shrink animation.
        viewModel.quizPuzzleDataLiveData.observe(this) { quizPuzzleData ->
            val exploding = mQuizPuzzleData != null && mQuizPuzzleData?.puzzle?.state != 1 && quizPuzzleData.puzzle.state == 1
            val fade = Fade()
            fade.duration = 500
            // Starting the transition before any view changes makes all the updates below fade in
            // over 500 ms.
            TransitionManager.beginDelayedTransition(binding.getRoot(), fade)
            mQuizPuzzleData = quizPuzzleData
            val theme = QuizRepository.getPuzzleColor(quizPuzzleData.puzzle.themeIndex)
            val cornerSet = QuizRepository.getStyleId(quizPuzzleData.puzzle.borderIndex)
            val section = quizPuzzleData.section
            binding.ivQuizBg.setImageResource(theme.background)
            binding.ivQuizBorder.setImageResource(cornerSet)
            binding.tvVerse.setTextColor(theme.textColor)
            binding.tvVerse.setText(VerseRepository.stripTags(section.section))
            binding.tvVerse.requestLayout()
            binding.tvFrom.setTextColor(theme.textColor)
            binding.tvFrom.setText(VerseRepository.formatSectionReference(section.bookName, section.chapterId.toString(), section.sectionId.toString()))
            // The cover shows only before the first step, so step 0 shows it and step 1 hides it.
            binding.flCover.visibility = if (quizPuzzleData.step < 1) View.VISIBLE else View.GONE
            if (quizPuzzleData.puzzle.state == 1) {
                binding.textView.text = getString(ResourceIdBankD.puzzleCompleteTitle)
                // This is the number of milliseconds left until DateUtils.tomorrowMidnightMillis.
                // For example, at 23:00 it is about 3,600,000, which shows as one hour.
                val waitTime = DateUtils.tomorrowMidnightMillis() - System.currentTimeMillis()
                binding.textView1.text = getString(ResourceIdBankD.nextPuzzleCountdown) + "\n" + DateUtils.formatDuration(waitTime)
                this.binding.tvStart.setEnabled(false)
                binding.tvStart.text = getString(ResourceIdBankD.startButtonText)
                binding.tvStart.getDelegate().setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes2.buttonDisabledColor))
                // The label is refreshed every 1000 ms. When the timer finishes, the puzzle is
                // reloaded, and the new emission redraws the card for the new day.
                mTimeComponent.start(waitTime, 1000, object : CountDownTimerComponent.CountDownTimerListener {
                    override fun onStart() {
                        binding.textView1.text = getString(ResourceIdBankD.nextPuzzleCountdown) + "\n" + DateUtils.formatDuration(waitTime)
                    }

                    override fun onTick(waitTime: Long) {
                        binding.textView1.text = getString(ResourceIdBankD.nextPuzzleCountdown) + "\n" + DateUtils.formatDuration(waitTime)
                    }

                    override fun onFinish() {
                        loadPuzzleData()
                    }
                })
            } else {
                // Stops any countdown started by an earlier emission whose puzzle was complete.
                this.mTimeComponent.cancel()
                binding.tvStart.setEnabled(true)
                // The last piece's state picks the button. State 0 shows start, and state 2 shows
                // continue and requests an interstitial ad. Any other state, 1 included, leaves
                // the texts and color from the previous emission.
                when (quizPuzzleData.getLastPiece().state) {
                    0 -> {
                        binding.textView.text = getString(ResourceIdBankD.dailyQuizTitle)
                        binding.textView1.text = getString(ResourceIdBankD.dailyQuizSubtitle)
                        binding.tvStart.text = getString(ResourceIdBankD.startButtonText)
                        binding.tvStart.getDelegate().setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes2.buttonEnabledColor))
                    }

                    1 -> {}
                    2 -> {
                        binding.textView.text = getString(ResourceIdBankD.dailyQuizTitle)
                        binding.textView1.text = getString(ResourceIdBankD.dailyQuizSubtitle)
                        binding.tvStart.text = getString(ResourceIdBankD.continueButtonText)
                        binding.tvStart.getDelegate().setBackgroundColor(ContextCompat.getColor(requireContext(), ColorRes2.buttonEnabledColor))
                        InterstitialAdManager.getInstance().showAd(AdPlacement.QUIZ.getId())
                    }
                }
            }
            if (exploding) {
                // The shrink waits 500 ms, the same as the fade duration, and is posted through
                // the lifecycle-bound handler.
                mHandlerCompat.postDelay(500L, Runnable {
                    binding.shrinkView4.playShrink()
                })
            }
        }
    }

    protected override fun initView() {
        AdEventLogger.logEvent2(requireContext(), "QuizTab_View")
        val llContent = binding.llContent
        // Because onResume makes the status bar transparent, the content is pushed down by the
        // status bar height.
        llContent.setPadding(llContent.paddingLeft, ImmersionBar.getStatusBarHeight(requireActivity()), llContent.paddingRight, llContent.paddingBottom)
        binding.ivHistory.setOnClickListener { v: View? -> QuizPuzzleListActivity.start(requireContext()) }
        binding.tvStart.setOnClickListener(View.OnClickListener { v: View? ->
            AdEventLogger.logEvent2(requireContext(), "QuizTabStart_Click")
            val quizPuzzleData = mQuizPuzzleData ?: return@OnClickListener
            // Opens the answer screen for the last piece of the current puzzle.
            quizLoginLauncher.launch(QuizAnswerDailyActivity.createIntent(requireContext(), quizPuzzleData.getLastPiece()))
        })
        // The launcher is registered during initView, so it exists before any click can call
        // launch.
        this.quizLoginLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            result.resultCode
        })
    }

    fun loadPuzzleData() {
        val instance = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so adding 1 turns January's 0 into 1.
        binding.tvMonth.text = DateUtils.monthAbbreviation(instance[Calendar.MONTH] + 1)
        binding.tvDay.text = instance[Calendar.DAY_OF_MONTH].toString()
        // The year and the day of year together pick the puzzle, so a new day gives a new request.
        viewModel.loadPuzzle(instance[Calendar.YEAR], instance[Calendar.DAY_OF_YEAR])
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(ColorRes2.statusBarColor).statusBarDarkFont(!BaseViewBindingActivity.isDarkMode()).init()
        // Reloading on every resume redraws the card with any progress made in the answer
        // activity.
        loadPuzzleData()
        AdEventLogger.logEvent2(requireContext(), "QuizDailyQuizPage_View")
    }

    override fun initViewBinding(): MainQuizDailyFragmentBinding {
        return MainQuizDailyFragmentBinding.inflate(this.layoutInflater)
    }

    override fun initViewModel(): QuizViewModel {
        // Passing the fragment as the owner scopes the view model to this fragment.
        return ViewModelProvider(this)[QuizViewModel::class.java]
    }
}
