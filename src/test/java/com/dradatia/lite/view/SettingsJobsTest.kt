/*
 * Covers the about, theme, reminder and feedback screens. Each screen except feedback opens
 * through its start helper from a bare caller activity; feedback is built from a direct intent.
 * The checks read results back from AppPrefs, AppCompatDelegate, the shadow alarm manager and the
 * intents Robolectric records.
 */
package com.dradatia.lite.view

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.view.feedback.FeedbackActivity
import com.dradatia.lite.view.setting.AboutActivity
import com.dradatia.lite.view.setting.AppThemeActivity
import com.dradatia.lite.view.setting.PrayReminderActivity
import com.dradatia.lite.view.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The older about, theme, reminder and feedback screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest : OldScreenHost() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Night mode is process-wide, so without this reset the dark default set by the theme test
     * would carry over to later tests.
     */
    @After
    fun followSystem() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** Opens the screen that [start] asks for, as the caller's helper starts it. */
    private inline fun <reified A : Activity> open(start: (Activity) -> Unit): ActivityController<A> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(caller)
        // The controller, not the activity, is returned so a test can move the screen's lifecycle
        // on, as the reminder test does with pause.
        return Robolectric.buildActivity(A::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    @Test
    fun aboutShowsTheVersionAndOpensThePrivacyPage() {
        val about = open<AboutActivity> { AboutActivity.start(it) }.get()
        // versionName comes from the installed package; the app-name line must end with it.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName!!
        assertTrue(about.findViewById<TextView>(R.id.tv_app_name).text.endsWith(version))
        about.findViewById<View>(R.id.tv_privacy_policy).performClick()
        // Builds the web screen from the intent the privacy click started.
        val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.app_privacy_url), shadowOf(web.binding.webviewDetail).lastLoadedUrl)
        // Five taps on the app name must turn on the stored app_beta_mode flag.
        repeat(5) { about.findViewById<View>(R.id.tv_app_name).performClick() }
        assertTrue(AppPrefs.getBoolean("app_beta_mode", false))
    }

    @Test
    fun choosingDarkStoresItAndTheAppGoesDark() {
        val theme = open<AppThemeActivity> { AppThemeActivity.start(it) }.get()
        theme.binding.llDark.performClick()
        // Dark is stored as theme choice 2 and sets the default night mode to on.
        assertEquals(2, AppPrefs.getInt("theme_select", 0))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(BaseViewBindingActivity.isDarkMode())
    }

    @Test
    fun morningReminderTurnedOnWithATimeIsStoredAndArmedOnLeaving() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Starts with the morning reminder off, so the toggle click turns it on.
        AppPrefs.setBoolean(PrayReminderActivity.morningTimeOnKey, false)
        val controller = open<PrayReminderActivity> { PrayReminderActivity.start(it) }
        val screen = controller.get()
        screen.binding.toggleMorning.performClick()
        screen.binding.llMorningTime.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets 7:30 before confirming; the label shows it zero-padded as 07:30.
        picker.updateTime(7, 30)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so any work the confirm posted runs before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("07:30", screen.binding.tvMorningTime.text.toString())
        assertTrue(PrayReminderActivity.isMorningTimeOn())
        // The stored time reads back as hour then minute.
        assertEquals(listOf(7, 30), PrayReminderActivity.loadMorningTime().toList())
        val alarms = app.getSystemService(AlarmManager::class.java)
        // With these cleared, pausing is the only thing that can schedule the alarm checked below.
        shadowOf(alarms).scheduledAlarms.forEach { alarms.cancel(it.operation!!) } // those armed at the app's start
        // Leaving the foreground is what must arm the reminder alarm.
        controller.pause()
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm())
    }

    @Test
    fun reminderWithoutPermissionFirstAsksForItThenOpensTheSettings() {
        // Both reminders start off, and POST_NOTIFICATIONS is not granted in this test.
        AppPrefs.setBoolean(PrayReminderActivity.morningTimeOnKey, false)
        AppPrefs.setBoolean(PrayReminderActivity.nightTimeOnKey, false)
        val screen = open<PrayReminderActivity> { PrayReminderActivity.start(it) }.get()
        screen.binding.toggleMorning.performClick()
        // The first switch asks for the notification permission alone.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(screen).lastRequestedPermission?.requestedPermissions?.toList())
        // The request is also recorded as an activity start with the platform's permission-request
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity?.action)
        // Asked once and still refused: the next switch opens the app's notification settings
        screen.binding.toggleNight.performClick()
        // The permission is still refused, so the second switch opens the app's notification
        // settings instead of asking again.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun feedbackCanBeSentOnlyWithTextAndSendsItByEmail() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java)).setup().get()
        val text = feedback.binding.etContent
        val submit = feedback.binding.tvSubmit
        text.setText("")
        // Empty text keeps submit disabled; any text enables it.
        assertFalse(submit.isEnabled)
        text.setText("Thank you")
        assertTrue(submit.isEnabled)
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The mail intent is read only after the main looper has run the work the submit posted.
        val mail = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail?.action)
        // The data string is decoded before the check, since the body is percent-encoded in it; on
        // failure the raw string is shown.
        assertTrue(mail.dataString, Uri.decode(mail.dataString).endsWith("body=Thank you"))
        // The success layout is shown once the mail has been handed off.
        assertTrue(feedback.binding.llSuccess.isShown)
    }
}
