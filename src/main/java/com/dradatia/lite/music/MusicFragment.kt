/*
 * Hosts a clickable music container that logs the tap and opens the music dialog as a child of
 * this fragment; its view model is taken from the activity, so it is shared with other fragments
 * of that activity.
 */
package com.dradatia.lite.music

import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseViewModelFragment
import com.dradatia.lite.databinding.FragmentMusicBinding
import com.dradatia.lite.today.TodayTabViewModel
import com.dradatia.lite.utils.AdEventLogger

class MusicFragment :
    BaseViewModelFragment<FragmentMusicBinding, TodayTabViewModel>() {


    override fun initView() {
        binding.musicContainer.setOnClickListener {
            AdEventLogger.logEvent2(context, "Music_Click")
            showMusicBottomSheet()
        }
    }

    private fun showMusicBottomSheet() {
        // Every tap creates a new dialog instance under the same tag.
        MusicBottomSheetDialog().show(childFragmentManager, "MusicBottomSheet")
    }

    override fun initViewModel(): TodayTabViewModel =
        ViewModelProvider(requireActivity())[TodayTabViewModel::class.java]

    override fun initViewBinding(): FragmentMusicBinding = FragmentMusicBinding.inflate(layoutInflater)
}
