/*
 * Receives the tap on the default notification, the local reminder alarm and a set of system time,
 * battery, boot, timezone and locale broadcasts. Each broadcast is logged first. A tap opens
 * PreviewActivity on the pray action and carries over the amen type and date. The reminder action
 * shows the reminder, and the system events restart the reminder service and re-arm the exact
 * alarm, tagged with the broadcast's action.
 */
package com.dradatia.lite.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util3.getIntentParamOrDefault
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.AppLogger
import com.dradatia.lite.view.main.PreviewActivity

class NotificationReceiver : BroadcastReceiver() {
    companion object {
    }

    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.instance.log("【提醒】到了，action=" + intent.action)


        if (intent.action == "default_notification_click") {
            AdEventLogger.logEvent2(context, "NotificationBarClick")
            // Missing extras default to type 0 and an empty date.
            val amenType = intent.getIntentParamOrDefault("amen_type", "0")
            val dateStr = intent.getIntentParamOrDefault("date_str", "")
            val targetIntent = Intent(context, PreviewActivity::class.java).apply {
                putExtra("push_click_action", "daily.bible.lite.pray")
                putExtra("amen_type", amenType)
                putExtra("date_str", dateStr)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(targetIntent)
        }

        // The refresh action passes neither check and is only logged.
        if (intent.action != "default_notification_click" && intent.action != "default_notification_refresh_click") {
            if (intent.action == "reminder.bible") {
                // The label passed here is what showReminder receives to mark this alarm-driven
                // path.
                ReminderScheduler.instance.showReminder(context, "本地闹钟")

            } else if (intent.action == Intent.ACTION_TIME_CHANGED
                || intent.action == Intent.ACTION_TIME_TICK
                || intent.action == Intent.ACTION_BATTERY_CHANGED
                || intent.action == Intent.ACTION_BATTERY_OKAY
                || intent.action == Intent.ACTION_BATTERY_LOW
                || intent.action == Intent.ACTION_BOOT_COMPLETED
                || intent.action == Intent.ACTION_TIMEZONE_CHANGED
                || intent.action == Intent.ACTION_LOCALE_CHANGED
            ) {

                // The service is ensured before the alarm is scheduled, in the same order
                // AlarmWorker uses.
                ReminderScheduler.instance.ensureReminderServiceRunning(context)
                // A null action becomes an empty tag.
                ReminderScheduler.instance.scheduleExactAlarm(context, intent.action ?: "")
            }
        }




    }
}
