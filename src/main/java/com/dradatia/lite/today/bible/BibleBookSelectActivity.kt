/*
 * Runs a three-step picker that narrows a Bible location from book to chapter to verse and returns
 * the choice to the calling activity. The intent's book, chapter and verse ids only mark which
 * items start highlighted. The view model's book list is split into two testament lists. Tapping a
 * book fills the chapter grid, tapping a chapter fills the verse grid from BibleRepository, and
 * tapping a verse sets RESULT_OK and finishes. The three step views are swapped by visibility so
 * one shows at a time, and the back key walks back through them before leaving.
 */
package com.dradatia.lite.today.bible

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.ResourceIdBankD
import app.util3.dpToPx
import extras.BibleExtras
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityBibleBookSelectBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils
import com.dradatia.lite.view.bible.BookSelectViewModel
import com.dradatia.lite.widget.MarginDecoration
import com.garmevik.maser.lib.BibleRepository

/**
 *  描述：圣经3级选择 分级选择
 */
class BibleBookSelectActivity : BaseViewModelActivity<ActivityBibleBookSelectBinding, BookSelectViewModel>() {
    /**
     * Position passed in by the caller; used only to decide which book, chapter and verse start
     * highlighted, never what is returned.
     */
    private var mBookId = 1
    private var mChapterId = 1
    private var mSectionId = 1

    companion object {
        /**
         * @param bookId         圣经ID
         * @param chapterId 章节
         */
        fun createIntent(
                context: Activity,
                bookId: Int,
                chapterId: Int,
                sectionId: Int
        ): Intent {
            // The three extras written here use the same keys that initArgument reads and that
            // onVerseSelected returns, so a caller can pass a previous result straight back in.
            val intent = Intent(context, BibleBookSelectActivity::class.java)
            intent.putExtra(BibleExtras.EXTRA_BOOK_ID, bookId)
            intent.putExtra(BibleExtras.EXTRA_CHAPTER_ID, chapterId)
            intent.putExtra(BibleExtras.EXTRA_SECTION_ID, sectionId)
            return intent
        }
    }

    // 书籍适配器
    private lateinit var mOldTestamentAdapter: BibleBookItemAdapter
    private lateinit var mNewTestamentAdapter: BibleBookItemAdapter
    private lateinit var mChapterAdapter: BibleChapterItemAdapter
    private lateinit var mVerseAdapter: BibleChapterItemAdapter

    // 当前选择状态
    private var mSelectedBookId = 0
    /**
     * Together with mSelectedBookId, these hold the picks made so far; onBookSelected sets them
     * before the chapter grid exists, and onChapterSelected and onVerseSelected read them.
     */
    private var mSelectedBookName = ""
    private var mSelectedChapterId = 0
    private var mTotalChapters = 0
    private var mTotalVerses = 0

    override fun initViewBinding(): ActivityBibleBookSelectBinding {
        return ActivityBibleBookSelectBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BookSelectViewModel {
        return ViewModelProvider(this).get(BookSelectViewModel::class.java)
    }

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK
    }

    override fun initArgument(intent: Intent) {
        super.initArgument(intent)
        // When an extra is missing, the book falls back to 28 and the chapter and verse fall back
        // to 1.
        mBookId = intent.getIntExtra(BibleExtras.EXTRA_BOOK_ID, 28)
        mChapterId = intent.getIntExtra(BibleExtras.EXTRA_CHAPTER_ID, 1)
        mSectionId = intent.getIntExtra(BibleExtras.EXTRA_SECTION_ID, 1)
    }

    override fun initData() {
        super.initData()
        viewModel.initBookData()
    }

