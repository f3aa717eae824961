package com.dradatia.lite.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.util.NotificationPermission

/** Whether the app may post notifications, the screen to switch them on, and clearing them. */
object NotificationUtils {

    @JvmStatic
    fun areNotificationsEnabled(context: Context?): Boolean =
        context != null && NotificationPermission.areNotificationsEnabled2(context)

    @JvmStatic
    fun areNotificationsEnabled3(context: Context?): Boolean = areNotificationsEnabled(context)

    @JvmStatic
    fun isEnabled(context: Context?): Boolean = areNotificationsEnabled(context)

    @JvmStatic
    fun isPushEnabled(context: Context?): Boolean = areNotificationsEnabled(context)

    /** Removes every notification the app shows; a null context does nothing. */
    @JvmStatic
    fun cancelAllNotifications(context: Context?) {
        if (context == null) return
        NotificationManagerCompat.from(context).cancelAll()
    }

    /** The app's notification settings page. */
    @JvmStatic
    fun getNotificationSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
