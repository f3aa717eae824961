/*
 * Shows the morning prayer, night prayer and devotion for one day, which arrives as a serialized
 * calendar in the arguments set by newInstance. loadData asks the fragment's own PrayViewModel for
 * all three. Three observers put each result on screen and keep it for the click handlers, which
 * open detail screens. The day is loaded in initData and again on every later resume.
 */
package com.dradatia.lite.view.pray

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.databinding.VerseDayFragmentBinding
import com.dradatia.lite.utils.DateSuffixUtils
import com.dradatia.lite.utils.extra.onElasticClick
import com.dradatia.lite.view.devotion.DevotionActivity
import com.haibin.calendarview.Calendar

class VerseDayFragment1 : BaseViewModelFragment<VerseDayFragmentBinding, PrayViewModel>() {
    /**
     * These hold the latest values from the observers and stay null until data arrives, so a tap
     * before then does nothing.
     */
    private var mVerseMorning: VerseData? = null
    private var mVerseNight: VerseData? = null
    private var mDevotionData: VerseData? = null

    private lateinit var mCalendar: Calendar

    /**
     * mCalendar is set only here from the arguments, so the fragment has to be created through
     * newInstance or loadData throws.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        bundle?.run {
            mCalendar = this.getSerializable(ARGUMENT_CLASS_CALENDAR) as Calendar
        }
    }

    override fun initData() {
        super.initData()
        loadData()
        mAdNativeControl.loadBanner(requireContext(), AdPlacement.BANNER_OTHER.code, binding.adView)
    }

    /**
     * 是否是第一次加载,第一次在initData中加载，之后在onResume里面加载
     */
    var firstInit = true
    override fun onResume() {
        super.onResume()
        // The first resume follows initData, which has already loaded, so only later resumes
        // reload.
        if (!firstInit) {
            loadData()
        }
        firstInit = false
    }

    private fun loadData() {
        val selectYear = mCalendar.year
        val selectMonth = mCalendar.month
        val selectDayOfMonth = mCalendar.day
        // The return inside the inline run leaves loadData entirely, so a year of 0 also skips
        // setting tvDay.
        viewModel.run {
            if (selectYear == 0) return
            this.loadDayMorningPray(selectYear, selectMonth, selectDayOfMonth)
            this.loadDayNightPray(selectYear, selectMonth, selectDayOfMonth)
            this.loadDayDevotionPray(selectYear, selectMonth, selectDayOfMonth)
        }
        // Shows the date in month/day/year order.
        binding.tvDay.text =
            "${DateSuffixUtils.formatDatePart(selectMonth)}/" + DateSuffixUtils.formatDatePart(selectDayOfMonth) + "/" + selectYear
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        viewModel.run {
            // Each observer is tied to the fragment's lifecycle and stores the value before
            // updating the views.
            mPrayMorningLiveData.observe(this@VerseDayFragment1, Observer {
                mVerseMorning = it
                binding.tvPrayContent.text = it.pureVerseStr
                binding.tvPrayFrom.text = it.from
                binding.ivPrayResult.visibility = if (it.isAmen) View.VISIBLE else View.GONE
            })
            mPrayNightLiveData.observe(this@VerseDayFragment1, Observer {
                mVerseNight = it
                binding.tvPrayNightContent.text = it.pureVerseStr
                binding.tvPrayNightFrom.text = it.from
                binding.ivPrayNightResult.visibility = if (it.isAmen) View.VISIBLE else View.GONE
            })

            mPrayDevotionLiveData.observe(this@VerseDayFragment1,
                Observer {
                    mDevotionData = it
                    // When devotion is null, both texts are set to null.
                    binding.tvDevotion.text = it.devotion?.title
                    binding.tvDevotionContent.text = it.devotion?.content
                    binding.ivDevotionResult.visibility =
                        if (it.isAmen) View.VISIBLE else View.GONE
                })
        }
    }

    /**
     * The handlers read the stored values at tap time, so they open the most recently loaded data.
     */
    override fun initView() {
        binding.apply {
            llMorning.setOnClickListener {
                mVerseMorning?.let { VerseDetailActivity.start(requireContext(), it) }
            }
            llNight.setOnClickListener { mVerseNight?.let { VerseDetailActivity.start(requireContext(), it) }
            }
            llDevotion.onElasticClick {
                mDevotionData?.run {
                    // Passes the devotion item's verseDate.
                    DevotionActivity.start(requireContext(), verseDate)
                }
            }
        }
    }

    override fun initViewBinding(): VerseDayFragmentBinding {
        return VerseDayFragmentBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): PrayViewModel {
        // The fragment is the owner, so each page gets its own PrayViewModel, separate from the
        // activity's.
        return ViewModelProvider(this).get(PrayViewModel::class.java)
    }

    companion object {
        const val ARGUMENT_CLASS_CALENDAR = "calendar"
        /**
         * The library Calendar goes in as a Serializable and is read back under the same key in
         * initArguments.
         */
        fun newInstance(calendar: Calendar): Fragment {
            val bundle = Bundle()
            bundle.putSerializable(ARGUMENT_CLASS_CALENDAR, calendar)
            return VerseDayFragment1().apply { arguments = bundle }
        }
    }
}
