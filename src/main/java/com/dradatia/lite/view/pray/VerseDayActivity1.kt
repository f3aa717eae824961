/*
 * Shows one page per day, from 2022-01-01 through today, in a ViewPager2 and keeps it in step with
 * a month calendar view above it. initArgument picks the starting day, initView builds the adapter
 * and listeners, and initData fills the adapter and scrolls the calendar to that day. initView
 * must run before initData, because fragmentAdapter is lateinit. Selecting a calendar day becomes
 * a page index through loadData, and swiping to a page becomes a calendar day through getCalendar.
 * Both count days from 2022-01-01, with page 0 being that date, and each page is a
 * VerseDayFragment1 built for its day.
 */
package com.dradatia.lite.view.pray

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.VerseDayActivityBinding
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.extra.IntentExtras
import com.elvishew.xlog.d
import com.haibin.calendarview.CalendarView
import java.util.Calendar
import java.util.TimeZone

//默认使用当前月份
class VerseDayActivity1 : BaseViewModelActivity<VerseDayActivityBinding, PrayViewModel>() {
    /**
     * Created in initView; reading it before that throws because it is lateinit.
     */
    lateinit var fragmentAdapter: FragmentAdapter2
    /**
     * The day to open on; it stays at the current time unless initArgument finds
     * ARGUMENT_LONG_DAY_MILLIS.
     */
    var calendar = Calendar.getInstance()
    /**
     * Read only in initData, to size the page list up to today.
     */
    var todayCalendar = Calendar.getInstance()
    override fun ignoreCountPage(): Boolean {
        return true
    }

    override fun initArgument(intent: Intent) {
        super.initArgument(intent)
        // Without the extra, calendar keeps the current time.
        if (IntentExtras.hasExtra(intent, ARGUMENT_LONG_DAY_MILLIS)) {
            val dayTime = IntentExtras.getLongExtra(
                intent,
                ARGUMENT_LONG_DAY_MILLIS,
                System.currentTimeMillis()
            )
            calendar.timeInMillis = dayTime
        }
    }

    override fun initData() {
        super.initData()
        // The page count is the helper's day gap from 2022-01-01 to today plus one, so both ends
        // count: if today were 2022-01-31 with a gap of 30, there are 31 pages, positions 0 to 30.
        // The month gets +1 because Calendar.MONTH is 0-based.
        val dayCount = DateUtils.daysBetweenDates(
            "2022-01-01",
            "${todayCalendar.get(Calendar.YEAR)}-${todayCalendar.get(Calendar.MONTH) + 1}-${todayCalendar.get(Calendar.DAY_OF_MONTH)}"
        ).toInt() + 1
        val list = mutableListOf<Int>()
        for (i in 0 until dayCount) {
            list.add(i)
        }
        d.b(dayCount)
        d.b(list)
        // The setter rebuilds the adapter's id list, and notifyDataSetChanged must follow so the
        // pager picks up the new count.
        fragmentAdapter.list = list
        fragmentAdapter.notifyDataSetChanged()
        // Moves the calendar to the starting day; the library month is 1-based, hence the +1.
        binding.calendarView.scrollToCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the result reaches the calendar through the observer set up in
        // initLife.
        viewModel.loadAllAmenVerse()
    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
        // Each emitted list replaces the calendar's scheme marks.
        viewModel.mMonthVerseLiveData.observe(this, Observer { calendars ->
            binding.calendarView.setSchemeDate(calendars)
        })
    }

    override fun initTitleView() {
        super.initTitleView(binding.titleLayout)
    }

