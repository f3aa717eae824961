/*
 * Shows the daily quiz tab. Each time the tab resumes, it refreshes the date header and asks the
 * view model for the puzzle of the current year and day-of-year. The observer set up in
 * initLifeCycles redraws the puzzle card and the status area whenever data arrives. The latest
 * data is cached so the start button can open the answer screen on its last piece. While the
 * puzzle state is 1, a countdown to tomorrow's midnight runs, and when it finishes it reloads the
 * data, which brings the view back through the same observer path.
 */
package com.dradatia.lite.quiz

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.resources.ColorRes2
import resources.StringRes
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.ad.InterstitialAdManager
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.base.Scrollable
import com.dradatia.lite.data.quiz.QuizPuzzleData
import com.dradatia.lite.databinding.FragmentQuizBinding
import com.dradatia.lite.repository.QuizRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.CountDownTimerComponent
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.HandlerComponent
import com.dradatia.lite.view.quiz.QuizAnswerDailyActivity
import com.dradatia.lite.view.quiz.QuizViewModel
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class QuizFragment : BaseViewModelFragment<FragmentQuizBinding, QuizViewModel>(), Scrollable {

    /**
     * Created in initLifeCycles from the fragment's lifecycle; as a lateinit, reading it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var timeComponent: CountDownTimerComponent
    private lateinit var handlerComponent: HandlerComponent
    /**
     * Last data delivered by the observer; null until the first delivery, in which case the start
     * button does nothing and no unlock can be detected.
     */
    private var quizPuzzleData: QuizPuzzleData? = null

    /**
     * Registered in initView and used only by the start button to open the answer screen.
     */
    private lateinit var quizLauncher: ActivityResultLauncher<Intent>



    override fun initViewBinding(): FragmentQuizBinding {
        return FragmentQuizBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): QuizViewModel {
        return ViewModelProvider(this)[QuizViewModel::class.java]
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)

        // Both components must exist before the observer below is registered, because the update
        // path it triggers starts and cancels the timer and posts on the handler.
        timeComponent = CountDownTimerComponent(lifecycle)
        handlerComponent = HandlerComponent(lifecycle)

        // 观察谜面数据变化
        viewModel.quizPuzzleDataLiveData.observe(this) { data ->
            // 检测：上一次数据的谜题状态不为 1，而新数据的谜题状态为 1
            val hasNewQuizUnlocked = quizPuzzleData != null &&
                    quizPuzzleData?.puzzle?.state != 1 && data.puzzle.state == 1

            // 为内容变化添加淡入淡出过渡
            val transition = Fade()
            transition.duration = 500

            // Starting the delayed fade on the root before any view is changed makes all the
            // updates that follow animate together over 500 ms.
            TransitionManager.beginDelayedTransition(binding.root, transition)

            // 保存数据用于 Activity 跳转
            quizPuzzleData = data

            // The cache was already replaced just above, so the unlock flag had to be computed
            // first from the old value; e.g. old state 0 and new state 1 gives true, while the
            // very first delivery gives false because the cache was still null.
            updatePuzzleDisplay(data)
            updateStateDisplay(data, hasNewQuizUnlocked)
        }
    }

    override fun initView() {
        AdEventLogger.logEvent2(requireContext(), "QuizTab_View")
        
        // 设置 StatusBar Space 高度
        setupStatusBarSpace()
        
        setupHeader()
        setupClickListeners()

        // 注册 Quiz Answer Activity 结果回调（仅读取结果码，不做处理）
        quizLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }
    }

    override fun onResume() {
        super.onResume()
        // Status bar icons are dark only when the app is not in dark mode; the reload that follows
        // means a day change since the tab was last shown brings in the new day's puzzle.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(!BaseViewBindingActivity.isDarkMode())
            .navigationBarColor(ColorRes2.bar_background)
            .init()
        
        // 每次回到 Tab 时重新加载谜题数据
        loadPuzzleData()
        AdEventLogger.logEvent2(requireContext(), "QuizTab_View")
    }

    /**
     * 加载谜题数据（统一入口）
     */
    private fun loadPuzzleData() {
        // 按当前日期的年份和年内天数加载
        val calendar = Calendar.getInstance()
        // Refreshing the header here keeps the shown date matched to the year and day-of-year
        // passed to loadPuzzle, e.g. on 1 February the call is loadPuzzle(year, 32); this also
        // covers the reload fired by the countdown finishing at midnight.
        updateDate()
        viewModel.loadPuzzle(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * 设置 StatusBar Space 高度
     */
    private fun setupStatusBarSpace() {
        // Sizes the spacer to the status bar height so content starts below the transparent status
        // bar set in onResume.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(requireActivity())
        binding.statusBarSpace.layoutParams = binding.statusBarSpace.layoutParams.apply {
            height = statusBarHeight
        }
    }

    private fun setupHeader() {
        updateDate()
    }

    private fun updateDate() {
        val calendar = Calendar.getInstance()
        // Locale.ENGLISH fixes the month abbreviation whatever the device language, e.g. 5 March
        // is shown as "Mar 5".
        val dateFormat = SimpleDateFormat("MMM d", Locale.ENGLISH)
        binding.tvDate.text = dateFormat.format(calendar.time)
    }

    private fun setupClickListeners() {
        binding.btnGallery.setOnClickListener {
            AdEventLogger.logEvent2(requireContext(), "QuizTab_Gallery_Click")
            // 跳转到拼图列表页
            QuizPuzzleListActivity.start(requireContext())
        }

        binding.btnStart.setOnClickListener {
            AdEventLogger.logEvent2(requireContext(), "QuizTab_Start_Click")
            // Until the first data arrives quizPuzzleData is null and a tap is ignored; after
            // that, the answer screen opens on the last piece of the cached puzzle.
            quizPuzzleData?.let {
                val intent = QuizAnswerDailyActivity.createIntent(requireContext(), it.getLastPiece())
                quizLauncher.launch(intent)
            }
        }
    }

    private fun updatePuzzleDisplay(data: QuizPuzzleData) {
        // The theme and border indices from the puzzle select the background image, text colour
        // and border resource through QuizRepository; both the verse and its reference use the
        // theme's text colour.
        val themeColor = QuizRepository.getPuzzleColor(data.puzzle.themeIndex)
        val borderRes = QuizRepository.getStyleId(data.puzzle.borderIndex)
        val section = data.section

        // 设置背景图
        binding.ivQuizBg.setImageResource(themeColor.background)

        // 设置边框图
        binding.ivQuizBorder.setImageResource(borderRes)

        // 设置文字颜色
        binding.tvVerse.setTextColor(themeColor.textColor)

        // 更新 Verse 文本
        binding.tvVerse.text = "\"${VerseRepository.stripTags(section.section)}\""

        // 设置「来源标题」颜色与正文一致
        binding.tvFrom.setTextColor(themeColor.textColor)

        // 更新 From 文本（显示 bookName、chapterId、sectionId）
        binding.tvFrom.text = "— ${
            VerseRepository.formatSectionReference(
                section.bookName,
                section.chapterId.toString(),
                section.sectionId.toString()
            )
        }"
        
        // 根据 step 状态设置 lockOverlay 的显示与隐藏
        // step >= 1 → 隐藏遮罩
        // step < 1 → 显示遮罩
        val shouldShowOverlay = data.step < 1
        binding.lockOverlay.isVisible = shouldShowOverlay
    }

    /**
     * 更新状态显示
     * @param hasNewQuizUnlocked 谜题是否刚进入状态 1
     */
    private fun updateStateDisplay(data: QuizPuzzleData, hasNewQuizUnlocked: Boolean) {
        val state = data.puzzle.state

        // State 1 is the locked case, with the button disabled and a countdown running; every
        // other state cancels any running countdown, enables the button and picks its texts from
        // the last piece's state.
        when (state) {
            1 -> {
                // 谜题锁定：显示倒计时，底部按钮不可用
                binding.tvInfoTitle.text = getString(StringRes.quiz_info_locked_title)
                
                // 更新实时倒计时
                val nextUnlockTimeMillis = DateUtils.tomorrowMidnightMillis()
                // Milliseconds left until tomorrow's midnight; e.g. at 22:30 this is 5,400,000 ms,
                // which formatDuration turns into the message shown immediately and again in
                // onStart.
                val duration = nextUnlockTimeMillis - System.currentTimeMillis()
                binding.tvInfoDesc.text = getString(
                    StringRes.quiz_info_locked_msg,
                    DateUtils.formatDuration(duration)
                )

                // 禁用按钮并设置按钮颜色
                binding.btnStart.isEnabled = false
                binding.tvStartText.text = getString(StringRes.quiz_start)
                binding.btnStart.delegate.setNormalColor(ContextCompat.getColor(
                    requireContext(),
                    ColorRes2.button_disabled
                ))

                // Ticks every 1000 ms; onTick2 rewrites the message with the remaining time, and
                // onFinish calls loadPuzzleData, which asks the view model for the current day's
                // puzzle again.
                timeComponent.start(duration, 1000, object : CountDownTimerComponent.CountDownTimerListener{
                    override fun onStart() {
                        binding.tvInfoDesc.setText(getString(
                            StringRes.quiz_info_locked_msg,
                            DateUtils.formatDuration(duration)
                        ))
                    }
                    override fun onTick2(millisUntilFinished: Long) {
                        binding.tvInfoDesc.setText(getString(
                            StringRes.quiz_info_locked_msg,
                            DateUtils.formatDuration(millisUntilFinished)
                        ))
                    }
                    override fun onFinish() {
                        loadPuzzleData()
                    }

                })

            }
            else -> {
                // 谜题解锁
                timeComponent.cancel()

                // 重新启用按钮，恢复正常颜色
                binding.btnStart.isEnabled = true
                binding.btnStart.delegate.setNormalColor(ContextCompat.getColor(
                    requireContext(),
                    ColorRes2.button_enabled
                ))

                // Piece state 0 keeps the start label; state 2 switches the label to the gallery
                // text and preloads the QUIZ interstitial; any other piece state leaves the title,
                // message and label as they were before.
                when(data.getLastPiece().state){
                    0 -> {
                        // 答题中
                        binding.tvInfoTitle.text = getString(StringRes.quiz_info_unlocked_title)
                        binding.tvInfoDesc.text = getString(StringRes.quiz_info_unlocked_msg)
                        binding.tvStartText.text = getString(StringRes.quiz_start)
                    }
                    2 -> {
                        // 答题完成
                        binding.tvInfoTitle.text = getString(StringRes.quiz_info_unlocked_title)
                        binding.tvInfoDesc.text = getString(StringRes.quiz_info_unlocked_msg)
                        binding.tvStartText.text = getString(StringRes.quiz_info_view_gallery)

                        // 预加载 QUIZ 广告
                        InterstitialAdManager.getInstance()
                            .preload(AdPlacement.QUIZ.id)
                    }
                    else -> {}
                }
            }
        }

        if (hasNewQuizUnlocked) {
            // 延迟 500ms 投递的任务当前不执行任何操作
            handlerComponent.postDelay(500) {
            }
        }
    }

    override fun scrollToTop() {
        // Implements Scrollable by smoothly returning the scroll view to its top-left origin.
        binding.scrollView.smoothScrollTo(0, 0)
    }
}
