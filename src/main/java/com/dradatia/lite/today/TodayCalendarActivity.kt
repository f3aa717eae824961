/*
 * A screen that pairs a month calendar with a horizontal pager holding one page per day, from
 * START_DATE through today. Choosing a date in the calendar moves the pager to that day's page,
 * and swiping the pager scrolls the calendar back to the matching date, so the two stay in step
 * through shared day indices. Month changes in the calendar update the title, and verse data from
 * the view model marks dates on the calendar each time the screen resumes.
 */
package com.dradatia.lite.today

import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityTodayCalendarBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.DisplayUtils
import com.dradatia.lite.view.pray.PrayViewModel
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import java.util.TimeZone

class TodayCalendarActivity :
    BaseViewModelActivity<ActivityTodayCalendarBinding, PrayViewModel>() {
    private lateinit var fragmentAdapter: CalendarFragmentAdapter
    /**
     * Indexed with month - 1, because callers pass 1-based months.
     */
    private val monthNames = arrayOf(
        "January", "February", "March", "April", "May", "June",
        "July", "August", "September", "October", "November", "December"
    )
    private var calendar = Calendar.getInstance()
    private var todayCalendar = Calendar.getInstance()

    // A page index is the number of days since START_DATE
    private fun getCalendarByIndex(position: Int): com.haibin.calendarview.Calendar {
        // GMT has no daylight-saving shifts, so each added 86,400,000 ms moves exactly one
        // calendar day.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar.set(2022, 0, 1, 12, 0, 0)
        // The Long literal makes the product a Long. For example, position 31 gives 2022-02-01.
        calendar.timeInMillis = calendar.timeInMillis + position * 86400000L
        val calendarView = com.haibin.calendarview.Calendar()
        calendarView.year = calendar.get(Calendar.YEAR)
        // java.util.Calendar months start at 0, while the library calendar is filled with 1-based
        // months.
        calendarView.month = calendar.get(Calendar.MONTH) + 1
        calendarView.day = calendar.get(Calendar.DAY_OF_MONTH)
        return calendarView
    }

    private fun loadDataByCalendar(calendar: com.haibin.calendarview.Calendar) {
        val year = calendar.year
        val month = calendar.month
        val day = calendar.day
        // A year of 0 is treated as an unset date and ignored.
        if (year == 0) {
            return
        }
        updateMonthYearTitle(year, month)
        // This must give the same index that getCalendarByIndex turns back into this date, or
        // calendar and pager will disagree.
        val position = DateUtils.daysBetweenDates(START_DATE, "$year-$month-$day").toInt()
        // Passing false jumps straight to the page without animation.
        binding.viewPager.setCurrentItem(position, false)
    }

    private fun updateMonthYearTitle(year: Int, month: Int) {
        binding.tvMonthYear.text = "${monthNames[month - 1]} $year"
    }

    /**
     * fragmentAdapter must already have been assigned in initView, since reading the lateinit
     * property earlier throws.
     */
    override fun initData() {
        super.initData()
        val year = todayCalendar.get(Calendar.YEAR)
        val month = todayCalendar.get(Calendar.MONTH) + 1
        val day = todayCalendar.get(Calendar.DAY_OF_MONTH)
        val position = DateUtils.daysBetweenDates(START_DATE, "$year-$month-$day").toInt()
        // Pages run from 0 to position inclusive, so today is the last page. If today were
        // 2022-01-03, position is 2 and the list is 0, 1, 2.
        fragmentAdapter.list = (0 until position + 1).toList()
        fragmentAdapter.notifyDataSetChanged()
        binding.calendarView.scrollToCalendar(year, month, day)
        updateMonthYearTitle(year, month)
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Each emitted set of scheme dates replaces the markers drawn on the calendar.
        viewModel.mMonthVerseLiveData.observe(this) {
            binding.calendarView.setSchemeDate(it)
        }
    }

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK
    }

    override fun initView() {
        AdEventLogger.logEvent2(this, "Calendar_View")
        val topPadding = DisplayUtils.getStatusBarHeight(this)
        binding.navBar.apply {
            // Pushes the nav bar down by the status bar height so it clears the status bar.
            val params = binding.navBar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = topPadding
            layoutParams = params
        }
        binding.btnBack.setOnClickListener {
            AdEventLogger.logEvent2(this, "Calendar_Back_Click")
            finish()
        }
        binding.btnPrevMonth.setOnClickListener {
            AdEventLogger.logEvent2(this, "Calendar_PrevMonth_Click")
            binding.calendarView.scrollToPre()
        }
        binding.btnNextMonth.setOnClickListener {
            AdEventLogger.logEvent2(this, "Calendar_NextMonth_Click")
            binding.calendarView.scrollToNext()
        }
        fragmentAdapter = CalendarFragmentAdapter(this.supportFragmentManager, this.lifecycle)
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Turns the page index back into a date, so the calendar follows the pager.
                val calendar = getCalendarByIndex(position)
                binding.calendarView.scrollToCalendar(
                    calendar.year,
                    calendar.month, calendar.day, false, false
                )
            }
        })
        binding.calendarView.setOnMonthChangeListener { year, month ->
            updateMonthYearTitle(year, month)
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (isClick) {
                    AdEventLogger.logEvent2(this@TodayCalendarActivity, "Calendar_DateSelect_Click")
                }
                calendar?.let {
                    loadDataByCalendar(calendar)
                }
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

        })
        // Keeps future dates from being selected, which matches the pager ending at today.
        binding.calendarView.setOnCalendarInterceptListener(CalendarInterceptor())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, and the observer set in initLife refreshes the calendar marks.
        viewModel.loadAllAmenVerse()
    }

    override fun initViewBinding(): ActivityTodayCalendarBinding {
        return ActivityTodayCalendarBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): PrayViewModel {
        return ViewModelProvider(this).get(PrayViewModel::class.java)
    }

    /**
     * Each page's item id is its day index, so ids stay stable for a given day.
     */
    inner class CalendarFragmentAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        private var keyList = listOf<Long>()
        /**
         * The setter rebuilds keyList as well, so item ids and containsItem always match the
         * current list.
         */
        var list: List<Int> = listOf<Int>()
            set(value) {
                field = value
                keyList = value.map { it.toLong() }
            }

        /**
         * FragmentStateAdapter uses this to tell whether a kept fragment's id still belongs to a
         * page.
         */
        override fun containsItem(itemId: Long): Boolean {
            return keyList.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            // Each page fragment is built for the date its position stands for.
            val calendar = getCalendarByIndex(position)
            return TodayCalendarFragment.newInstance(calendar)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun getItemId(position: Int): Long {
            return keyList[position]
        }
    }

    companion object {
        /**
         * Must be the same day as the base date in getCalendarByIndex, because both ends of the
         * index conversion rely on it.
         */
        private const val START_DATE = "2022-01-01"

        fun start(context: Context) {
            context.startActivity(Intent(context, TodayCalendarActivity::class.java))
        }
    }
}
