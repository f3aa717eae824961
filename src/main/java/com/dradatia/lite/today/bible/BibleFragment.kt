/*
 * Shows a chapter-by-chapter Bible reader: a ViewPager2 backed by BibleTabPagerAdapter holds the
 * chapter pages, and the activity-scoped BibleTabViewModel emits book data that either replaces
 * those pages or adds a neighbouring book to them. Jump requests come from two places, the shared
 * TodayTabViewModel and the book-select activity result, and both call initBookData and then
 * recordReadHistory. The fragment keeps the current book, chapter and section in fields and sends
 * them to the select screen and to neighbour loading. When the view model selects verses, a
 * bottom-sheet panel owned by the host activity opens, and its highlight and bookmark callbacks
 * act on the last selection received. The audio button follows AudioPlayManager's playing and
 * loading state.
 */
package com.dradatia.lite.today.bible

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.ResourceIds
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.base.Scrollable
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.databinding.FragmentBibleTabBinding
import com.dradatia.lite.model.BookAudioProvider1
import com.dradatia.lite.music.AudioPlayManager
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.today.TodayTabViewModel
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.garmevik.maser.lib.Chapter
import extras.BibleExtras

/**
 * [BibleFragment] 是 Bible 阅读器页面。
 * 它使用 ViewPager2 提供章节左右翻页阅读，支持高亮、收藏、有声书播放等功能。
 *
 * - 顶部导航栏：展示当前章节和版本，点击章节跳转到选书页面。
 * - ViewPager2 阅读区：每页承载一章经文，支持预加载。
 * - 底部有声书按钮：控制当前章节的语音播放。
 *
 * Bible 数据由 [BibleTabViewModel] 统一管理，页面只负责 UI 渲染和事件上报。
 * 翻页停止后根据当前位置加载相邻书卷的数据。
 */
class BibleFragment : BaseViewModelFragment<FragmentBibleTabBinding, BibleTabViewModel>(), Scrollable {

    /**
     * The current position fields start at book 0, chapter 1, section 1. Full loads, page
     * selection and the book-select result update them, but page selection leaves mBookSectionId
     * unchanged.
     */
    private var mBookId: Int = 0
    private var mBookChapterId: Int = 1
    private var mBookSectionId: Int = 1
    /**
     * This stays null until the first full load or the first chapter selection. While it is null,
     * initData may load the default book, and the chapter indicator and audio playback do nothing.
     */
    private var mCurrentChapter: Chapter? = null
    private var mOperateFragment: VerseOperateFragment? = null
    /**
     * This holds the latest selection from the view model. An empty list keeps the operate panel
     * from opening.
     */
    private var mSelectedItems: List<BibleSectionData> = listOf()
    private lateinit var mBookSelectLauncher: ActivityResultLauncher<Intent>
    private lateinit var mPagerAdapter: BibleTabPagerAdapter
    /**
     * This is a one-shot flag, set when a jump targets a verse. The next full setData consumes it,
     * and the flag is then reset so that later loads do not animate.
     */
    private var mSectionAnimate: Boolean = false

