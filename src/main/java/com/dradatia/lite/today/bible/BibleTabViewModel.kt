/*
 * Loads a book with every chapter's section list filled in, turns sections into display-ready
 * verse data, and applies highlight and bookmark changes to the selected verses. All of this runs
 * on the background executor from AppExecutors. Results reach the screen only through the LiveData
 * fields, always by postValue, so observers get them on the main thread. The reading position is
 * stored by recordReadHistory and read back by the no-argument initBookData. Highlight and
 * bookmark writes look up an existing record per verse, set a status of 1 or -1 instead of
 * deleting, save the list in one put, schedule a sync and then post a notification.
 */
package com.dradatia.lite.today.bible

import androidx.lifecycle.MutableLiveData
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.data.bible.BibleHighLightData
import com.dradatia.lite.data.bible.BibleHighLightData_
import com.dradatia.lite.data.bible.BibleMarkData
import com.dradatia.lite.data.bible.BibleMarkData_
import com.dradatia.lite.data.bible.BibleSectionData
import com.dradatia.lite.model.bean.book.BookHistoryEntity
import com.dradatia.lite.repository.ReaderSettings
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.SyncRepository
import com.garmevik.maser.lib.BillingSubscriptionRepository
import com.garmevik.maser.lib.Book
import com.garmevik.maser.lib.Chapter
import com.garmevik.maser.lib.Section
import database.BoxStoreHolder

/**
 * 书籍标签页ViewModel
 * 负责书籍数据的加载和管理
 * 支持预加载
 */
class BibleTabViewModel : BaseViewModel() {

    // 使用BookParam holder来传递预加载信息
    data class BookParam(
        val book: Book,
        val chapter: Chapter,
        val sectionId: Int,
        val preLoad: Boolean = false,
        val postLoad: Boolean = false
    )

    /**
     * Carries a book whose chapters already hold their section lists, plus the chapter and section
     * to show. The preLoad and postLoad flags are set only by loadNextBook, to mark which
     * direction it loaded in.
     */
    val mBookLiveData: MutableLiveData<BookParam> = MutableLiveData<BookParam>()
    val mBookSectionLiveData: MutableLiveData<List<BibleSectionData>> =
        MutableLiveData<List<BibleSectionData>>()
    // 带原始数据的 section 列表
    val mSectionWithDataLiveData: MutableLiveData<List<BibleSectionData>> =
        MutableLiveData<List<BibleSectionData>>()

    // 是否已滚动
    val isScrolled: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Changed only through setCurrentChapter and 0 until it is first called; nothing in this class
     * reads it, so it holds only what the caller last set.
     */
    var currentBookId: Int = 0
        private set
    var currentChapterId: Int = 0
        private set

    fun setCurrentChapter(bookId: Int, chapterId: Int) {
        this.currentBookId = bookId
        this.currentChapterId = chapterId
    }

    fun getBook(bookId: Int): Book = BillingSubscriptionRepository.instance.getBook(bookId)

    /**
     * Linear scan of the chapters already attached to the book; a null result makes the loaders
     * post nothing.
     */
    fun getChapter(book: Book, chapterId: Int): Chapter? =
        book.chapterList.firstOrNull { it.chapterId == chapterId }

    /**
     * Uses book 28, chapter 1, section 1 when no history is saved. The three-argument overload
     * schedules its own background task, so this call queues a second task instead of loading
     * inline.
     */
    fun initBookData() {
        AppExecutors.getInstance().runInBackground {
            // 从历史记录中恢复上次阅读位置
            val history = AppPrefs.getBookHistory()
            val bookId = history?.id ?: 28
            val chapterId = history?.chapterId ?: 1
            val sectionId = history?.sectionId ?: 1
            initBookData(bookId, chapterId, sectionId)
        }
    }


