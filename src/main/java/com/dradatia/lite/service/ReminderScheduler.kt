/*
 * Schedules the app's prayer reminders and decides what each one shows. scheduleExactAlarm sets a
 * one-shot broadcast alarm for the next full hour, and scheduleHourlyAlarmWorker enqueues a
 * 60-minute periodic WorkManager job tagged alarm_worker. showReminder picks a devotion or a verse
 * reminder from the current hour, the user's reminder windows and the last push and activity times
 * stored in AppPrefs. It then starts a coroutine that builds NotificationData and passes it to
 * PushNotifier2. Every showReminder call ends by setting the next-hour alarm again, so the alarm
 * chain continues whichever branch ran.
 */
package com.dradatia.lite.service

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.WorkManager
import app.resources.DebugFlags
import app.resources.ResourceIdBankD
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.data.NotificationData
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.repository.DevotionRepository
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.AppLogger
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.NotificationUtils
import com.dradatia.lite.view.setting.PrayReminderActivity
import database.BoxStoreHolder
import io.objectbox.kotlin.equal
import io.objectbox.query.QueryBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A singleton; the private constructor means the lazy instance in the companion is the only object
 * ever created.
 */
class ReminderScheduler private constructor(){

    companion object {
        // 调试用的5分钟间隔，当前固定关闭
        private val isDebugMode = DebugFlags.isDebugMode && false

        /**
         * Without the JvmName the property getter would compile to getInstance(), which would
         * clash on the JVM with the getInstance() function below.
         */
        @get:JvmName("instanceValue")
        val instance: ReminderScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReminderScheduler() }