    override fun initView() {
        AdEventLogger.logEvent2(this@BibleBookSelectActivity,"BibleSelect_View")
        setupStatusBarPadding()
        setupAdapters()
        setupClickListeners()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // The lateinit adapters from setupAdapters must be assigned before the first list arrives,
        // or reading them throws UninitializedPropertyAccessException. Entries with itemType 1 are
        // dropped, and the rest are split in list order. Once a book whose id equals the
        // new-testament start id is seen, that book and every later one go to the new list, and
        // earlier ones go to the old list. If no id matches, all books land in the old list.
        viewModel.bookLiveData.observe(this) { bookList ->
            BibleRepository.getInstance().getTestamentStartBookId(true)
            val newTestamentStartId = BibleRepository.getInstance().getTestamentStartBookId(false)
            val oldBookList = ArrayList<BookItem>()
            val newBookList = ArrayList<BookItem>()
            var isNewBook = false
            for (bibleBook in bookList) {
                // 跳过类型为1的条目
                if (bibleBook.itemType != 1) {
                    // Only the book whose id equals the incoming mBookId is marked selected; the
                    // chapter count is the size of that book's chapter list.
                    val bookItem = BookItem(
                        bibleBook.getId(),
                        bibleBook.name,
                        bibleBook.getChapterList().size,
                        bibleBook.getId() == mBookId
                    )
                    if(bibleBook.getId() == newTestamentStartId)
                        isNewBook = true
                    if(isNewBook)
                        newBookList.add(bookItem)
                    else
                        oldBookList.add(bookItem)
                }

            }

            // 更新适配器数据
            mOldTestamentAdapter.setList(oldBookList)
            mNewTestamentAdapter.setList(newBookList)
            // Each new emission rebuilds both lists from scratch and makes the book step visible.
            binding.svBookStep.visibility = View.VISIBLE
        }
    }

    private fun setupStatusBarPadding() {
        val statusBarHeight = DisplayUtils.getStatusBarHeight(this@BibleBookSelectActivity)
        val params = binding.clNavBar.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = statusBarHeight
        binding.clNavBar.layoutParams = params
    }

    private fun setupAdapters() {
        // 初始化书籍适配器
        mOldTestamentAdapter = BibleBookItemAdapter { bookId, bookName, bookChapters ->
            onBookSelected(bookId, bookName, bookChapters)
        }
        binding.rvOldTestament.apply {
            // Both testament lists are vertical with 5dp spacing, while the chapter and verse
            // grids below use five columns and 10dp spacing.
            addItemDecoration(MarginDecoration(middleItemSpacing = dpToPx(5)))
            layoutManager = LinearLayoutManager(this@BibleBookSelectActivity)
            adapter = mOldTestamentAdapter
        }
        mNewTestamentAdapter = BibleBookItemAdapter { bookId, bookName, bookChapters ->
            onBookSelected(bookId, bookName, bookChapters)
        }
        binding.rvNewTestament.apply {
            addItemDecoration(MarginDecoration(middleItemSpacing = dpToPx(5)))
            layoutManager = LinearLayoutManager(this@BibleBookSelectActivity)
            adapter = mNewTestamentAdapter
        }

        // 初始化章节适配器
        mChapterAdapter = BibleChapterItemAdapter { chapterId ->
            onChapterSelected(chapterId)
        }
        binding.rvChapterGrid.apply {
            addItemDecoration(MarginDecoration(middleItemSpacing = dpToPx(10)))
            layoutManager = GridLayoutManager(this@BibleBookSelectActivity, 5)
            adapter = mChapterAdapter
        }

        // 初始化经文适配器
        mVerseAdapter = BibleChapterItemAdapter { verseId ->
            onVerseSelected(verseId)
        }
        // The verse grid reuses the number adapter, so its callback receives a verse number
        // counted from 1.
        binding.rvVerseGrid.apply {
            addItemDecoration(MarginDecoration(middleItemSpacing = dpToPx(10)))
            layoutManager = GridLayoutManager(this@BibleBookSelectActivity, 5)
            adapter = mVerseAdapter
        }
    }