    /**
     * 初始化章节内容
     */
    fun initSectionData(sectionList: MutableList<Section>) {
        // The output keeps the input order and is posted once, after all items are formatted; an
        // empty input posts an empty list. The red-highlight setting is read again for each item
        // rather than once before the loop.
        AppExecutors.getInstance().runInBackground {
            val result = mutableListOf<BibleSectionData>()
            for (item in sectionList) {
                val isAmplified = ReaderSettings.isRedHighlightEnabled()
                val displayString = VerseRepository.formatVerseHtml(item.section, isAmplified)
                result.add(BibleSectionData(item).apply { displayStr = displayString })
            }
            mBookSectionLiveData.postValue(result)
        }
    }

    /**
     * Every chapter's sections are loaded before anything is posted, so observers receive a
     * complete book. isReload picks the flag: true sets postLoad and false sets preLoad. When
     * there is no next book, or it has no chapter 1, nothing is posted and observers get no
     * signal.
     */
    fun loadNextBook(bookId: Int, isReload: Boolean = false) {
        AppExecutors.getInstance().runInBackground {
            val nextBook = BillingSubscriptionRepository.instance.findNextBook(bookId, isReload)
            if (nextBook != null) {
                val chapters = BillingSubscriptionRepository.instance.getChapters(nextBook.id)
                chapters.forEach { chapter ->
                    chapter.sectionList = BillingSubscriptionRepository.instance.getSection(nextBook.id, chapter.chapterId)
                }
                nextBook.chapterList = chapters
                // A neighbouring book always opens at chapter 1, section 1, whatever position was
                // last read.
                val targetChapter = getChapter(nextBook, 1)
                if (targetChapter != null) {
                    if (isReload) {
                        // 向后预加载：postLoad = true
                        mBookLiveData.postValue(BookParam(nextBook, targetChapter, 1, false, true))
                    } else {
                        // 向前预加载：preLoad = true
                        mBookLiveData.postValue(BookParam(nextBook, targetChapter, 1, true, false))
                    }
                }
            }
        }
    }

    /**
     * getBook and the chapter load both happen on this background task. If chapterId does not
     * match any loaded chapter, no value is posted, so the screen keeps its previous content.
     * sectionId is passed through as is, without checking it against the chapter.
     */
    fun initBookData(bookId: Int, chapterId: Int, sectionId: Int) {
        AppExecutors.getInstance().runInBackground {
            val book = getBook(bookId)
            val chapters = BillingSubscriptionRepository.instance.getChapters(bookId)
            chapters.forEach { chapter ->
                chapter.sectionList = BillingSubscriptionRepository.instance.getSection(bookId, chapter.chapterId)
            }
            book.chapterList = chapters

            val targetChapter = getChapter(book, chapterId)
            if (targetChapter != null) {
                mBookLiveData.postValue(BookParam(book, targetChapter, sectionId))
            }
        }
    }

    /**
     * 记录阅读历史
     */
    fun recordReadHistory(bookId: Int, chapterId: Int, sectionId: Int) {
        // Writes the position that the no-argument initBookData restores on the next load.
        AppExecutors.getInstance().runInBackground {
            AppPrefs.saveBookHistory(BookHistoryEntity(bookId, chapterId, sectionId))
        }
    }

    // ========== 多选相关LiveData ==========

    /**
     * 选中的章节列表（用于监听选择变化）
     */
    val selectedSectionsLiveData: MutableLiveData<List<BibleSectionData>> = MutableLiveData()

    /**
     * 显示操作按钮对话框的标记
     */
    val showOperateDialogLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 高亮更新完成通知
     */
    val highlightUpdateLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 收藏更新完成通知
     */
    val bookmarkUpdateLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 取消选择标记
     */
    val clearSelectionLiveData: MutableLiveData<Boolean> = MutableLiveData()

    // ========== 多选操作方法 ==========

    /**
     * 处理选中项变化
     */
    fun onSelectionChanged(selectedItems: List<BibleSectionData>) {
        // Both values are posted, so this may be called from any thread. An empty selection posts
        // false, which tells the observer to hide the operate dialog.
        selectedSectionsLiveData.postValue(selectedItems)
        // 通知显示/隐藏操作对话框
        showOperateDialogLiveData.postValue(selectedItems.isNotEmpty())
    }

