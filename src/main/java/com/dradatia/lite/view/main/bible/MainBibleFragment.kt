/*
 * Shows a paged Bible reader: a ViewPager2 of chapter pages filled from BibleViewModel's
 * mBookLiveData, under a header with the current book name and chapter, previous/next buttons, a
 * book picker started for a result, a text settings dialog and a background music toggle. The
 * reading position (mBookId, mBookChapterId, mBookSectionId, mCurChapter) is written from several
 * paths: view model emissions, page callbacks through mBibleAction, the picker result, pending
 * jump params and the first-run guide. initView creates the adapter, launcher and music component
 * that the observers, click handlers and onResume all use, so it has to run before them.
 */
package com.dradatia.lite.view.main.bible

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.dradatia.lite.R
import com.dradatia.lite.application.IntentKeys
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.BibleParam
import com.dradatia.lite.databinding.MainBibleFragmentBinding
import com.dradatia.lite.repository.ReaderSettings
import com.dradatia.lite.utils.Analytics
import com.dradatia.lite.utils.DensityUtils
import com.dradatia.lite.utils.NetworkUtils
import com.dradatia.lite.utils.UserManager
import com.dradatia.lite.view.bible.BibleGuideHolder
import com.dradatia.lite.view.bible.BibleViewModel
import com.dradatia.lite.view.bible.activity.BookSelectActivity
import com.dradatia.lite.view.bible.adapter.BiblePagerAdapter
import com.dradatia.lite.view.bible.dialog.BibleSettingDialog
import com.dradatia.lite.view.dialog.LoginTipDialog
import com.dradatia.lite.view.main.MainActivity
import com.dradatia.lite.widget.MusicComponent
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.garmevik.maser.lib.BibleLibraryHolder
import com.garmevik.maser.lib.Chapter
import kotlin.math.max

/**
 * Most handlers either change the position and ask the view model to reload, or move the pager and
 * let page callbacks update the header.
 */
class MainBibleFragment : BaseViewModelFragment<MainBibleFragmentBinding, BibleViewModel>() {
    /**
     * Built in initListView; the observers and the settings listener assume it already exists.
     */
    lateinit var mBiblePagerAdapter: BiblePagerAdapter
    lateinit var mBookSelectLauncher: ActivityResultLauncher<Intent>
    /**
     * Created on the first settings tap and reused on later taps.
     */
    var mBibleSettingDialog: BibleSettingDialog? = null
    /**
     * Stays null until a chapter arrives; onResume uses null to decide whether to request initial
     * book data.
     */
    private var mCurChapter: Chapter? = null
    var mBookId = 0
    var mBookChapterId = 1
    /**
     * A jump clamps this to at least 1.
     */
    var mBookSectionId = 0
    /**
     * Full header height in pixels, used to slide the header fully off screen in full mode.
     */
    private var mHeadHeight = 0
    private var mIsFullMode = false
    /**
     * Set from outside, consumed once by handleJumpBible; while set, it also keeps the first-run
     * guide from showing.
     */
    var mBibleJumpParams: BibleParam? = null//params jump
    var mFirstViewHolder: BibleGuideHolder? = null
    lateinit var mMusicComponent: MusicComponent
    /**
     * True only when a jump gave a positive section; passed to setData on the next full load.
     */
    var mSectionAnimate = false

