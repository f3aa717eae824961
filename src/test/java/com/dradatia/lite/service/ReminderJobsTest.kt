/*
 * Checks the reminder path on Robolectric's clock. An exact alarm fired at 14:00 local time shows
 * no notification without POST_NOTIFICATIONS. Once the permission is granted, it posts
 * notification 3, and tapping that notification leads through PreviewActivity to the devotion page
 * of TodayTabActivity. A second test runs the hourly periodic work through WorkManager's test
 * driver and expects it to re-arm the alarm. clockAt changes the default time zone, and the @After
 * hook restores the zone captured when the test instance was built.
 */
package com.dradatia.lite.service

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.dradatia.lite.R
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.view.main.PreviewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ReminderJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Captured at construction, before any clockAt call, so restoreZone puts back the original
     * zone.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** The phone's clock shows [hour] o'clock (the zone is moved, the instant stays). */
    private fun clockAt(hour: Int) {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
        // Worked examples: UTC hour 9 and wanted 14 gives (14-9+36)%24-12 = 5, so "GMT+5" and 9+5
        // = 14. UTC 20 gives (30%24)-12 = -6, so "GMT-6". The +36 keeps the dividend positive, and
        // offsets stay within -12..+11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (hour - utc + 36) % 24 - 12)))
    }

    @Test
    fun afternoonAlarmInTheBackgroundShowsTheDevotionAndTheTapOpensIt() {
        LaunchApp.installProviders()
        clockAt(14)
        ReminderScheduler.getInstance().scheduleExactAlarm(app, "test")
        // The !! fails the test if scheduling armed nothing.
        val armed = alarms.peekNextScheduledAlarm()!!

        // Notifications not allowed: the alarm finds no way to show the reminder and only re-arms.
        armed.operation!!.send()
        // The looper idle covers posts delayed up to 3 s, and the real sleep lets work on other
        // threads finish before the looper is drained again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNull(notifications.getNotification(3))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The alarm is peeked again, so this send fires the alarm that the first run re-armed.
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        var shown: Notification? = null
        // Polls up to 100 times, 50 ms apart (about 5 s of real time), draining the looper each
        // round, because the notification appears only after work off the main thread.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shown = notifications.getNotification(3)
            if (shown != null) break
            Thread.sleep(50)
        }
        assertFalse(shown!!.extras.getString(Notification.EXTRA_TITLE).isNullOrBlank())

        shown.contentIntent.send()
        // resolveActivity maps the started intent to its component, so the check compares the
        // class name whatever form the intent takes.
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(PreviewActivity::class.java.name, app.packageManager.resolveActivity(tap, 0)?.activityInfo?.name)
        Robolectric.buildActivity(PreviewActivity::class.java, tap).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12)) // splash animation, then no ad
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TodayTabActivity::class.java.name, app.packageManager.resolveActivity(next!!, 0)?.activityInfo?.name)
        val main = Robolectric.buildActivity(TodayTabActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The bottom navigation must stand on the today item.
        assertEquals(R.id.nav_today, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.view_pager).currentItem) // the devotion page
    }

    @Test
    fun hourlyWorkerReArmsTheReminderAlarmWhileTheAppIsOpen() {
        LaunchApp.installProviders()
        // SynchronousExecutor runs work inline, so setPeriodDelayMet below runs the worker before
        // it returns and the alarm can be checked at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // A resumed activity gives the app an open screen while the worker runs.
        Robolectric.buildActivity(Activity::class.java).setup()
        ReminderScheduler.getInstance().scheduleHourlyAlarmWorker(app)
        // The alarm armed by scheduling is removed, so the final non-null check reflects the
        // worker's run.
        alarms.peekNextScheduledAlarm()?.let { app.getSystemService(AlarmManager::class.java).cancel(it.operation!!) }
        assertNull(alarms.peekNextScheduledAlarm())

        // single() fails unless exactly one work item carries the "alarm_worker" tag.
        val work = WorkManager.getInstance(app).getWorkInfosByTag("alarm_worker").get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(work.id)
        assertNotNull(alarms.peekNextScheduledAlarm())
    }
}
