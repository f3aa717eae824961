/*
 * Shows one week of check-ins twice: as a seven-column day strip and as a feed of entry cards in
 * the reverse day order. Data from the view model's weekData flows into both adapters, and each
 * index passed between the strip, the feed and the view model is mirrored as weekSize - 1 - index.
 * The data is reloaded on every resume and again when the amen finish screen returns.
 */
package com.dradatia.lite.today

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIdBankD
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityStreakBinding
import com.dradatia.lite.utils.AdEventLogger

class StreakActivity : BaseViewModelActivity<ActivityStreakBinding, StreakViewModel>() {

    companion object {
        private const val TAG = "StreakActivity"

        /**
         * Opens this screen with a plain intent and no extras, so it always loads its own data.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, StreakActivity::class.java))
        }
    }

    private lateinit var weekStripAdapter: WeekStripAdapter
    private lateinit var streakEntriesAdapter: StreakEntriesAdapter
    /**
     * Used to mirror indexes between the strip and the feed. With 7 days, strip cell 0 maps to
     * feed day 6, and feed day 2 maps to strip cell 4.
     */
    private var weekSize: Int = 7 // Default, updated when data loads

    /**
     * Registered as a field initializer, so it exists before the activity starts. The result code
     * is ignored and the week is reloaded on any return.
     */
    private val amenLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            loadData()
        }

    private fun loadData() {
        viewModel.loadWeekData()
    }

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.NORMAL;
    }

    override fun initViewBinding(): ActivityStreakBinding {
        return ActivityStreakBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): StreakViewModel {
        return ViewModelProvider(this).get(StreakViewModel::class.java)
    }

    /**
     * setupRecyclerViews must run before observeViewModel, because the observer calls the lateinit
     * adapters and would throw if they were not yet assigned.
     */
    override fun initView() {
        setupClickListeners()
        setupRecyclerViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.weekData.observe(this) { weekData ->
            weekSize = weekData.size

            // Update hero title with the check-in count
            val checkinCount = weekData.count { it.hasAnyCheckin() }
            // The hero count is the number of days with at least one check-in, not the number of
            // check-ins.
            binding.tvHeroTitle.text = getString(ResourceIdBankD.streak_hero_title, checkinCount)

            weekStripAdapter.submitList(weekData)
            // The feed lists the days in reverse order of the week strip
            streakEntriesAdapter.submitList(weekData.reversed())
        }

        viewModel.amenSuccessEvent.observe(this) { _ ->
            val intent = Intent(this@StreakActivity, AmenFinishActivity::class.java)
            amenLauncher.launch(intent)
            // Passing 0 for both animations switches off the transition to the finish screen.
            overridePendingTransition(0, 0)
        }
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            AdEventLogger.logEvent2(this, "StreakActivity_Back_Click")
            finish()
        }

        binding.btnCalendar.setOnClickListener {
            AdEventLogger.logEvent2(this, "StreakActivity_Calendar_Click")
            TodayCalendarActivity.start(this)
        }
    }

    private fun setupRecyclerViews() {
        // Week strip adapter
        weekStripAdapter = WeekStripAdapter { index ->
            scrollToFeedDay(dayIndex = weekSize - 1 - index)
        }

        binding.rvWeekStrip.apply {
            // The span count is fixed at 7 and does not follow weekSize.
            layoutManager = GridLayoutManager(this@StreakActivity, 7)
            adapter = weekStripAdapter
        }

        // Streak entries adapter
        streakEntriesAdapter = StreakEntriesAdapter(
            onAmenClick = { weekDayIdx, verseIdx -> viewModel.toggleEntryAmen(weekSize - 1 - weekDayIdx, verseIdx) },
            onEntryClick = { weekDayIdx, entry ->
                val weekData = viewModel.weekData.value?.reversed()
                val dateStr = weekData?.getOrNull(weekDayIdx)?.dateStr
                if (dateStr != null) {
                    // weekDayIdx is a feed index, so it indexes the reversed list directly. The
                    // amen callback mirrors it back instead, before it reaches the view model.
                    // Nothing opens if data has not loaded or the index is out of range.
                    when (entry.type) {
                        TodayContentType.VERSE ->
                            TodayVerseActivity.startWithDate(this, dateStr, entry.amenType)
                        TodayContentType.DEVOTION ->
                            TodayDevotionActivity.start(this, dateStr)
                    }
                }
            }
        )

        binding.rvStreakEntries.apply {
            layoutManager = LinearLayoutManager(this@StreakActivity)
            adapter = streakEntriesAdapter
            // Draws the grouping of cards under each day header.
            addItemDecoration(StreakEntryGroupDecoration())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Runs on every scroll step. The shadow shows only while the list can still scroll
                // up, meaning it is not at the top.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Update active day indicator
                    updateActiveDayFromScroll()
                    // Update drop-shadow visibility
                    binding.shadow.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
                }
            })
        }
    }

    /**
     * 滚动 Feed 到给定 dayIndex 的第一项。
     * Feed 的日期顺序与周条相反，所以调用方传入的是镜像转换后的 dayIndex。
     */
    private fun scrollToFeedDay(dayIndex: Int) {
        val targetPosition = streakEntriesAdapter.getFirstPositionForDayIndex(dayIndex)
        // A value of -1 means the day has no start position, for example before any data has
        // loaded.
        if (targetPosition < 0) return
        val lm = binding.rvStreakEntries.layoutManager as? LinearLayoutManager ?: return
        lm.scrollToPositionWithOffset(targetPosition, 0)
    }

    /**
     * 滚动时：把 Feed 里的 dayIndex 镜像转换回周条 index：weekSize - 1 - feedDayIndex。
     */
    private fun updateActiveDayFromScroll() {
        val lm = binding.rvStreakEntries.layoutManager as? LinearLayoutManager ?: return
        val firstVisible = lm.findFirstVisibleItemPosition()
        // A value of -1 means no item is visible, such as an empty list, so the strip keeps its
        // current active day.
        if (firstVisible < 0) return
        val feedDayIndex = streakEntriesAdapter.getDayIndexForPosition(firstVisible)
        weekStripAdapter.setActiveDay(weekSize - 1 - feedDayIndex)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the front, including after the calendar or
        // detail pages close.
        loadData()
    }
}