    private val mBibleAction: BibleAction = object : BibleAction {
        override fun onNextChapter() {
            nextChapter()
        }

        override fun onFullModeChange(fullStatus: Boolean) {
            // Acts only on an actual change, so repeated calls with the same flag only reassign
            // mIsFullMode.
            if (fullStatus && !mIsFullMode) {
                (activity as MainActivity).showTabBar(true)
                binding.rlHead.animate().translationY(-mHeadHeight.toFloat())
                TransitionManager.beginDelayedTransition(binding.rlContainer, Slide())
                binding.groupButton.visibility = View.GONE
                ImmersionBar.hideStatusBar(requireActivity().window)
            } else if (!fullStatus && mIsFullMode) {
                (activity as MainActivity).showTabBar(false)
                binding.rlHead.animate().translationY(0f)
                TransitionManager.beginDelayedTransition(binding.rlContainer, Slide())
                binding.groupButton.visibility = View.VISIBLE
                ImmersionBar.showStatusBar(requireActivity().window)
            }
            mIsFullMode = fullStatus
        }

        // Keeps the position fields in step with the page the pager now shows and refreshes the
        // header text.
        override fun onChapterChange(chapter: Chapter) {
            mBookId = chapter.bookId
            mCurChapter = chapter
            mBookChapterId = chapter.chapterId
            updateView()
        }
    }

    /**
     * Returns true when pending params were applied and a reload was requested. Example: sectionId
     * 0 gives section 1 with no animation; sectionId 5 gives section 5 with animation.
     */
    private fun handleJumpBible(): Boolean {
        mBibleJumpParams?.let {
            mBookId = it.bookId
            mBookChapterId = it.chapterId
            mBookSectionId = max(1, it.sectionId)
            mSectionAnimate = it.sectionId > 0
            // Cleared before reloading, so a later onResume does not repeat the jump.
            mBibleJumpParams = null
            viewModel.initBookData(mBookId, mBookChapterId, mBookSectionId)
            viewModel.recordReadHistory(mBookId, mBookChapterId, mBookSectionId)
            return true
        }
        return false
    }

    private fun initBgMusic() {
        // The listener reads mMusicComponent only when tapped, which is after the assignment
        // below.
        binding.ivMusic.setOnClickListener {
            Analytics.logEvent(requireContext(), "BiblePage_MusicClick")
            mMusicComponent.playBGM(mMusicComponent.isPlaying())
        }
        mMusicComponent = MusicComponent(context)
        // The "bible" preference is written only when the component reports isSave.
        mMusicComponent.setStateCall { isPlaying, isSave ->
            if (isSave) AppPrefs.putBoolean("bible", isPlaying)
            binding.ivMusic.setImageResource(
                if (isPlaying) ReaderSettings.getPauseIcon()
                else ReaderSettings.getPlayIcon()
            )
        }
        // The saved preference defaults to true, so on first run playBGM receives false; the click
        // handler passes the live isPlaying() value as the same argument.
        mMusicComponent.playBGM(!AppPrefs.getBoolean("bible", true))
    }

