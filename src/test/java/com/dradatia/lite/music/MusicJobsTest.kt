/*
 * Drives music playback in two ways. One is the main screen's music sheet, where grid taps are
 * checked against AudioPlayManager.playingMusicId, the label colour and the paywall. The other is
 * the playback service's notification buttons and its audio-focus listener. Before each test every
 * track URL from MusicDataProvider is registered with ShadowMediaPlayer as a 60 s source so it can
 * be prepared. Whenever nothing is playing, playingMusicId reads -1.
 */
package com.dradatia.lite.music

import android.app.Notification
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradatia.lite.R
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.model.MusicDataProvider
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.tools.SubscribePageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MusicJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The tests rely on track 0 being free and track 1 being locked for an unpaid user.
     */
    private val tracks = MusicDataProvider.getMusicList()

    @Before
    fun tracksPlayable() {
        LaunchApp.installProviders()
        tracks.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(it.musicUrl)), ShadowMediaPlayer.MediaInfo(60_000, 0))
        }
    }

    /**
     * Runs everything due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun musicSheetFromTheMainScreenPlaysAndStopsATrackAndSendsAVipTrackToThePaywall() {
        val main = Robolectric.buildActivity(TodayTabActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.btnMusic).performClick()
        idle()
        val grid = (main.supportFragmentManager.findFragmentByTag("MusicDialog") as MusicBottomSheetDialog)
            .requireView().findViewById<RecyclerView>(R.id.rv_music_grid)
        // The sheet's grid is measured and laid out by hand, 1080 px wide.
        // findViewHolderForAdapterPosition returns null for positions with no bound holder, so
        // without a layout positions 0 and 1 would not be found.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        grid.layout(0, 0, 1080, grid.measuredHeight)
        val label = main.findViewById<TextView>(R.id.tvMusicLabel)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(tracks[0].id, AudioPlayManager.playingMusicId.value)
        assertEquals(main.getColor(R.color.tab_music_active), label.currentTextColor)

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // locked for an unpaid user
        idle()
        // The locked track opens the subscription page and leaves track 0 playing.
        assertEquals(SubscribePageActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(tracks[0].id, AudioPlayManager.playingMusicId.value)

        // Tapping the playing track again stops it: the id falls back to -1 and the label takes
        // the inactive colour.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(-1, AudioPlayManager.playingMusicId.value)
        assertEquals(main.getColor(R.color.tab_music_inactive), label.currentTextColor)
    }

    @Test
    fun notificationButtonsPauseResumeAndCloseAndLosingAudioFocusPauses() {
        AudioPlayManager.playMusic(tracks[0])
        idle()
        // playMusic asks for the service to be started. The test builds the service from that
        // recorded intent and calls startCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(MusicPlaybackService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(tracks[0].title, notification.extras.getString(Notification.EXTRA_TEXT))
        fun press(button: Int) {
            // Each notification action holds a pending intent. Its saved intent is delivered
            // straight to onStartCommand, as a tap on that button would. Action 0 toggles pause
            // and resume, and action 1 closes.
            service.onStartCommand(shadowOf(notification.actions[button].actionIntent).savedIntent, 0, 2)
            idle()
        }

        press(0)
        assertEquals(-1, AudioPlayManager.playingMusicId.value)
        press(0)
        assertEquals(tracks[0].id, AudioPlayManager.playingMusicId.value)

        // The focus listener the app registered last is told of a transient loss, which must pause
        // playback.
        shadowOf(app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.listener
            .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        idle()
        assertEquals(-1, AudioPlayManager.playingMusicId.value)

        press(1)
        // Closing stops the playback service.
        assertTrue(shadowOf(app).nextStoppedService.component?.className == MusicPlaybackService::class.java.name)
        press(0) // nothing left to resume after closing
        assertEquals(-1, AudioPlayManager.playingMusicId.value)
    }
}