    /**
     * 取消选择
     */
    fun clearSelection() {
        // Posts true each time; observers must act on every emission, because the value never
        // changes back to false.
        clearSelectionLiveData.postValue(true)
    }

    /**
     * 应用高亮到选中的经文
     */
    fun applyHighlight(highlightType: Int, selectedItems: List<BibleSectionData>) {
        // The box is obtained on the calling thread, but queries and writes run on the background
        // task. Each selected item is matched to its stored record by verseId.
        val box = BoxStoreHolder.instance.getBoxStore().boxFor(BibleHighLightData::class.java)
        AppExecutors.getInstance().runInBackground {
            val currentTime = System.currentTimeMillis()

            // 准备实体列表
            val dataList = selectedItems.map { item ->
                val verseId = item.section.verseId
                // 查询是否存在数据
                var data: BibleHighLightData? = box.query()
                    .equal(BibleHighLightData_.verseId, verseId.toLong())
                    .build()
                    .findFirst()

                // For example, if a verse is stored with colour 2 and the user picks the DEFAULT
                // colour, its status becomes -1 (logically removed), its colorType becomes the
                // DEFAULT value and its time is updated. A new record takes its status from the
                // constructor.
                if (data == null) {
                    // 新增
                    data = BibleHighLightData(
                        verseId,
                        currentTime,
                        highlightType
                    )
                } else {
                    if (highlightType == ReaderSettings.HighlightColor.DEFAULT.highLight) {
                        data.status = -1  // 默认高亮 = 逻辑删除
                    } else {
                        data.status = 1   // 有颜色 = 正常显示
                    }
                    // 更新时间和颜色
                    data.timeInMillis = currentTime
                    data.colorType = highlightType
                }
                // New and updated entities from the map are saved together by a single put, and
                // only after that are the sync scheduled and highlightUpdateLiveData posted.
                data
            }

            // 批量保存
            box.put(dataList)

            // 触发同步
            SyncRepository.scheduleHighlightFlagReset()

            // 触发 LiveData
            highlightUpdateLiveData.postValue(highlightType)
        }
    }

    /**
     * 应用收藏到选中的经文
     */
    fun applyBookmark(isBookmarked: Boolean, selectedItems: List<BibleSectionData>) {
        // Same lookup-by-verseId pattern as applyHighlight, but the status is set after the
        // if/else, so new records also get it. For example, un-bookmarking a verse that has no
        // record creates a new record with status -1.
        val box = BoxStoreHolder.instance.getBoxStore().boxFor(BibleMarkData::class.java)
        AppExecutors.getInstance().runInBackground {
            val currentTime = System.currentTimeMillis()

            val dataList = selectedItems.map { item ->
                val verseId = item.section.verseId
                var data: BibleMarkData? = box.query()
                    .equal(BibleMarkData_.verseId, verseId.toLong())
                    .build()
                    .findFirst()

                if (data == null) {
                    // 新增
                    data = BibleMarkData(
                        verseId,
                        currentTime
                    )
                } else {
                    // 更新
                    data.timeInMillis = currentTime
                }
                
                // 根据 isBookmarked 显式赋值
                // 如果 isBookmarked=true (想收藏) -> status=1 (正常/显示)
                // 如果 isBookmarked=false (想取消) -> status=-1 (逻辑删除/隐藏)
                if (isBookmarked) {
                    data.status = 1
                } else {
                    data.status = -1
                }
                
                data
            }

            // The bookmark path schedules scheduleSyncFlagReset, which is a different call from
            // the highlight path's scheduleHighlightFlagReset, and then posts the requested state,
            // not a per-verse result.
            box.put(dataList)

            // 触发同步
            SyncRepository.scheduleSyncFlagReset()

            // 触发 LiveData 通知 UI 更新
            bookmarkUpdateLiveData.postValue(isBookmarked)
        }
    }
}