    override fun initViewBinding(): MainBibleFragmentBinding {
        return MainBibleFragmentBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BibleViewModel {
        return ViewModelProvider(this)[BibleViewModel::class.java]
    }

    override fun initData() {
        super.initData()
        initTheme(ReaderSettings.getCurrentTheme())
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        viewModel.mBookLiveData.observe(this, Observer {
            // postLoad appends the loaded book's chapters, preLoad adds them with the false flag,
            // and any other emission replaces all pages and resets the position.
            if (it.postLoad) {
                mBiblePagerAdapter.addData(it.book.chapterList, true)
            } else if (it.preLoad) {
                mBiblePagerAdapter.addData(it.book.chapterList, false)
            } else {
                mCurChapter = it.chapter
                mBookId = it.chapter.bookId
                mBookChapterId = it.chapter.chapterId
                mBookSectionId = it.sectionId
                mBiblePagerAdapter.setData(it.book.chapterList.toMutableList(), it.chapter, mBookSectionId, mSectionAnimate)
                updateView()
                // After a full reload the pager may sit near either end, so neighbouring books are
                // requested right away.
                loadMorePage()
            }
        })
        LiveEventBus.get("sync_complete", Int::class.java).observe(this) { status: Int? ->
            if (status == 2) {
                // LiveData observers run on the main thread, so myLooper is non-null here; pages
                // are restyled 500 ms after status 2.
                Handler(Looper.myLooper()!!).postDelayed({
                    mBiblePagerAdapter.updateAllFragmentStyle(true)
                }, 500)
            }
        }
    }

    override fun initView() {
        // 46dp bar, plus status bar, plus 5dp. Example at density 3 with a 72px status bar: 138 +
        // 72 + 15 = 225px.
        mHeadHeight =
            DensityUtils.dp2px(context, 46f) + DensityUtils.statusBarHeight(activity) + DensityUtils.dp2px(context, 5f)
        // Pushes the header content below the status bar, which onResume makes transparent.
        binding.rlHead.setPadding(0, DensityUtils.statusBarHeight(activity), 0, 0)
        // An empty click listener makes the header consume taps, so they do not reach the pages
        // beneath.
        binding.rlHead.setOnClickListener {}
        // Registered in initView because Android requires result launchers to be registered before
        // the fragment is started.
        mBookSelectLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // Missing extras fall back to book 28, chapter 1, section 1.
                        mBookId = data.getIntExtra(IntentKeys.BOOK_ID, 28)
                        mBookChapterId = data.getIntExtra(IntentKeys.CHAPTER_ID, 1)
                        mBookSectionId = data.getIntExtra(IntentKeys.SECTION_ID, 1)
                        viewModel.initBookData(mBookId, mBookChapterId, mBookSectionId)
                        viewModel.recordReadHistory(mBookId, mBookChapterId, mBookSectionId)
                    }
                }
            }
        binding.rlChronicles.setOnClickListener {
            Analytics.logEvent(context, "BiblePage_ChooseBookClick")
            selectBook()
        }
        binding.tvTexSetting.setOnClickListener {
            Analytics.logEvent(context, "BiblePage_AaAdjustClick")
            if (mBibleSettingDialog == null) {
                mBibleSettingDialog = BibleSettingDialog(requireContext())
                mBibleSettingDialog!!.setSettingListener(SettingChangeListener(this))
                // Dialog changes reach only the current page; dismissing it restyles every page.
                mBibleSettingDialog?.setOnDismissListener {
                    mBiblePagerAdapter.updateAllFragmentStyle()
                }
            }
            mBibleSettingDialog?.show()
        }
        binding.flChapter.setOnClickListener {
            Analytics.logEvent(context, "BiblePage_ChooseBookClick")
            selectBook()
        }
        binding.ivPrev.setOnClickListener {
            Analytics.logEvent(context, "BiblePage_PreviousChapterClick")
            preChapter()
        }
        binding.ivNext.setOnClickListener {
            Analytics.logEvent(context, "BiblePage_NextChapterClick")
            nextChapter()
        }
        initListView()
        initBgMusic()
    }

    private fun loadMorePage() {
        // Requests the following book when two or fewer pages are left after the current one.
        // Example: 10 items at index 7 gives 10 - 1 - 7 = 2, so it loads.
        if (mBiblePagerAdapter.itemCount - 1 - binding.viewPager.currentItem <= 2) {
            viewModel.loadNextBook(mBookId, true)
        }
        // Requests the preceding book when the current index is 0 or 1; with few pages both
        // requests can fire together.
        if (binding.viewPager.currentItem < 2) {
            viewModel.loadNextBook(mBookId, false)
        }
    }

    private fun initListView() {
        // Keeps one page on each side of the visible one alive.
        binding.viewPager.offscreenPageLimit = 1
        mBiblePagerAdapter = BiblePagerAdapter(this, mBibleAction)
        mBiblePagerAdapter.attach(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // After every completed swipe or jump, checks both ends for loading and leaves
                // full mode.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    loadMorePage()
                    mBibleAction.onFullModeChange(false)
                }
            }
        })
    }

    private fun nextChapter() {
        mBiblePagerAdapter.nextPage()
    }

    private fun preChapter() {
        mBiblePagerAdapter.prePage()
    }

    private fun selectBook() {
        Analytics.logEvent(requireContext(), "Bible_ChooseBookClick")
        mBookSelectLauncher.launch(
            BookSelectActivity.createIntent(
                requireActivity(),
                mBookId,
                mBookChapterId,
                mBookSectionId
            )
        )
    }

    private fun updateView() {
        mCurChapter?.let {
            // Example: a book named "John" at chapter 3 shows "John 3".
            binding.tvChronicles.text =
                "${viewModel.getBook(it.bookId).bookName} ${it.chapterId}"
        }
    }

    internal fun initTheme(theme: ReaderSettings.ReadingTheme) {
    }

    override fun onPause() {
        super.onPause()
        // Music pauses with the tab, and any activity dialog is hidden.
        mMusicComponent.onPause()
        (activity as MainActivity).operateDialog?.hide()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(R.color.bg_color_dark)
            .statusBarDarkFont(!BaseViewBindingActivity.isDarkMode())
            .init()
        Analytics.logEvent(activity, "BibleTab_View")
        //弹出框
        if (AppPrefs.getBoolean("enter_bible", false)) {
            if (NetworkUtils.isNetworkConnected(requireContext()) && !UserManager.instance.isLogin() && AppPrefs.getBoolean("login_tip1", true)) {//第一次
                LoginTipDialog(requireActivity(), getString(R.string.bible_sign_in_tip), R.mipmap.ic_login_tip1).show()
                AppPrefs.setBoolean("login_tip1", false)
            }
        } else {
            AppPrefs.setBoolean("enter_bible", true)
        }
        // The first-run guide takes priority unless a jump is pending; default data loads behind
        // it if nothing is shown yet.
        if (AppPrefs.getBoolean("bible_first_enter", true) && mBibleJumpParams == null) {
            if (mCurChapter == null) viewModel.initBookData()
            if (mFirstViewHolder == null) {
                mFirstViewHolder = BibleGuideHolder(binding.flRoot)
            }
            mFirstViewHolder?.let { holder ->
                holder.setOnSelectListener {
                    AppPrefs.setBoolean("bible_first_enter", false)
                    holder.hide()
                    mBookId = BibleLibraryHolder.instance.library().getTestamentStartBookId(it)
                    mBookChapterId = 1
                    mBookSectionId = 1
                    viewModel.initBookData(mBookId, mBookChapterId, mBookSectionId)
                }
                holder.show()
            }
        } else {
            mFirstViewHolder?.hide()
            // Without the guide, a pending jump wins; otherwise default data loads only if no
            // chapter has been shown.
            if (!handleJumpBible()) {
                if (mCurChapter == null) viewModel.initBookData()
            }
        }
        mMusicComponent.onResume()

    }


    /**
     * Forwards each setting change to the current page only, if one exists; the other pages are
     * restyled when the dialog is dismissed.
     */
    class SettingChangeListener(private val fragment: MainBibleFragment) :
        BibleSettingDialog.SettingListener {
        override fun onSpacingChange(spacing: Double) {
            fragment.mBiblePagerAdapter.getCurrentFragment()?.onSpacingChange(spacing)
        }

        override fun onFontChange(fontSize: Int) {
            fragment.mBiblePagerAdapter.getCurrentFragment()?.onFontChange(fontSize)
        }

        override fun onFootNoteChange(showFootNote: Boolean) {
            fragment.mBiblePagerAdapter.getCurrentFragment()?.onFootNoteChange(showFootNote)
        }

        override fun onThemeChange(theme: ReaderSettings.ReadingTheme) {
            fragment.mBiblePagerAdapter.getCurrentFragment()?.onThemeChange(theme)
            // The theme also goes to the fragment's own initTheme.
            fragment.initTheme(theme)
        }

        override fun onPublicNoteChange(show: Boolean) {
            fragment.mBiblePagerAdapter.getCurrentFragment()?.onPublicNoteChange(show)
        }

        override fun onRedChange(show: Boolean) {
            fragment.mBiblePagerAdapter.getCurrentFragment()?.onRedChange(show)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): MainBibleFragment {
            val fragment = MainBibleFragment()
            return fragment
        }

    }
}
