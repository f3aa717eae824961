/*
 * Three Robolectric tests of screens reached from the main screen, each opened through TodayHost
 * and found with its helpers. The share test compares the share card with the verse page, then
 * checks the save toast and the ACTION_SEND carried inside the chooser. The sheet test relies on
 * the day stored in AppPrefs under the sheet's key to decide whether the sheet comes back after a
 * pause and resume. The picker test checks that cancel keeps "common" and confirm stores
 * "catholic".
 */
package com.dradatia.lite.today

import android.Manifest
import android.content.Intent
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.today.TodayHost.app
import com.dradatia.lite.today.TodayHost.find
import com.dradatia.lite.today.TodayHost.idle
import com.dradatia.lite.today.TodayHost.main
import com.dradatia.lite.today.TodayHost.nextOf
import com.dradatia.lite.today.TodayHost.open
import com.dradatia.lite.today.TodayHost.waitFor
import com.dradatia.lite.tools.ToolsActivity
import com.dradatia.lite.tools.ToolsFragment
import com.dradatia.lite.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 8-9: the verse share card, the notification sheet and the tradition picker. */
@RunWith(RobolectricTestRunner::class)
class ShareAndSheetsJobsTest {

    @Test
    fun shareCardSavesAndSharesTheVerse() {
        val main = main()
        val page = find<TodayVerseFragment>(main)
        // The verse loads asynchronously, so the test waits for a reference before tapping share.
        waitFor("verse shown") { page.binding.heroVerseReference.text.isNotEmpty() }
        page.binding.btnShare.performClick()
        // The grant comes before the share screen is built, so its save can write the image.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val share = open<TodayVerseShareActivity>(nextOf<TodayVerseShareActivity>())
        assertEquals(page.binding.heroVerseReference.text.toString(), share.binding.tvVerseReference.text.toString())

        share.binding.btnSave.performClick()
        idle()
        assertEquals(share.getString(resources.Strings.image_saved), ShadowToast.getTextOfLatestToast())
        share.binding.btnShare.performClick()
        // The share button starts a chooser; the real ACTION_SEND rides in its EXTRA_INTENT, with
        // text that begins with the verse and an image stream.
        val chooser = TodayHost.next()!!
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(share.binding.tvVerseText.text.toString()))
        assertTrue(send.hasExtra(Intent.EXTRA_STREAM))
    }

    @Test
    fun notificationSheetShowsOncePerDayAndAsksForThePermission() {
        val main = main()
        val today = find<TodayFragment>(main)
        val sheet = find<NotificationDialogFragment>(main)
        // Showing the sheet stores today's time under its key, so isSameDay holds.
        assertTrue(DateUtils.isSameDay(AppPrefs.getLong(NotificationDialogFragment.getNotificationKey())))
        sheet.dismiss()
        idle()
        // A pause and resume re-runs the screen's resume path; with today already stored, no sheet
        // is added under its tag.
        TodayHost.controller.pause().resume()
        idle()
        assertNull(today.childFragmentManager.findFragmentByTag("NotificationDialogFragment"))

        // Storing 0 puts the stored day far in the past, so the next resume shows the sheet again.
        AppPrefs.setLong(NotificationDialogFragment.getNotificationKey(), 0L)
        TodayHost.controller.pause().resume()
        find<NotificationDialogFragment>(main).binding.btnTurnOn.performClick()
        idle()
        // Turn on must request exactly POST_NOTIFICATIONS from the main screen.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun traditionPickerSavesOnlyOnConfirm() {
        val main = main()
        find<TodayFragment>(main).binding.btnProfile.performClick()
        // Not made visible: the tools screen's own layout (fragment_tools.xml) holds empty Layer
        // helpers that ConstraintLayout cannot lay out; the picker is a dialog of its own.
        val tools = Robolectric.buildActivity(ToolsActivity::class.java, nextOf<ToolsActivity>()).create().start().resume().get()
        val fragment = find<ToolsFragment>(tools)
        // The on-this-day row opens the picker as a dialog fragment of the tools screen.
        fragment.binding.layerOnThisDay.performClick()
        var picker = find<DenominationPickerDialog>(tools)
        picker.binding.optionCatholic.performClick()
        picker.binding.btnCancel.performClick()
        idle()
        // Cancel after a choice leaves the stored value at "common".
        assertEquals("common", DenominationPickerDialog.loadDenomination(tools))

        fragment.binding.layerOnThisDay.performClick()
        picker = find<DenominationPickerDialog>(tools)
        picker.binding.optionCatholic.performClick()
        picker.binding.btnConfirm.performClick()
        idle()
        assertEquals("catholic", DenominationPickerDialog.loadDenomination(tools))
        // The row label follows the confirmed choice.
        assertEquals(tools.getString(R.string.on_this_day_catholic), fragment.binding.tvOnThisDayValue.text.toString())
    }
}
