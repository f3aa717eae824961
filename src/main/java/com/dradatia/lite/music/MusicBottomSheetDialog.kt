/*
 * Shows the music grid in a dialog and keeps its highlighting in step with the shared player.
 * onViewCreated builds a four-column grid, seeds the adapter with the player's current playing and
 * loading ids, then observes both ids so later changes reach the adapter. onResume reloads the
 * track list each time the dialog returns to the foreground. A tap goes to handleMusicClick, which
 * sends VIP items to the subscription screen and otherwise pauses or plays on the shared player.
 */
package com.dradatia.lite.music

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.resources.DimenIds
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.databinding.BottomSheetMusicBinding
import com.dradatia.lite.model.MusicDataProvider
import com.dradatia.lite.model.MusicItem
import com.dradatia.lite.music.adapter.MusicGridAdapter
import com.dradatia.lite.tools.SubscribePageActivity
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.view.main.profile.ProfileViewModel
import com.dradatia.lite.widget.MarginDecoration

class MusicBottomSheetDialog : BaseDialogFragment<BottomSheetMusicBinding, ProfileViewModel>() {

    private val adapter = MusicGridAdapter()

    private fun setupMusicGrid() {
        binding.rvMusicGrid.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@MusicBottomSheetDialog.adapter
            addItemDecoration(MarginDecoration(this@MusicBottomSheetDialog.resources.getDimensionPixelSize(DimenIds.gridItemMargin)))
        }

        adapter.run {
            // -1 marks "no track" while the LiveData has no value yet; the observers set up in
            // observePlayState overwrite both ids afterwards.
            playingId = AudioPlayManager.playingMusicId.value ?: -1
            loadingId = AudioPlayManager.loadingMusicId.value ?: -1
            setOnItemClickListener { _, _, i ->
                handleMusicClick(getItem(i))
            }
        }
    }

    private fun observePlayState() {

        AudioPlayManager.playingMusicId.observe(viewLifecycleOwner) { id ->
            if (id >= 0) {
                // Only ids of 0 or more count as a player view, so -1 (nothing playing) is not
                // logged; this fires on every such emission, including the current value delivered
                // when observation starts.
                AdEventLogger.logEvent2(context, "MusicTab_Player_View")
            }
            adapter.playingId = id
        }
        AudioPlayManager.loadingMusicId.observe(viewLifecycleOwner) { id ->
            adapter.loadingId = id
        }
    }

    private fun handleMusicClick(item: MusicItem) {
        AdEventLogger.logEvent2(context, "MusicTab_MusicCard_Click")
        // VIP items return here before any player call, so tapping one never starts or pauses
        // playback.
        if (item.isVip) {
            showVipPaywall()
            return
        }
        // Tapping the track that is already playing pauses it
        if ((AudioPlayManager.playingMusicId.value ?: -1) == item.id) {
            AudioPlayManager.pauseMusic()
        } else {
            AudioPlayManager.playMusic(item)
        }
    }

    private fun showVipPaywall() {
        val context = requireContext()
        SubscribePageActivity.launch(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdEventLogger.logEvent2(context, "MusicTab_View")
        setupMusicGrid()
        observePlayState()
    }

    override fun onResume() {
        super.onResume()
        // The list is set on every resume rather than once, so coming back from the subscription
        // screen shows the list again as the provider returns it.
        adapter.setList(MusicDataProvider.getMusicList())
    }

    override fun initViewBinding(): BottomSheetMusicBinding =
        BottomSheetMusicBinding.inflate(layoutInflater)

    override fun initViewModel(): ProfileViewModel =
        ViewModelProvider(this)[ProfileViewModel::class.java]
}