    // Shared ViewModel to receive navigation commands
    private val todayViewModel: TodayTabViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TodayTabViewModel::class.java)
    }

    // ViewBinding

    override fun initViewBinding(): FragmentBibleTabBinding = FragmentBibleTabBinding.inflate(layoutInflater)

    /**
     * Scoping to the activity keeps the loaded book data alive across recreation of this
     * fragment's view.
     */
    override fun initViewModel(): BibleTabViewModel = ViewModelProvider(requireActivity()).get(BibleTabViewModel::class.java)

    override fun initData() {
        super.initData()
        // Only load initial data if not already loaded. A chapter jump already set from the
        // intent extras loads its own chapter, so the last reading position must not overtake it.
        if (mCurrentChapter == null && todayViewModel.targetChapterLiveData.value == null) {
            viewModel.initBookData()
        }
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // postLoad is checked first, then preLoad, and only a full load moves the position.
        // postLoad passes true and preLoad passes false to addData. Because mPagerAdapter is
        // lateinit, this observer depends on initView having run before any value arrives.
        viewModel.mBookLiveData.observe(this) { book ->
            if (book.postLoad) {
                mPagerAdapter.addData(book.book.chapterList, true)
            } else if (book.preLoad) {
                mPagerAdapter.addData(book.book.chapterList, false)
            } else {
                mCurrentChapter = book.chapter
                mBookId = book.chapter.bookId
                mBookChapterId = book.chapter.chapterId
                mBookSectionId = book.sectionId
                // mCurrentChapter is assigned before updateChapterIndicator, and setData runs
                // before loadMorePages, so the indicator and the edge check both see the new
                // chapter list.
                mPagerAdapter.setData(book.book.chapterList.toMutableList(), book.chapter, mBookSectionId, mSectionAnimate)
                mSectionAnimate = false
                updateChapterIndicator()
                // Right after the pages are replaced, this checks both edges so that a
                // neighbouring book is requested without waiting for a swipe.
                loadMorePages()
            }
        }
        viewModel.isScrolled.observe(this) {
            // The shadow is either fully shown or fully hidden, with no fade in between.
            binding.navShadow.alpha = if (it) 1f else 0f
        }
        viewModel.selectedSectionsLiveData.observe(this) { verses ->
            mSelectedItems = verses
        }
        viewModel.showOperateDialogLiveData.observe(this) { show ->
            if (show) {
                showOperatePanel()
            } else {
                hideOperatePanel()
            }
        }
        // Observe target chapter navigation commands
        todayViewModel.targetChapterLiveData.observe(this) { target ->
            target?.let {
                // The three parts are converted with toInt() before use. Any section above 0 turns
                // on the scroll animation.
                val (bookId, chapterId, sectionId) = it
                mSectionAnimate = sectionId > 0
                viewModel.initBookData(bookId.toInt(), chapterId.toInt(), sectionId.toInt())
                viewModel.recordReadHistory(bookId.toInt(), chapterId.toInt(), sectionId.toInt())
                // Clearing the target stops LiveData from replaying it to a new observer. It also
                // lets the null check in initData allow a default load again.
                todayViewModel.clearTargetChapter()
            }
        }
        // 有声书播放状态
        AudioPlayManager.biblePlaying.observe(this) {
            updateAudioButtonState()
        }
        AudioPlayManager.bibleLoading.observe(this) {
            updateAudioButtonState()
        }
    }

    override fun initView() {
        setupStatusBarPadding()
        setupViewPager()
        setupClickListeners()
        setupBookSelectLauncher()
        setupOperateFragment()
    }

    private fun setupStatusBarPadding() {
        val statusBarHeight = DisplayUtils.getStatusBarHeight(activity)
        val navHeight = DisplayUtils.dpToPx(context, 16f)
        // Example: with a 63 px status bar and 16 dp equal to 42 px, the top padding becomes 105
        // px.
        binding.clTopNav.updatePadding(top = statusBarHeight + navHeight)
    }

    private fun setupViewPager() {
        binding.viewPager.offscreenPageLimit = 1
        // mBibleAction is declared further down as a property initializer. Properties are set
        // during construction, so it is already non-null when initView runs.
        mPagerAdapter = BibleTabPagerAdapter(this, mBibleAction).apply {
            attach(binding.viewPager)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Neighbour loading only runs once a swipe settles, not on every scroll frame.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    loadMorePages()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mPagerAdapter.onPageSelected(position)
            }
        })
    }

    private fun setupClickListeners() {
        // 顶部导航栏：章节选择
        binding.clChapterIndicator.setOnClickListener {
            AdEventLogger.logEvent2(context, "BibleTab_ChapterSelector_Click")
            openBookSelect()
        }
        // 顶部导航栏：版本选择（仅上报事件）
        binding.tvVersionIndicator.setOnClickListener {
            AdEventLogger.logEvent2(context, "BibleTab_VersionSelector_Click")
        }
        // 有声书播放按钮
        binding.clAudioPlayerButton.setOnClickListener {
            AdEventLogger.logEvent2(context, "BibleTab_AudioPlay_Click")
            toggleAudioPlayer()
        }
    }

    private fun setupBookSelectLauncher() {
        mBookSelectLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    mBookId = data.getIntExtra(BibleExtras.KEY_BOOK_ID, 28)
                    mBookChapterId = data.getIntExtra(BibleExtras.KEY_CHAPTER_ID, 1)
                    mBookSectionId = data.getIntExtra(BibleExtras.KEY_SECTION_ID, 1)
                    // Only a section beyond the first animates. Section 1 gives false and section
                    // 5 gives true.
                    mSectionAnimate = mBookSectionId > 1
                    viewModel.initBookData(mBookId, mBookChapterId, mBookSectionId)
                    viewModel.recordReadHistory(mBookId, mBookChapterId, mBookSectionId)
                }
            }
        }
    }

    private fun setupOperateFragment() {
        // If the host is not a TodayTabActivity, there is no panel. Showing and hiding then do
        // nothing through the safe calls, and highlighting and bookmarking can never be reached.
        val hostActivity = activity as? TodayTabActivity ?: return
        mOperateFragment = hostActivity.getVerseOperateDialog()
        mOperateFragment?.operateAction = object : VerseOperateFragment.OperateListener {
            override fun onColorSelected(color: Int) {
                AdEventLogger.logEvent2(context, "BibleTab_HighlightColor_Click")
                // This acts on the selection snapshot held at the moment of the tap.
                viewModel.applyHighlight(color, mSelectedItems)
            }

            override fun onBookmarkToggle(save: Boolean) {
                AdEventLogger.logEvent2(context, "BibleTab_Bookmark_Click")
                viewModel.applyBookmark(save, mSelectedItems)
            }
        }
        mOperateFragment?.sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Every sheet state other than hidden passes false to onHide. Hiding the sheet
                // also clears the selection in the view model.
                val isHide = newState == BottomSheetBehavior.STATE_HIDDEN
                mOperateFragment?.onHide(isHide)
                if (isHide) {
                    viewModel.clearSelection()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // NO-OP
            }
        })
    }

    private fun updateChapterIndicator() {
        mCurrentChapter?.let { chapter ->
            val book = viewModel.getBook(chapter.bookId)
            // The text is the book name, a space and the chapter number, for example "Genesis 1".
            binding.tvChapterText.text = "${book.bookName} ${chapter.chapterId}"
        }
    }

    private fun openBookSelect() {
        val intent = BibleBookSelectActivity.createIntent(requireActivity(),
            mBookId, mBookChapterId, mBookSectionId)
        mBookSelectLauncher.launch(intent)
    }

    /**
     * Example: with 10 pages at position 7, 10-1-7=2 is at most 2, so the following book loads.
     * Position 1 is below 2, so the preceding book loads. With 3 pages at position 1, both loads
     * fire. The current mBookId is passed as the reference book in each case.
     */
    private fun loadMorePages() {
        val totalCount = mPagerAdapter.getTotalCount()
        val currentPosition = mPagerAdapter.getCurrentPosition()
        if (totalCount - 1 - currentPosition <= 2) {
            viewModel.loadNextBook(mBookId, true)
        }
        if (currentPosition < 2) {
            viewModel.loadNextBook(mBookId, false)
        }
    }

    /**
     * This is the chapter listener handed to the adapter. It keeps the fields and the indicator in
     * step with the chapter shown. Audio is paused when the chapter changes because the audio
     * belongs to the previous chapter.
     */
    private val mBibleAction = object : ChapterListener {
        override fun onChapterSelected(chapter: Chapter) {
            mCurrentChapter = chapter
            mBookId = chapter.bookId
            mBookChapterId = chapter.chapterId
            updateChapterIndicator()
            viewModel.setCurrentChapter(chapter.bookId, chapter.chapterId)
            // User moved to a new chapter, pause playback
            if (AudioPlayManager.biblePlaying.value == true || AudioPlayManager.bibleLoading.value == true) {
                AudioPlayManager.pauseBible()
            }
        }
    }

    private fun showOperatePanel() {
        // An empty selection returns before logging and before opening the panel.
        if (mSelectedItems.isEmpty()) {
            return
        }
        AdEventLogger.logEvent2(context, "BibleTab_VerseItem_Click")
        // The panel receives a mutable copy of the selection rather than the field's list.
        mOperateFragment?.selectedList = mSelectedItems.toMutableList()
        mOperateFragment?.show()
    }

    private fun hideOperatePanel() {
        mOperateFragment?.hide()
    }

    /**
     * 切换有声书播放状态：播放 / 暂停
     */
    private fun toggleAudioPlayer() {
        // A null LiveData value counts as false, so audio that was never started plays when
        // tapped.
        val isPlaying = AudioPlayManager.biblePlaying.value == true
        val isLoading = AudioPlayManager.bibleLoading.value == true

        if (isPlaying || isLoading) {
            // 播放中或加载中 → 暂停
            AudioPlayManager.pauseBible()
        } else {
            // 暂停或未播放 → 播放当前章节
            playCurrentChapterAudio()
        }
    }

    /**
     * 播放当前章节的音频文件
     */
    private fun playCurrentChapterAudio() {
        val chapter = mCurrentChapter ?: return
        val book = viewModel.getBook(chapter.bookId)
        // A null URL means the chapter has no audio, and the tap then does nothing.
        val audioUrl = BookAudioProvider1.getAudioUrl(book.bookName, chapter.chapterId)
        if (audioUrl != null) {
            AudioPlayManager.playBible(audioUrl)
        }
    }

    /**
     * 根据播放状态更新按钮图标和加载动画
     */
    private fun updateAudioButtonState() {
        val isLoading = AudioPlayManager.bibleLoading.value == true
        val isPlaying = AudioPlayManager.biblePlaying.value == true

        // Loading takes priority over playing: while loading, the progress view is shown whatever
        // the playing state.
        if (isLoading) {
            // 加载中：隐藏播放/暂停图标，显示加载动画
            binding.ivAudioIcon.visibility = View.GONE
            binding.pbAudioLoading.visibility = View.VISIBLE
        } else {
            // 非加载状态：隐藏加载动画，显示播放/暂停图标
            binding.pbAudioLoading.visibility = View.GONE
            binding.ivAudioIcon.visibility = View.VISIBLE
            val iconRes = if (isPlaying) DrawableRes2.ic_audio_playing else DrawableRes2.ic_audio_idle
            binding.ivAudioIcon.setImageResource(iconRes)
        }
    }

    override fun scrollToTop() {
        // This scrolls the verse list inside the current page to the top. If there is no current
        // page or it has no view yet, nothing happens.
        val currentFragment = mPagerAdapter.getCurrentFragment()
        currentFragment?.view?.findViewById<RecyclerView>(ResourceIds.rvVerseList)?.let {
            it.smoothScrollToPosition(0)
        }
    }

    override fun onResume() {
        super.onResume()
        AdEventLogger.logEvent2(context, "BibleTab_View")
        // The status bar settings are applied again on every resume. Dark status-bar text is used
        // only when the app is not in dark mode.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(!BaseViewBindingActivity.isDarkMode())
            .navigationBarColor(ColorRes2.nav_bar_color)
            .init()
    }

    companion object {
        @JvmStatic
        fun newInstance(): BibleFragment = BibleFragment()
    }
}
