/*
 * Shows one chapter's verses in a scrolling list. It builds the display rows on a background
 * thread, adds saved highlight and bookmark state from the box store, and hands the rows to
 * BibleTabVerseAdapter on the UI thread. The BibleTabViewModel is scoped to the activity, so every
 * verse page observes the same highlight, bookmark and clear-selection broadcasts; each page acts
 * only when its chapter is the view model's current one. The page reports selection and scroll
 * state back to the view model. The fields sectionId and animate hold a pending jump, set from
 * arguments or jumpSection and used once rows are displayed.
 */
package com.dradatia.lite.today.bible

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.data.bible.BibleHighLightData_
import com.dradatia.lite.data.bible.BibleMarkData
import com.dradatia.lite.data.bible.BibleMarkData_
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.databinding.FragmentBibleTabVerseBinding
import com.dradatia.lite.repository.ReaderSettings
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.DisplayUtils
import com.garmevik.maser.lib.Chapter
import database.BoxStoreHolder
import logging.Logger

class BibleTabVerseFragment : BaseViewModelFragment<FragmentBibleTabVerseBinding, BibleTabViewModel>() {
    /**
     * 1-based verse number to scroll to. displaySectionData scrolls only when this is above 1 and
     * then resets it to 1, so a later redisplay does not jump again.
     */
    var sectionId = 1
    /**
     * Requests a highlight animation on the target verse after scrolling. It is cleared once the
     * delayed animation has fired.
     */
    var animate = false
    private lateinit var chapter: Chapter
    /**
     * Used both as the list's top padding and as the scroll offset, so a verse that is jumped to
     * lines up with the padded top edge.
     */
    private var mTopPadding = 0
    /**
     * Replaced as a whole on the background thread before the UI-thread display reads it.
     */
    private var mSectionList: List<BibleSectionData> = ArrayList()
    private var mAdapter: BibleTabVerseAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager
    var mBibleAction: ChapterListener? = null

