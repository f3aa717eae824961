/*
 * Posts push and reminder notifications and routes taps on them. showNormalNotification posts
 * plain text under random ids. showCustomNotification replaces the single reminder under id 3,
 * either as plain text or with custom layouts. Both use the pray channel from
 * NotificationHelper.createBuilder and pin their tap intents to this package. handleIntent turns
 * an incoming intent into an activity start, first via its push_click_action extra and otherwise
 * via a URL-encoded jump_route extra. currentData holds one NotificationData, set by
 * handleLockScreenNotification and read through getCurrentData.
 */
package com.dradatia.lite.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import logging.Logger
import app.resources.ResourceIdBankA
import app.resources.ResourceIds
import app.util3.getIntentParam
import com.dradatia.lite.data.NormalNotificationData
import com.dradatia.lite.data.NotificationData
import java.net.URLDecoder
import java.util.Random

abstract class PushNotifier {
    companion object {
        /**
         * Shared across the process; each set replaces the previous value, and null clears it.
         */
        private var currentData: NotificationData? = null

        /**
         * The three layout builders differ only in layout: big for the expanded view, heads-up for
         * the pop-up and small for the collapsed view. Title and text may be null.
         */
        private fun createBigContentView(context: Context, title: String?, text: String?): RemoteViews {
            return RemoteViews(context.packageName, ResourceIdBankA.notification_push_big).apply {
                setTextViewText(ResourceIds.notification_title, title)
                setTextViewText(ResourceIds.notification_content, text)
            }
        }

        private fun createHeadsUpView(context: Context, title: String?, text: String?): RemoteViews {
            return RemoteViews(context.packageName, ResourceIdBankA.notification_push_heads_up).apply {
                setTextViewText(ResourceIds.notification_title, title)
                setTextViewText(ResourceIds.notification_content, text)
            }
        }

        private fun createContentView(context: Context, title: String?, text: String?): RemoteViews {
            return RemoteViews(context.packageName, ResourceIdBankA.notification_push_small).apply {
                setTextViewText(ResourceIds.notification_title, title)
                setTextViewText(ResourceIds.notification_content, text)
            }
        }

        fun getCurrentData(): NotificationData? = currentData

        @JvmStatic
        fun launchPushIntent(
            context: Context,
            action: String?,
            pushClickAction: String?,
            params: Map<String, Any>?
        ) {
            val targetAction = if (TextUtils.isEmpty(action)) "daily.bible.lite.main" else action
            val intent = Intent(targetAction)
            intent.putExtra("push_click_action", pushClickAction)
            params?.forEach { (key, value) ->
                when (value) {
                    is String -> {
                        intent.putExtra(key, value)
                    }
                    is Int -> {
                        intent.putExtra(key, value)
                    }
                }
            }
            // A start from a non-Activity context needs NEW_TASK. CLEAR_TOP removes activities
            // above an existing instance of the target in that task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Nothing happens when no activity handles the action, so no ActivityNotFoundException
            // is raised here.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }

        /**
         * Returns true once an activity was started. push_click_action is used as an intent action
         * and receives all incoming extras, including itself. If starting it throws, the
         * jump_route path is tried next, and a null intent returns false at once.
         */
        fun handleIntent(context: Context, intent: Intent?): Boolean {
            if (intent == null) return false
            Logger.logExtras(intent.extras)

            val pushClickAction = intent.getIntentParam("push_click_action")
            if (!pushClickAction.isNullOrEmpty()) {
                try {
                    val targetIntent = Intent(pushClickAction)
                    intent.extras?.let { targetIntent.putExtras(it) }
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(targetIntent)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return handleJumpRoute(context, intent)
        }

        /**
         * Opens the jump_route of the intent inside this app; true once an activity was started.
         */
        fun handleJumpRoute(context: Context, intent: Intent): Boolean {
            try {
                val encodedRoute = intent.getIntentParam("jump_route")
                val route = encodedRoute?.let { URLDecoder.decode(it) }
                if (route != null) {
                    Logger.logMessage("route:$route")
                    val targetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(route)).apply {
                        // Pinning the VIEW intent to this package means a route that no in-app
                        // activity handles throws, and the method returns false.
                        setPackage(context.packageName)
                    }
                    context.startActivity(targetIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        fun setCurrentData(data: NotificationData?) {
            currentData = data
        }

        /**
         * Keeps a reminder shown while the screen was locked, for the unlock handler to show again.
         */
        fun handleLockScreenNotification(data: NotificationData) {
            setCurrentData(data)
        }

        /**
         * The tap extras carry the route that handleJumpRoute reads later; an empty clickAction
         * falls back to the preview action.
         */
        fun showNormalNotification(context: Context, notificationData: NormalNotificationData) {
            val action = notificationData.clickAction
            val extras = Bundle().apply {
                putBoolean("from_notification", true)
                putBoolean("from_fcm", notificationData.fromFcm)
                putString("jump_route", notificationData.route)
            }
            val finalAction = action.takeUnless { it.isNullOrEmpty() } ?: "daily.bible.lite.preview_ad"
            val intent = Intent(finalAction).apply {
                putExtras(extras)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(context.packageName)
            }

            // Two independent draws in 0..9999. The request code keeps PendingIntents apart, and
            // the notify id lets several plain notifications stand side by side; a repeated draw
            // replaces the earlier notification with that id.
            val requestCode = Random().nextInt(10000)
            val notifyId = Random().nextInt(10000)

            val builder = NotificationHelper.createBuilder(
                context,
                NotificationHelper.getPrayChannelName(),
                NotificationHelper.getReminderChannelName(),
                true
            ).apply {
                setTicker("daily bible lite")
                // FLAG_IMMUTABLE fixes the intent at creation, so the tap delivers exactly the
                // extras built above.
                setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                setAutoCancel(true)
                // Priority takes effect only below O, where no channel importance exists.
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setOngoing(false)
                setOnlyAlertOnce(true)
                setShowWhen(false)
                setCategory(Notification.CATEGORY_SERVICE)
            }

            builder.setContentTitle(notificationData.title)
            builder.setContentText(notificationData.body)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notifyId, builder.build())
        }

        /**
         * Uses the same tap setup as showNormalNotification, but defaults to the main action, adds
         * push_click_action plus String and Int params, and always posts under id 3, which
         * NotificationHelper.cancelReminders clears.
         */
        fun showCustomNotification(context: Context, notificationData: NotificationData) {
            val action = notificationData.clickAction
            val extras = Bundle().apply {
                putBoolean("from_notification", true)
                putBoolean("from_fcm", notificationData.fromFcm)
                putString("push_click_action", notificationData.pushClickAction)
                // Values of any other type are left out of the extras.
                notificationData.params?.forEach { (key, value) ->
                    when (value) {
                        is String -> {
                            putString(key, value)
                        }
                        is Int -> {
                            putInt(key, value)
                        }
                    }
                }
            }
            val finalAction = action.takeUnless { it.isNullOrEmpty() } ?: "daily.bible.lite.main"
            val intent = Intent(finalAction).apply {
                putExtras(extras)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(context.packageName)
            }

            // Fixed id, so a new reminder replaces the one already shown.
            val notifyId = 3
            val requestCode = Random().nextInt(10000)

            val builder = NotificationHelper.createBuilder(
                context,
                NotificationHelper.getPrayChannelName(),
                NotificationHelper.getReminderChannelName(),
                true
            ).apply {
                setTicker("daily bible lite")
                setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
                setAutoCancel(true)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setOngoing(false)
                setOnlyAlertOnce(true)
                setShowWhen(false)
                setCategory(Notification.CATEGORY_SERVICE)
            }

            // normalStyle uses the standard title and text. Otherwise three custom layouts cover
            // the heads-up, collapsed and expanded states inside the system decoration.
            if (notificationData.normalStyle) {
                builder.setContentTitle(notificationData.title)
                builder.setContentText(notificationData.body)
            } else {
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomHeadsUpContentView(
                    createHeadsUpView(context, notificationData.title, notificationData.body)
                )
                builder.setCustomContentView(
                    createContentView(context, notificationData.title, notificationData.body)
                )
                builder.setCustomBigContentView(
                    createBigContentView(context, notificationData.title, notificationData.body)
                )
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancelling first makes the next post a new notification, so setOnlyAlertOnce still
            // lets it alert instead of updating silently.
            notificationManager.cancel(notifyId)
            notificationManager.notify(notifyId, builder.build())
        }
    }
}
