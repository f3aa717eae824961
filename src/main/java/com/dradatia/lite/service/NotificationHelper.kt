/*
 * Static notification utilities built around createBuilder. On Android O and later, createBuilder
 * registers a channel, sets its sound and vibration by channel id, and returns a builder with
 * shared icon and color that PushNotifier also reuses. scheduleAmenUpdate loads today's verse for
 * the current verse type and pairs it with any stored VerseData row from ObjectBox. On the UI
 * thread it then posts an ongoing custom-view notification under id 1, which cancelNotification
 * removes. Channel names are read from string resources the first time the companion is touched,
 * so BibleApp.instance must already exist then.
 */
package com.dradatia.lite.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.database.BoxStoreHolder
import app.resources.ColorRes2
import app.resources.DrawableRes2
import app.resources.ResourceIdBankA
import app.resources.ResourceIdBankB
import app.resources.ResourceIdBankC
import app.resources.ResourceIdBankD
import app.resources.ResourceIds
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppExecutors
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.view.main.PreviewActivity
import com.dradatia.lite.view.setting.PrayReminderActivity
import com.google.gson.Gson
import com.garmevik.maser.lib.Verse
import io.objectbox.query.QueryBuilder
import java.util.Random


abstract class NotificationHelper {

    companion object {
        private var NOTIFICATION_ID_COUNTER = 10

        /**
         * Compared against channel ids in createBuilder; a channel whose id equals this name keeps
         * the platform's default sound and vibration.
         */
        val mainChannelName: String = BibleApp.instance.getString(ResourceIdBankD.channel_main)
        val pushChannelName: String = BibleApp.instance.getString(ResourceIdBankD.channel_push)
        /**
         * Used as the channel id by ensureChannels and PushNotifier, while the reminder name below
         * becomes the name the user sees.
         */
        private val prayChannelName: String = BibleApp.instance.getString(ResourceIdBankD.channel_pray)
        private val reminderChannelName: String = BibleApp.instance.getString(ResourceIdBankD.channel_reminder)
        /**
         * Any channel created with this id gets neither sound nor vibration.
         */
        private val muteChannelId = "daily_bible_push_mute"
        private val muteChannelName = "daily bible mute notification"

        /**
         * Pins the caller's intent to this package, changing that intent object.
         * FLAG_UPDATE_CURRENT makes an earlier matching PendingIntent with the same request code
         * take over these extras, and FLAG_MUTABLE allows the intent to be filled in when it is
         * sent.
         */
        private fun createPendingIntent(context: Context, intent: Intent, requestCode: Int): PendingIntent {
            intent.setPackage(context.packageName)
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }

        /**
         * Called on the UI thread by scheduleAmenUpdate; the notification is built from amenData,
         * whose verse field was already set to amen.
         */
        private fun logAndShowAmen(amen: Verse, context: Context, amenData: VerseData) {
            val amenJson = Gson().toJson(amen)
            val amenLog = "AmenEntity:$amenJson"
            showAmenNotification(context, amenData)
        }

        /**
         * Builds the verse notification from a custom layout: amenType 3 picks the sun-marked day
         * title, and any other type picks the moon-marked night title. The body is
         * verseData.pureVerseStr.
         */
        private fun showAmenNotification(context: Context, verseData: VerseData) {
            val customView = RemoteViews(context.packageName, ResourceIdBankA.notification_amen)
            val prefix = if (verseData.amenType == 3) {
                "\uD83C\uDF1E ${context.getString(ResourceIdBankD.amen_day_title)}"
            } else {
                "\uD83C\uDF1B ${context.getString(ResourceIdBankD.amen_night_title)}"
            }
            customView.setTextViewText(ResourceIds.notification_title, prefix)
            customView.setTextViewText(ResourceIds.notification_content, verseData.pureVerseStr)

            val clickIntent = Intent("default_notification_click").apply {
                putExtra("amen_type", verseData.amenType.toString())
                putExtra("date_str", verseData.verseDate)
                setPackage(context.packageName)
            }
            Intent("default_notification_refresh_click").setPackage(context.packageName)

            // Passing false gives IMPORTANCE_DEFAULT, no badge and a large icon on the shared
            // default channel.
            val builder = createDefaultBuilder(context,false)
            // A tap opens PreviewActivity on the today tab; the extras mark it as launched from
            // the default notification.
            val targetIntent = Intent(context, PreviewActivity::class.java).apply {
                putExtra("push_click_action", "daily.bible.lite.main")
                putExtra("tab", "today")
                putExtra("from_notification", true)
                putExtra("from_default_notification", true)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val pendingIntent = createPendingIntent(context, targetIntent, Random(10000).nextInt())
            // Ongoing, not auto-cancelled and alerting only once, so posting again under the same
            // id updates the text without sounding again.
            builder.setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setAutoCancel(false)
                .setShowWhen(true)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(customView)
                .setCustomBigContentView(customView)

            val notification = builder.build()
            // FLAG_NO_CLEAR keeps it through a clear-all; cancelNotification, which cancels id 1,
            // removes it.
            notification.flags = notification.flags or Notification.FLAG_NO_CLEAR

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Fixed id 1, so each new post replaces the previous verse notification.
            notificationManager.notify(1, notification)

        }

        fun cancelNotification(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }

        fun getPrayChannelName(): String = prayChannelName

        fun getReminderChannelName(): String = reminderChannelName

        fun getMuteChannelId(): String = muteChannelId

        /**
         * Below O the channel arguments are ignored and a builder without a channel is returned.
         * On O and later, createNotificationChannel creates the channel once. Calling it again for
         * an existing id can change only the name and description, so the importance and sound in
         * force are those from the first call. defaultChannel picks HIGH importance with a badge;
         * when false, the builder also gets the large icon.
         */
        fun createBuilder(context: Context, channelId: String, channelName: String?, defaultChannel: Boolean): NotificationCompat.Builder {
            val builder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = if (defaultChannel) NotificationManager.IMPORTANCE_HIGH else NotificationManager.IMPORTANCE_DEFAULT
                val notificationChannel = NotificationChannel(channelId, channelName, importance)
                notificationChannel.description = "daily bible"
                notificationChannel.setShowBadge(defaultChannel)
                // The pray channel follows the user's sound setting, playing the bundled reminder
                // sound without vibration or staying silent. The mute channel gets neither sound
                // nor vibration, and any other id keeps the defaults.
                if (channelId != mainChannelName) {
                    if (channelId == getPrayChannelName()) {
                        if (PrayReminderActivity.isSoundOn()) {
                            val soundUri = Uri.parse("android.resource://${context.packageName}/${ResourceIdBankC.pray_reminder_sound}")
                            notificationChannel.setSound(soundUri, null)
                            notificationChannel.vibrationPattern = null
                        } else {
                            notificationChannel.setSound(null, null)
                        }
                    } else if (channelId == getMuteChannelId()) {
                        notificationChannel.setSound(null, null)
                        notificationChannel.vibrationPattern = null
                    }
                }

                // Shows the full content on the lock screen.
                notificationChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(notificationChannel)
                builder = NotificationCompat.Builder(context, channelId)
            } else {
                // Without channels, callers control importance through the builder priority.
                builder = NotificationCompat.Builder(context)
            }

            builder.setSmallIcon(DrawableRes2.notification_small_icon)
            if (!defaultChannel) {
                // Decoded from resources on every call; builders for default channels skip it.
                val largeIcon = BitmapFactory.decodeResource(context.resources, ResourceIdBankB.notification_large_icon)
                builder.setLargeIcon(largeIcon)
            }
            builder.setColor(ContextCompat.getColor(context, ColorRes2.notification_color))
            return builder
        }

        /**
         * Creates (or updates) the channel reminders are posted to.
         */
        fun ensureChannels(context: Context) {
            // Registers the pray channel id under the visible reminder name with HIGH importance;
            // the returned builder is discarded.
            createBuilder(context, getPrayChannelName(), getReminderChannelName(), true)
        }

        /**
         * Removes a reminder still shown (PushNotifier posts reminders with id 3).
         */
        fun cancelReminders(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(3)
        }

        fun createDefaultBuilder(context: Context, defaultChannel: Boolean): NotificationCompat.Builder {
            // All default builders share this one channel id, so its importance is fixed by
            // whichever call first creates it.
            return createBuilder(context, "com.dradatia.lite.plugin", "notification", defaultChannel)
        }

        fun scheduleAmenUpdate(context: Context) {
            // Date key in yyyy-MM-dd form, for example 2020-01-31; it is matched against
            // VerseData.verseDate case-insensitively together with the verse type.
            val todayDate = DateUtils.formatNow("yyyy-MM-dd")
            val verseType = VerseRepository.getVerseType()
            try {
                // A failure here or in the query is only printed, and no notification is shown.
                val amen = VerseRepository.getVerseForDay(todayDate, verseType)

                val box = BoxStoreHolder.instance.store.boxFor(VerseData::class.java)
                // findUnique returns null when no row matches and throws when more than one row
                // has this date and type.
                val existingVerseData = box.query()
                    .equal(VerseData_.verseDate, todayDate, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    .and()
                    .equal(VerseData_.amenType, verseType.toLong())
                    .build()
                    .findUnique()

                // A new VerseData with id -1 is not put into the box here; it only carries the
                // date, type and verse into the notification.
                val verseData = existingVerseData ?: VerseData(-1, todayDate, verseType)
                verseData.verse = amen

                // The notification is built and posted on the UI thread, so exceptions there fall
                // outside this try block.
                AppExecutors.getInstance().runOnUiThread {
                    logAndShowAmen(amen, context, verseData)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }
}
