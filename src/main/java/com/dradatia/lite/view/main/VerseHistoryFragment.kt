/*
 * Shows up to three past days of verses, each with a morning and a night entry, taken from the
 * view model's mPrayPreListViewModel list. On every resume the fragment logs an analytics event,
 * asks the view model for previous days with loadPreDayVerse(1, 3) and shows a native ad inside
 * the first history card. The observer set up in initLifeCycles then reveals the container and
 * binds each list element to the matching card. Tapping a morning or night row opens
 * VerseDetailActivity for that verse, and the "more" view opens VerseDayActivity1.
 */
package com.dradatia.lite.view.main

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.data.verse.VerseDayData
import com.dradatia.lite.databinding.VerseHistoryFragmentBinding
import com.dradatia.lite.databinding.VerseHistoryItemViewBinding
import com.dradatia.lite.utils.Analytics
import com.dradatia.lite.utils.DateSuffixUtils
import com.dradatia.lite.view.pray.PrayViewModel
import com.dradatia.lite.view.pray.VerseDayActivity1
import com.dradatia.lite.view.pray.VerseDetailActivity

class VerseHistoryFragment: BaseViewModelFragment<VerseHistoryFragmentBinding, PrayViewModel>() {
    override fun initViewBinding() = VerseHistoryFragmentBinding.inflate(layoutInflater)


    override fun initViewModel() = ViewModelProvider(this).get(PrayViewModel::class.java)


    override fun initView() {
        binding.tvMore.setOnClickListener {
            VerseDayActivity1.launch(requireContext())
        }
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // Cards past the list size keep their earlier content: a two-element list updates history1
        // and history2 and leaves history3 untouched.
        viewModel.mPrayPreListViewModel.observe(this) {
            // The delayed transition starts before visibility and text change, so the framework
            // animates both the container appearing and the new card contents.
            TransitionManager.beginDelayedTransition(binding.linearLayout)
            binding.linearLayout.visibility = View.VISIBLE
            if (it.isNotEmpty()) {
                update(binding.history1, it[0])
            }

            if (it.size > 1) {
                update(binding.history2, it[1])
            }

            if (it.size > 2) {
                update(binding.history3, it[2])
            }
        }
    }

    private fun update(binding: VerseHistoryItemViewBinding, data: VerseDayData) {
        // The date reads month/day/year. Month and day pass through DateSuffixUtils.format, and
        // the year is printed as it is.
        binding.tvDay.text = "${DateSuffixUtils.format(data.month)}/${DateSuffixUtils.format(data.day)}/${data.year}"
        val morning = data.morning
        val night = data.night
        binding.tvPrayContent.text = morning.pureVerseStr
        binding.tvPrayFrom.text = morning.from
        binding.ivPrayResult.visibility = if(morning.isAmen) View.VISIBLE else View.GONE
        binding.tvPrayNightContent.text = night.pureVerseStr
        binding.tvPrayNightFrom.text = night.from
        binding.ivPrayNightResult.visibility = if(night.isAmen) View.VISIBLE else View.GONE
        // These listeners capture the morning and night objects from this call, so each new update
        // points the taps at the new day's verses.
        binding.llMorning.setOnClickListener {
            VerseDetailActivity.start(requireContext(), morning)
        }
        binding.llNight.setOnClickListener {
            VerseDetailActivity.start(requireContext(), night)
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.logEvent(requireContext(), "History_uv")
        // Because this reload runs on every resume, the cards show the latest data each time the
        // fragment becomes visible again.
        viewModel.loadPreDayVerse(1, 3)
        // The ad goes into the adView of the first history card, not into a separate container.
        mAdNativeControl.show(requireContext(), AdPlacement.BANNER_OTHER.placementId(), binding.history1.adView)
    }
}