    override fun initView() {
        fragmentAdapter = FragmentAdapter2(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = fragmentAdapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Handles the page-to-calendar direction: the position becomes a date, for example
            // position 31 gives 2022-02-01.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                var calendar = getCalendar(position)
                binding.calendarView.scrollToCalendar(calendar.year, calendar.month, calendar.day, false, false)
            }
        })
        binding.ivArrowLeft.setOnClickListener {
            binding.calendarView.scrollToPre()
        }
        binding.ivArrowRight.setOnClickListener {
            binding.calendarView.scrollToNext()
        }
        // While months are browsed, the title shows the month abbreviation, a comma and the year.
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvDateTitle.text = DateUtils.monthAbbreviation(month) + "," + year
        }
        binding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

            // Handles the calendar-to-page direction; it runs whatever isClick is.
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                loadData()
            }

        })
        // Blocks selection of days after the current moment.
        binding.calendarView.setOnCalendarInterceptListener(FutureDayInterceptor())
    }

    /**
     * Counts position days forward from 2022-01-01 12:00:00 GMT. A fixed GMT noon means adding
     * whole days of milliseconds lands on the next date with no daylight-saving shift. For
     * example, position 59 gives 2022-03-01, since 31 days of January plus 28 of February is 59.
     */
    private fun getCalendar(position: Int): com.haibin.calendarview.Calendar {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar[2022, 0, 1, 12, 0] = 0
        val timeInMillis = calendar.timeInMillis + position.toLong() * 3600 * 1000 * 24
        calendar.timeInMillis = timeInMillis
        val calendarLib = com.haibin.calendarview.Calendar()
        calendarLib.year = calendar[Calendar.YEAR]
        // Java months are 0-based and the library's are 1-based.
        calendarLib.month = calendar[Calendar.MONTH] + 1
        calendarLib.day = calendar[Calendar.DAY_OF_MONTH]
        return calendarLib
    }

    //不可选择未来的日子
    class FutureDayInterceptor : CalendarView.OnCalendarInterceptListener {
        /**
         * Returning true intercepts the day, so a day whose timeInMillis is later than now can't
         * be selected.
         */
        override fun onCalendarIntercept(calendar: com.haibin.calendarview.Calendar): Boolean {
            var dayMillis = calendar.timeInMillis
            return System.currentTimeMillis() < dayMillis
        }

        override fun onCalendarInterceptClick(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {

        }
    }

    /**
     * Reads the calendar's selected day and moves the pager to the page for it.
     */
    private fun loadData() {
        val selectYear = binding.calendarView.selectedCalendar.year
        val selectMonth = binding.calendarView.selectedCalendar.month
        val selectDayOfMonth = binding.calendarView.selectedCalendar.day
        // A year of 0 is treated as no selection yet, and nothing changes.
        if (selectYear == 0) return
        @SuppressLint("SetTextI18n")
        binding.tvDateTitle.text = DateUtils.monthAbbreviation(selectMonth) + "," + selectYear
        // No +1 here: the gap itself is the page index, matching getCalendar, where position 0 is
        // 2022-01-01.
        val position =
            DateUtils.daysBetweenDates("2022-01-01", "$selectYear-$selectMonth-$selectDayOfMonth").toInt()
        d.c("loadData index:" + position + " year:" + selectYear + " month:" + selectMonth + " dayOfMonth:" + selectDayOfMonth)
        // With no animation the pager jumps straight there; onPageSelected then scrolls the
        // calendar to the same day.
        binding.viewPager.setCurrentItem(position, false)
    }

    override fun initViewBinding(): VerseDayActivityBinding {
        return VerseDayActivityBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): PrayViewModel {
        return ViewModelProvider(this).get(PrayViewModel::class.java)
    }


    /**
     * Item ids are the page numbers as Long, which FragmentStateAdapter uses through getItemId and
     * containsItem to match saved fragments to pages across data changes.
     */
    inner class FragmentAdapter2(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        private var keyList = mutableListOf<Long>()
        /**
         * Setting a new list also refills keyList from it, keeping both the same length, since
         * getItemId indexes keyList by position.
         */
        var list: MutableList<Int> = mutableListOf()
            set(value) {
                field = value
                keyList.clear()
                for (key in value) {
                    keyList.add(key.toLong())
                }
            }

        override fun containsItem(itemId: Long): Boolean {
            return keyList.contains(itemId)
        }

        override fun createFragment(position: Int): Fragment {
            // Each page's date comes from its position, by the same mapping onPageSelected uses.
            val calendar = getCalendar(position)
            return VerseDayFragment1.newInstance(calendar)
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
         * Intent key for a day in epoch milliseconds, read by initArgument.
         */
        const val ARGUMENT_LONG_DAY_MILLIS = "time_in_millis"
        /**
         * 启动意图
         *
         * @param context
         */
        fun launch(context: Context) {
            // With no extra, the screen opens on the current day.
            context.startActivity(Intent(context, VerseDayActivity1::class.java))
        }

        /**
         * 打开指定的天
         *
         * @param context
         * @param timeInMillis 时间
         */
        fun launchAtTime(context: Context, timeInMillis: Long) {
            val intent = Intent(context, VerseDayActivity1::class.java)
            intent.putExtra(ARGUMENT_LONG_DAY_MILLIS, timeInMillis)
            context.startActivity(intent)
        }
    }
}
