package com.dradatia.lite.community.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dradatia.lite.community.PrayerListFragment

/**
 * ViewPager adapter for swiping between prayer category fragments.
 * Each page wraps a [PrayerListFragment] for the given category.
 */
class PrayerPagerAdapter(
    fm: FragmentManager,
    private val categories: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only the current page is resumed. Off-screen pages are kept but not resumed.
     */
    override fun getCount(): Int = categories.size

    /**
     * The fragment manager calls this only when no fragment exists yet for the position. Each call
     * builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return PrayerListFragment.newInstance(categories[position])
    }
}
