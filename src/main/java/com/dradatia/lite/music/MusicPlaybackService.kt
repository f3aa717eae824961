/*
 * A foreground service that shows a media-style notification and a media session for the shared
 * player. Start commands carry the track title and play flag as extras; each one rebuilds the
 * notification, re-enters the foreground and pushes the matching playback state to the session.
 * The notification's toggle and close buttons send action intents back to this service, which
 * forwards them to AudioPlayManager without changing its own fields; the session's play and pause
 * callbacks both call the toggle. The channel and session are created in onCreate, and the session
 * is released in onDestroy.
 */
package com.dradatia.lite.music

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Build
import android.os.IBinder
import androidx.core.app.ServiceCompat
import app.resources.DrawableRes2
import resources.StringIds
import com.dradatia.lite.today.TodayTabActivity

class MusicPlaybackService : Service() {
    /**
     * title and isPlaying hold the values from the last start command; buildNotification and
     * updatePlaybackState read them, so they are set before those calls.
     */
    private var title: String = ""
    private var isPlaying: Boolean = false

    /**
     * Null before onCreate and after onDestroy; every use goes through a safe call.
     */
    private var mediaSession: MediaSession? = null

    private fun buildNotification(): Notification {

        // Tapping the notification body opens TodayTabActivity, and FLAG_ACTIVITY_SINGLE_TOP
        // reuses it when it is already on top instead of stacking a second copy.
        val contentIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, TodayTabActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Icon and label follow isPlaying, so the button reads Pause while playing and Play while
        // paused; request code 1 and its own action keep this PendingIntent apart from the close
        // one.
        val toggleAction = Notification.Action.Builder(
            Icon.createWithResource(
                this,
                if (isPlaying) DrawableRes2.pauseIcon else DrawableRes2.playIcon
            ),
            if (isPlaying) "Pause" else "Play",
            PendingIntent.getService(
                this, 1,
                Intent(this, MusicPlaybackService::class.java).apply { action = "com.dradatia.lite.music.ACTION_TOGGLE" },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        ).build()

        val closeAction = Notification.Action.Builder(
            Icon.createWithResource(this, DrawableRes2.closeIcon),
            "Close",
            PendingIntent.getService(
                this, 2,
                Intent(this, MusicPlaybackService::class.java).apply { action = "com.dradatia.lite.music.ACTION_CLOSE" },
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        ).build()


        // The channel id has to match the one registered in createNotificationChannel2.
        // setOngoing(isPlaying) makes the notification undismissable only while playing, and
        // compact view indexes 0 and 1 are the toggle and close actions, in the order they are
        // added.
        return Notification.Builder(this, "bible_music1")
            .setContentTitle(getString(StringIds.bible_music))
            .setContentText(title)
            .setSmallIcon(DrawableRes2.notificationSmallIcon)
            .setContentIntent(contentIntent)
            .setOngoing(isPlaying)
            .setShowWhen(false)
            .setWhen(0)
            .setUsesChronometer(false)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .addAction(toggleAction)
            .addAction(closeAction)
            .setStyle(
                Notification.MediaStyle()
                    .setMediaSession(mediaSession?.sessionToken)
                    .setShowActionsInCompactView(0, 1)
            )
            .build()
    }

    /**
     * Registering an id that already exists does not add a second channel, so this may run on each
     * onCreate; low importance and a null sound keep the notification silent.
     */
    private fun createNotificationChannel2() {
        val channel = NotificationChannel(
            "bible_music1",
            "bible_music1",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Music playback"
            setShowBadge(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setSound(null, null)
        }
        getSystemService(Context.NOTIFICATION_SERVICE)
            .let { it as NotificationManager }
            .createNotificationChannel(channel)
    }

    private fun initMediaSession() {
        mediaSession = MediaSession(this, "BibleMusicPlayer").apply {
            setCallback(MediaCallback())
            isActive = true
        }
    }

    /**
     * Notification id 2 stays the same on every call, so each new start command replaces the shown
     * notification in place.
     */
    private fun startForeground() {
        // The media playback service type only exists from Android Q on
        ServiceCompat.startForeground(
            this,
            2,
            buildNotification(),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0
        )
    }

    private fun updatePlaybackState() {
        val state = if (isPlaying) {
            PlaybackState.STATE_PLAYING
        } else {
            PlaybackState.STATE_PAUSED
        }
        // Position is unknown and speed is 1; the listed actions let play, pause and play-pause
        // reach MediaCallback.
        mediaSession?.setPlaybackState(
            PlaybackState.Builder()
                .setState(state, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .setActions(PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_PLAY_PAUSE)
                .build()
        )
    }


    /**
     * The service is only started, never bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel2()
        initMediaSession()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no intent there is no title or state to show, so the service stops itself.
        if (intent == null) {
            stopSelf()
            return START_NOT_STICKY
        }

        // Notification buttons only forward the command to the player
        when (intent.action) {
            "com.dradatia.lite.music.ACTION_TOGGLE" -> {
                // Both action branches return before the extras and startForeground below, so the
                // notification changes only when a later start command arrives.
                AudioPlayManager.toggleMusicFromNotification()
                return START_NOT_STICKY
            }

            "com.dradatia.lite.music.ACTION_CLOSE" -> {
                AudioPlayManager.stopMusic()
                return START_NOT_STICKY
            }
        }

        title = intent.getStringExtra("extra_title") ?: ""
        // A missing extra defaults to playing.
        isPlaying = intent.getBooleanExtra("extra_is_playing", true)

        // A service begun with startForegroundService must call startForeground soon after; each
        // title/state command does so here.
        startForeground()
        updatePlaybackState()

        return START_NOT_STICKY
    }


    override fun onDestroy() {
        // The session is deactivated and released before the reference is cleared.
        mediaSession?.run {
            isActive = false
            release()
        }
        mediaSession = null
        super.onDestroy()
    }

    companion object ServiceCompanion {

        /**
         * start always sends isPlaying true; startWithState lets the caller choose the state.
         */
        fun start(
            context: Context,
            title: String
        ) {
            val intent = Intent(context, MusicPlaybackService::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_is_playing", true)
            }
            // startForegroundService exists only from Android O; earlier versions use a plain
            // start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            // Any exception from stopService is swallowed, so stop never throws to its caller.
            try {
                context.stopService(Intent(context, MusicPlaybackService::class.java))
            } catch (_: Exception) {
            }
        }

        fun startWithState(
            context: Context,
            title: String,
            isPlaying: Boolean
        ) {
            val intent = Intent(context, MusicPlaybackService::class.java).apply {
                putExtra("extra_title", title)
                putExtra("extra_is_playing", isPlaying)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    /**
     * onPlay and onPause both call the toggle, so each flips the player's current state rather
     * than forcing the one its name suggests.
     */
    class MediaCallback internal constructor() : MediaSession.Callback() {
        override fun onPlay() {
            AudioPlayManager.toggleMusicFromNotification()
        }

        override fun onPause() {
            AudioPlayManager.toggleMusicFromNotification()
        }
    }
}