    /**
     * The post defers scrolling until the RecyclerView has taken the new list. For example,
     * sectionId 5 scrolls to adapter position 4.
     */
    private fun displaySectionData() {
        Logger.log("displaySectionData chapterId:${chapter.chapterId} sectionId:${sectionId} animate:${animate}")
        mAdapter?.setList(mSectionList)
        binding.rvVerseList.post {
            // 保留跳轉前的 sectionId，供動畫使用
            val targetSectionId = sectionId
            if (targetSectionId > 1) {
                mLayoutManager.scrollToPositionWithOffset(targetSectionId - 1, mTopPadding)
                sectionId = 1
            }
            // The 500 ms delay lets the scroll finish first. The animation uses the captured
            // target because sectionId has already been reset to 1.
            if (animate) {
                binding.rvVerseList.postDelayed({
                    mAdapter?.setAnimPosition(targetSectionId - 1)
                    animate = false
                }, 500)
            }
        }
    }

    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        bundle?.let {
            // Throws if the chapter argument is missing. If the bundle is null, chapter stays
            // uninitialized and any later read of it throws.
            chapter = bundle.getParcelable(ARG_CHAPTER)!!
            sectionId = bundle.getInt(ARG_SECTION_ID, 1)
            animate = bundle.getBoolean(ARG_ANIMATE, false)
        }
    }

    override fun initData() {
        super.initData()
        loadSectionData()
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        /**
         * 廣播 highlight 更新
         */
        viewModel.highlightUpdateLiveData.observe(this, { colorType ->
            //只有這章需要更新
            if (isCurrentChapter()) {
                mAdapter?.updateHighlight(colorType)
                mAdapter?.clearSelection()
            }
        })
        /**
         * 廣播 bookmark 更新
         */
        viewModel.bookmarkUpdateLiveData.observe(this, { isMark ->
            //只有這章需要更新
            if (isCurrentChapter()) {
                mAdapter?.updateBookmark(isMark)
                mAdapter?.clearSelection()
            }
        })
        /**
         * 清除選取
         */
        viewModel.clearSelectionLiveData.observe(this, {
            clearSelection()
        })
    }

    /**
     * Both ids must match, so the same chapter number in a different book gives false.
     */
    private fun isCurrentChapter(): Boolean {
        val bookId = viewModel.currentBookId
        val chapterId = viewModel.currentChapterId
        return chapter.bookId == bookId && chapter.chapterId == chapterId
    }

    private fun loadSectionData() {
        // Verse formatting and one database query per verse for each of highlights and bookmarks
        // all run off the main thread.
        AppExecutors.getInstance().runInBackground {
            val newList = ArrayList<BibleSectionData>()
            val texts = chapter.sectionList
            for (section in texts) {
                val showRedHighlight = ReaderSettings.isRedHighlightEnabled()
                val displayStr = VerseRepository.formatVerseHtml(section.section, showRedHighlight)
                val sectionData = BibleSectionData(section)
                sectionData.displayStr = displayStr
                newList.add(sectionData)
            }

            //顯示highlight
            loadHighlights(newList)

            //顯示書籤
            loadBookmarks(newList)

            // Assigned before the post, so displaySectionData sees the finished list.
            mSectionList = newList
            AppExecutors.getInstance().runOnUiThread {
                displaySectionData()
            }
        }
    }

    /**
     * Finds the first row per verseId. Rows with status -1 are skipped, so a row with status -1
     * and colorType 2 leaves highLightType unchanged.
     */
    private fun loadHighlights(list: List<BibleSectionData>) {
        val store = BoxStoreHolder.boxStore().boxFor(BibleHighLightData::class.java)
        for (data in list) {
            val old: BibleHighLightData? = store.query().equal(BibleHighLightData_.verseId, data.section.verseId.toLong()).build().findFirst()
            old?.let {
                if (it.status != -1) {
                    data.highLightType = old.colorType
                }
            }
        }
    }

    /**
     * Only ever sets isMark to true. Verses without a live row keep the default value from
     * BibleSectionData.
     */
    private fun loadBookmarks(list: List<BibleSectionData>) {
        val store = BoxStoreHolder.boxStore().boxFor(BibleMarkData::class.java)
        for (data in list) {
            val old: BibleMarkData? = store.query().equal(BibleMarkData_.verseId, data.section.verseId.toLong()).build().findFirst()
            old?.let {
                if (it.status != -1) {
                    data.isMark = true
                }
            }
        }
    }

    override fun initView() {
        // Adds 80dp of bottom padding, while the top padding comes from mTopPadding.
        val paddingBottom = DisplayUtils.dpToPx(context, 80f)
        mLayoutManager = LinearLayoutManager(activity)
        binding.rvVerseList.setHasFixedSize(true)
        binding.rvVerseList.layoutManager = mLayoutManager
        binding.rvVerseList.setPadding(
            binding.rvVerseList.paddingLeft, mTopPadding, binding.rvVerseList.paddingRight, paddingBottom
        )

        mAdapter = BibleTabVerseAdapter()
        binding.rvVerseList.adapter = mAdapter
        // Forwards every selection change from the adapter to the shared view model.
        mAdapter?.onSelectionChanged = { selectedItems ->
            viewModel.onSelectionChanged(selectedItems)
        }

        // 監聽捲動事件
        binding.rvVerseList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Counts as scrolled once the offset passes 10 px. The value is written only when
                // it changes, so observers are not notified on every scroll step.
                val newScrolled = recyclerView.computeVerticalScrollOffset() > 10
                // 記錄捲動狀態
                if (viewModel.isScrolled.value != newScrolled) {
                    viewModel.isScrolled.value = newScrolled
                }
            }
        })
    }

    /**
     * 取得目前章節資訊
     */
    fun getChapterInfo(): Pair<Int, Int> {
        // Throws if chapter was never set from the arguments.
        return Pair(chapter.bookId, chapter.chapterId)
    }

    /**
     * 清除選取狀態
     */
    fun clearSelection() {
        mAdapter?.clearSelection()
    }

    /**
     * 取得選中的經文項目
     */
    fun getSelectedItems(): List<BibleSectionData> {
        return mAdapter?.selectedItems ?: emptyList()
    }

    /**
     * If the adapter is missing or has no data yet, this only stores the request, and
     * displaySectionData applies it after loading. For example, jumpSection(3, true) before
     * loading scrolls to position 2 and then animates it. Unlike displaySectionData, this scrolls
     * for any value above 0 and does not reset sectionId.
     */
    fun jumpSection(sectionId: Int, animate: Boolean = false) {
        Logger.log("jumpSection chapterId:${chapter.chapterId} sectionId:${sectionId} animate:${animate}")
        this.sectionId = sectionId
        this.animate = animate
        mAdapter?.let {
            if (it.data.isEmpty())
                return // 資料沒有載入直接return

            if (sectionId > 0) {
                mLayoutManager.scrollToPositionWithOffset(sectionId - 1, mTopPadding)
            }
            if (animate) {
                binding.rvVerseList.postDelayed({
                    // Uses the sectionId parameter rather than the field.
                    mAdapter?.setAnimPosition(sectionId - 1)
                    this.animate = false
                }, 500)
            }
        }
    }

    companion object {
        // bundle key
        const val ARG_CHAPTER = "chapter"
        const val ARG_SECTION_ID = "section_id"
        const val ARG_ANIMATE = "animate"
    }

    override fun initViewBinding(): FragmentBibleTabVerseBinding {
        return FragmentBibleTabVerseBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BibleTabViewModel {
        // Scoped to the activity, so all verse pages in that activity share one view model.
        return ViewModelProvider(requireActivity()).get(BibleTabViewModel::class.java)
    }
}