    private fun setupClickListeners() {
        // 返回按钮
        binding.ivBack.setOnClickListener {
            AdEventLogger.logEvent2(this@BibleBookSelectActivity, "BibleSelect_Back_Click")
            // Calls the overridden onBackPressed, so the back arrow steps back one level like the
            // system back key instead of closing at once.
            onBackPressed()
        }

        // 书籍项点击会在适配器中处理
        // 章节项点击会在适配器中处理
        // 经文项点击会在适配器中处理
    }

    /**
     * The chapter grid highlights mChapterId only when the tapped book is the one passed in.
     * Otherwise selected is 0, which matches no number in a grid starting at 1, so nothing is
     * highlighted. Example: opened with book 5 chapter 3, tapping book 5 highlights chapter 3,
     * while tapping book 6 highlights none.
     */
    private fun onBookSelected(bookId: Int, bookName: String, chapters: Int) {
        AdEventLogger.logEvent2(this@BibleBookSelectActivity,"BibleSelect_BookItem_Click")
        mSelectedBookId = bookId
        mSelectedBookName = bookName
        mTotalChapters = chapters

        // 更新章节适配器
        mChapterAdapter.setListData(chapters, if (mBookId == bookId) mChapterId else 0)

        // 显示章节步骤
        showChapterStep()

        // 更新导航栏标题
        binding.tvNavTitle.text = bookName
    }

    /**
     * The verse count is the size of the repository's verse list for the chosen book and chapter.
     * A verse is highlighted only if both the book and the chapter equal the values passed in. The
     * title then becomes the book name, a space and the chapter number.
     */
    private fun onChapterSelected(chapterId: Int) {
        AdEventLogger.logEvent2(this@BibleBookSelectActivity,"BibleSelect_ChapterItem_Click")
        mSelectedChapterId = chapterId
        mTotalVerses =
            BibleRepository.getInstance().getVerseList(mSelectedBookId, mSelectedChapterId).size

        // 更新经文适配器
        mVerseAdapter.setListData(mTotalVerses, if (mBookId == mSelectedBookId && mChapterId == chapterId) mSectionId else 0)

        // 显示经文步骤
        showVerseStep()

        // 更新导航栏标题
        binding.tvNavTitle.text = "$mSelectedBookName $chapterId"
    }

    private fun onVerseSelected(verseId: Int) {
        AdEventLogger.logEvent2(this@BibleBookSelectActivity,"BibleSelect_VerseItem_Click")
        // The result carries the picked book and chapter from the selection fields plus the tapped
        // verse number, under the same keys createIntent uses.
        val intent = Intent()
        intent.putExtra(BibleExtras.EXTRA_BOOK_ID, mSelectedBookId)
        intent.putExtra(BibleExtras.EXTRA_CHAPTER_ID, mSelectedChapterId)
        intent.putExtra(BibleExtras.EXTRA_SECTION_ID, verseId)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Only reached from onBackPressed; it also restores the default title that onBookSelected
     * replaced with the book name.
     */
    private fun showBookStep() {
        binding.svBookStep.visibility = View.VISIBLE
        binding.svChapterStep.visibility = View.GONE
        binding.svVerseStep.visibility = View.GONE
        binding.tvNavTitle.text = getString(ResourceIdBankD.bookSelectTitle)
    }

    private fun showChapterStep() {
        binding.svBookStep.visibility = View.GONE
        binding.svChapterStep.visibility = View.VISIBLE
        binding.svVerseStep.visibility = View.GONE
    }

    private fun showVerseStep() {
        binding.svBookStep.visibility = View.GONE
        binding.svChapterStep.visibility = View.GONE
        binding.svVerseStep.visibility = View.VISIBLE
    }

    /**
     * Checks the deepest visible step first: the verse step goes back to chapter, the chapter step
     * goes back to book, and only from the book step does default back handling close the
     * activity.
     */
    override fun onBackPressed() {
        when {
            binding.svVerseStep.visibility == View.VISIBLE -> {
                showChapterStep()
            }
            binding.svChapterStep.visibility == View.VISIBLE -> {
                showBookStep()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

}