        /**
         * Returns the same lazily created, synchronized instance as the instance property.
         */
        fun getInstance(): ReminderScheduler = instance
    }

    /**
     * 设置每60分钟执行一次的Worker
     */
    fun scheduleHourlyAlarmWorker(context: Context) {
        val workRequest = androidx.work.PeriodicWorkRequest.Builder(
            AlarmWorker::class.java, 60, java.util.concurrent.TimeUnit.MINUTES
        ).addTag("alarm_worker") // ✅ 添加 tag
            .build()

        // Cancelling by tag before enqueueing keeps at most one periodic job with this tag,
        // however often this method is called.
        WorkManager.getInstance(context).cancelAllWorkByTag("alarm_worker")
        WorkManager.getInstance(context).enqueue(workRequest)

    }

    /**
     * 设置下一个整点的闹钟
     */
    fun scheduleExactAlarm(context: Context,alarmFrom:String) {
        //启动设置
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Both PendingIntents below are built from this intent and request code 19, so the cancel
        // in step 1 targets the same alarm that step 2 replaces; setPackage limits delivery to
        // this app.
        val intent = Intent("reminder.bible").apply {
            setPackage(context.packageName) // 防止跨包广播
        }
        val sdk = Build.VERSION.SDK_INT
        //取消step1
        val cancelIntent = PendingIntent.getBroadcast(context, 19, intent, PendingIntent.FLAG_IMMUTABLE);
        if (cancelIntent!= null){
            alarmManager.cancel(cancelIntent)
        }
        //设置step2
        val pendingIntent = PendingIntent.getBroadcast(context, 19, intent, 134217728 or 67108864);

        // 定义目标小时
        val calendar = Calendar.getInstance()
        // The delay is relative to this reading, but the alarm is set against a fresh
        // currentTimeMillis call below, so it may fire a few milliseconds past the full hour.
        val currentMillis = System.currentTimeMillis()

        // 设置为下一个小时的0分0秒0毫秒
        calendar.timeInMillis = currentMillis + 1000 * 60 * 60
        // Adding an hour and then zeroing minutes, seconds and milliseconds gives the next full
        // hour. At 09:40:15 the result is 10:00:00 and the delay is 19 min 45 s. At exactly
        // 09:00:00.000 it is 10:00:00, a full 60 minutes.
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        var triggerTime = calendar.timeInMillis
        // 计算距离下一个整点的毫秒差
        val diffMillis = triggerTime - currentMillis

        // isDebugMode is always false because of the && false, so the fixed 5-minute delay is
        // never used.
        if (isDebugMode){
            triggerTime = 5 * 60 * 1000L
        }else{
            triggerTime = diffMillis
        }
        val builder = StringBuilder()
        builder.append("更新闹钟时间")
        builder.append("\n" + "->来源:$alarmFrom")
        // The minutes part is delay/60000 and the seconds part is the remainder: 1,185,000 ms logs
        // as "19 分钟45 秒后提醒".
        builder.append("\n" + "->" + triggerTime / 1000 / 60 + " 分钟" + triggerTime % (60 * 1000) / 1000 + " 秒后提醒")
        // ActivityManager.isBackgroundRestricted exists only from API 28 on, so it is read and
        // logged only there.
        if (sdk >= 28) {
            val am = BibleApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val isBackgroundRestricted = am.isBackgroundRestricted
            builder.append("\n" + "->App是否被系统限制后台活动:$isBackgroundRestricted")
        }
        AppLogger.log("【提醒】$builder")
        // From API 31 on, exact alarms need the user's permission. Without it the code uses the
        // inexact setAndAllowWhileIdle, which the system may deliver later than the full hour.
        if (sdk >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(0, System.currentTimeMillis() + triggerTime, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + triggerTime, pendingIntent)
        }
    }

    /**
     * 处理提醒
     * @param context
     * @param strategyFrom 提醒来源
     * @param force true:白天时段强制当作第一条提醒
     *
     * 下午2点走devotion提醒，其他时段走verse提醒
     */
    fun showReminder(context: Context, strategyFrom:String, force:Boolean = false) {
        // Buckets by hour: 14 goes to devotion, any other hour below 18 to the day verse branch,
        // and 18 to 23 to the night branch. Hours 0 to 5 therefore fall in the day branch too,
        // where the time-window check usually stops them.
        val cal = Calendar.getInstance()
        val hour = cal.get(Calendar.HOUR_OF_DAY) // 0~23

        // Only used to format the last-active time in the log.
        val sdf = SimpleDateFormat("HH:mm:ss")

        val builder = StringBuilder()
        builder.append("收到提醒 当前时间：${hour}点")
        builder.append("\n" + "->提醒来源：$strategyFrom")

        if (hour == 14) {
            if (PrayReminderActivity.isMorningTimeOn()) {
                builder.append("->\n下午2点 走devotion逻辑")
                //下午2点提示devotion
                val lastReminderMillis = AppPrefs.getPushDisplayTime()
                // A devotion is skipped only when the last push was today and during the 14
                // o'clock hour. A push earlier today at 09:00 still lets the 14:00 devotion
                // through.
                if (lastReminderMillis > 0 && DateUtils.isSameDay(lastReminderMillis)) {
                    // Reusing cal is harmless because hour was already read from it above.
                    cal.timeInMillis = lastReminderMillis
                    if (cal.get(Calendar.HOUR_OF_DAY) == 14) {
                        builder.append("->\n当天devotion已提醒过")
                        builder.append("->\n结束")
                    } else {
                        //走devotion的逻辑
                        launchDevotionReminder()
                    }
                } else {
                    //走devotion的逻辑
                    launchDevotionReminder()
                }
            }
        } else if (hour < 18) {
            if (PrayReminderActivity.isMorningTimeOn()){
                // 时间段：白天
                //当前时间需晚于设置的提醒时间和最早提醒时间点
                val setTimeMillis = PrayReminderActivity.loadMorningTime()
                val appropriTimeMillis = DateUtils.todayAtTimeMillis(setTimeMillis[0], setTimeMillis[1])
                val minActionMillis = DateUtils.todayAtHourMillis(PrayReminderActivity.getMorningMinHour())
                // Both thresholds must have passed. With a morning time of 07:30 and a minimum
                // hour of 9, a call at 08:10 ends here and one at 09:00 goes on.
                if (System.currentTimeMillis()<appropriTimeMillis || System.currentTimeMillis()<minActionMillis ){//非发送时间段
                    builder.append("\n" + "->是否App适宜时段：false")
                    builder.append("\n" + "->结束")
                } else {
                    builder.append("\n" + "->是否App适宜时段：true")

                    val lastReminderMillis = AppPrefs.getPushDisplayTime()
                    val lastActiveMillis = AppPrefs.getAppActiveTime()
                    val todayToMidnightMillis = DateUtils.todayMidnightMillis()

                    // force overrides the check, so the reminder is treated as the first of the
                    // day even if one was already pushed today.
                    var isFirstTimeInTheDay =  !DateUtils.isSameDay(lastReminderMillis)
                    if (force){
                        isFirstTimeInTheDay = true
                    }
                    builder.append("\n" + "->是否白天第一条：$isFirstTimeInTheDay")
                    // Sends when this is the first reminder of the day, or when the last app
                    // activity is not later than the value DateUtils.todayMidnightMillis returns.
                    // Otherwise recent activity suppresses the reminder.
                    if(isFirstTimeInTheDay || lastActiveMillis <= todayToMidnightMillis)  {
                        launchVerseReminder(context, isFirstTimeInTheDay)
                    } else {
                        builder.append("\n" + "->白天${sdf.format(lastActiveMillis)}已活跃")
                        builder.append("\n" + "->结束")
                    }
                }
            }
        } else {
            if (PrayReminderActivity.isNightTimeOn()){
                // 时间段：晚上
                //当前时间需晚于设置的提醒时间，且不晚于22:30
                val nightTime = PrayReminderActivity.loadNightTime()
                val appropriTimeMillis = DateUtils.todayAtTimeMillis(nightTime[0], nightTime[1])
                val maxMillis = DateUtils.todayAtTimeMillis(22,30)
                // The night window runs from the user's night time to 22:30 today. A call at 22:45
                // ends here even if the night time is 21:00.
                if (System.currentTimeMillis()<appropriTimeMillis ||  System.currentTimeMillis() > maxMillis){//非发送时间段
                    builder.append("\n" + "->是否App适宜时段：false")
                    builder.append("\n" + "->结束")
                } else {
                    builder.append("\n" + "->是否App适宜时段：true")

                    val lastReminderMillis = AppPrefs.getPushDisplayTime()
                    val lastActiveMillis = AppPrefs.getAppActiveTime()
                    val minActionMillis = DateUtils.todayAtHourMillis(18)

                    // The night counts as fresh unless a push was already made today at or after
                    // 18:00. A push at 10:00 today still leaves this true.
                    val isFirstTimeInTheNight = !(DateUtils.isSameDay(lastReminderMillis) && lastReminderMillis>=minActionMillis)
                    builder.append("\n" + "->是否晚上第一条：$isFirstTimeInTheNight")
                    // Otherwise a night verse goes out only if the app has not been active since
                    // 18:00 today.
                    if(isFirstTimeInTheNight || lastActiveMillis <= minActionMillis)  {
                        launchVerseReminder(context, isFirstTimeInTheNight)
                    } else {
                        builder.append("\n" + "->晚上${sdf.format( lastActiveMillis)}已活跃")
                        builder.append("\n" + "->结束")
                    }
                }
            }

        }
        AppLogger.log("【提醒】$builder")
        // These run on every path, including the early exits, so the next-hour alarm is always set
        // again after a reminder is handled.
        ensureReminderServiceRunning(context)

        scheduleExactAlarm(context,strategyFrom)
    }

    /**
     * Fire-and-forget: each call creates a new IO scope that is never cancelled, and the method
     * returns before any notification is shown.
     */
    fun launchDevotionReminder(){
        // The catch only sees failures while launching. Errors inside the coroutine reach the
        // CoroutineExceptionHandler instead.
        try {
            val scope = CoroutineScope(Dispatchers.IO)
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                AppLogger.reportError(throwable)
                AppLogger.log("【提醒】错误 ${throwable.message}")
            }
            scope.launch(exceptionHandler) {
                // 延迟1秒
                withContext(Dispatchers.IO) {
                    Thread.sleep(1000)

                }
                val today = DateUtils.formatNow("yyyy-MM-dd")

                // 今天的devotion已经amen过就不再提醒
                val todayAmenType = 8
                // Looks up today's VerseData record with amenType 8, matching the date string
                // case-insensitively. If that record is marked isAmen, no devotion is pushed.
                val todayAmenData = BoxStoreHolder.boxStore.boxFor(VerseData::class.java).query().equal(
                    VerseData_.verseDate,today,QueryBuilder.StringOrder.CASE_INSENSITIVE).and()
                    .equal(VerseData_.amenType, todayAmenType).build().findFirst()
                if (todayAmenData != null && todayAmenData.isAmen){
                    AppLogger.log("【提醒】 今天 devotion amen过了")
                    return@launch
                }
                val devotionItemData = DevotionRepository.getDevotion(today!!)
                val jumpExtra = hashMapOf("tab" to "today","home_tab" to "tab_devotion")
                // The devotion is fetched on IO; the notification is built and shown on the main
                // thread.
                withContext(Dispatchers.Main){
                    val title = devotionItemData.title
                    val noticeContent =  devotionItemData.content
                    val noticeData = NotificationData(
                        title,
                        noticeContent,
                        "daily.bible.lite.preview_ad",
                        "daily.bible.lite.main",
                        jumpExtra,
                        true,
                        0,
                        false,
                        true,
                    )
                    // Unlike the verse reminder, which passes its force argument, the last
                    // NotificationData argument here is always true.
                    PushNotifier2.getInstance().showNotification(noticeData, "style")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.reportError(e)
            AppLogger.log("【提醒】错误 ${e.message}")
        }
    }

    /**
     * 发送当天verse的提醒
     */
    fun launchVerseReminder(context: Context,force: Boolean) {

        try {
            val scope = CoroutineScope(Dispatchers.IO)
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
                AppLogger.reportError(throwable)
                AppLogger.log("【提醒】错误 ${throwable.message}")
            }
            scope.launch(exceptionHandler) {
                // 延迟1秒
                withContext(Dispatchers.IO) {
                    Thread.sleep(1000)

                }
                val verseType = VerseRepository.getVerseType()
                val today = DateUtils.formatNow("yyyy-MM-dd")

                val todayVerseData = VerseRepository.fetchVerseData(today!!,verseType )
                val jumpExtra = hashMapOf("tab" to "today","home_tab" to "tab_verse")
                withContext(Dispatchers.Main){
                    // A verseType of 3 selects the verse_top_hebrew title resource; every other
                    // type uses verse_top.
                    val title =  if (verseType == 3)  context.getString(ResourceIdBankD.verse_top_hebrew ) else  context.getString(ResourceIdBankD.verse_top)
                    val noticeContent =  todayVerseData.pureVerseStr
                    val noticeData = NotificationData(
                        title,
                        noticeContent,
                        "daily.bible.lite.preview_ad",
                        "daily.bible.lite.main",
                        jumpExtra,
                        true,
                        0,
                        false,
                        force,
                    )
                    PushNotifier2.getInstance().showNotification(noticeData, "style")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.reportError(e)
            AppLogger.log("【提醒】错误 ${e.message}")
        }
    }

    fun ensureReminderServiceRunning(context: Context) {
        // Despite its name, this starts no service. It only makes sure the notification channels
        // exist, and only when notifications are enabled at system level and in the app's own
        // setting.
        if (NotificationUtils.areNotificationsEnabled3(context) && AppPrefs.isNotificationOn()) {
            // 确认channel存在
            NotificationHelper.ensureChannels(context)
        }
    }
}
