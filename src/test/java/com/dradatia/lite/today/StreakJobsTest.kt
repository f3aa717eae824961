/*
 * Two Robolectric tests of the amen streak screens. The first starts a local AppServer and points
 * the app at it through the ServerOverride property. It logs in over HTTP and posts a prayer
 * request, then taps the streak entry and amens the first feed item. It then checks the finish
 * screen's streak count, week row, community feed and rate dialog. The second test stores today's
 * morning check-in directly, then checks the calendar's marking, the morning verse link, and that
 * moving to the next month keeps today selected. The @After hook stops the server and clears the
 * property.
 */
package com.dradatia.lite.today

import android.view.View
import com.dradatia.lite.R
import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.databinding.ItemCalendarDayBinding
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.today.TodayHost.find
import com.dradatia.lite.today.TodayHost.idle
import com.dradatia.lite.today.TodayHost.main
import com.dradatia.lite.today.TodayHost.nextOf
import com.dradatia.lite.today.TodayHost.open
import com.dradatia.lite.today.TodayHost.waitFor
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.utils.ServerOverride
import database.BoxStoreHolder
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.AppServer
import java.util.Calendar

/** Jobs 5-7: amen completion with the rate dialog, the streak week and the amen calendar. */
@RunWith(RobolectricTestRunner::class)
class StreakJobsTest {
    /**
     * Formatted once per instance as yyyy-MM-dd, the form the verseDate and date_str checks
     * compare against.
     */
    private val today = DateUtils.formatNow("yyyy-MM-dd")
    private var server: AppServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty(ServerOverride.PROPERTY)
    }

    /**
     * Reads all VerseData rows again on each call, so waitFor sees rows written in the background.
     */
    private fun rows() = BoxStoreHolder.getStore().boxFor(VerseData::class.java).all

    @Test
    fun streakWeekEntryAmenOpensCompletionWithStreakWeekPostsAndRateDialog() {
        val server = AppServer().also { server = it }
        val base = server.start(0)
        System.setProperty(ServerOverride.PROPERTY, base)
        val http = OkHttpClient()
        // The token is read from data.tokens.token of the login reply.
        val token = http.newCall(Request.Builder().url("$base/login?plate=google&token=asker").build()).execute()
            .use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject }
            .getAsJsonObject("data").getAsJsonObject("tokens").get("token").asString
        // The token goes in the oii-authorization header; this one post is what the finish
        // screen's feed must list, and the response is closed unread.
        http.newCall(Request.Builder().url("$base/biblepray/createPrayRequest").header("oii-authorization", token)
            .post(FormBody.Builder().add("content", "Pray for my father's recovery this week").add("type", "request").build())
            .build()).execute().close()

        val main = main()
        val todayTab = find<TodayFragment>(main)
        waitFor("streak button shown for missed days") { todayTab.binding.streakEntryBtn.visibility == View.VISIBLE }
        todayTab.binding.streakEntryBtn.performClick()
        val streak = open<StreakActivity>(nextOf<StreakActivity>())
        waitFor("feed laid out") { streak.binding.rvStreakEntries.findViewById<View>(R.id.btnAmen) != null }
        streak.binding.rvStreakEntries.findViewById<View>(R.id.btnAmen).performClick()
        // The finish intent is taken before the calendar is sought, because nextOf consumes
        // non-matching intents and would otherwise discard it.
        val finishIntent = nextOf<AmenFinishActivity>()
        waitFor("today's morning amen stored") { rows().any { it.verseDate == today && it.amenType == 3 && it.isAmen } }
        streak.binding.btnCalendar.performClick()
        nextOf<TodayCalendarActivity>()

        val finish = open<AmenFinishActivity>(finishIntent)
        // Gives the finish screen 7.5 s of looper time for its timed steps before the result page
        // is expected.
        idle(7_500)
        waitFor("result page") { finish.binding.resultPage.visibility == View.VISIBLE }
        waitFor("streak value") { finish.binding.streakValue.text.toString() == "1" }
        val days = with(finish.binding) { listOf(day0, day1, day2, day3, day4, day5, day6) }.map { ItemCalendarDayBinding.bind(it.root) }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 gives slot 0..6; Wednesday (4) maps to
        // day3, and only that slot may show a check.
        val todaySlot = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        assertEquals(listOf(todaySlot), days.indices.filter { days[it].iconCheck.visibility == View.VISIBLE })
        waitFor("community post listed") { finish.binding.rvCommunityPosts.adapter?.itemCount == 1 }

        idle(1_600)
        // The cast fails the test if the rate dialog is not shown under this tag after another 1.6
        // s.
        val rate = finish.supportFragmentManager.findFragmentByTag("RateGuideDialog") as RateGuideDialog
        // Submit with no star chosen must start nothing.
        rate.binding.btnSubmit.performClick()
        idle(600)
        assertEquals(null, TodayHost.next())
        // Three stars and then submit must start a mailto: intent.
        rate.binding.star3.performClick()
        rate.binding.btnSubmit.performClick()
        idle(600)
        assertTrue(TodayHost.next()!!.data.toString().startsWith("mailto:"))
        rate.binding.btnDone.performClick()
        idle()
        assertTrue(!RateGuideDialog.shouldShowRateGuide())
    }

    @Test
    fun calendarMarksAmenDaysShowsTheDayAndBlocksFutureDates() {
        val verse = VerseRepository.getVerse(today, 3)
        // Stores today's morning (type 3) check-in before the calendar opens.
        StreakRepository.toggleVerseCheckin(today, verse.id, 3)
        val calendar = open<TodayCalendarActivity>(android.content.Intent(TodayHost.app, TodayCalendarActivity::class.java))
        val c = Calendar.getInstance()
        waitFor("today marked") {
            calendar.viewModel.mMonthVerseLiveData.value?.values?.any {
                // Calendar.MONTH is zero-based, hence the +1 to match the stored month.
                it.year == c.get(Calendar.YEAR) && it.month == c.get(Calendar.MONTH) + 1 && it.day == c.get(Calendar.DAY_OF_MONTH)
            } == true
        }
        val page = find<TodayCalendarFragment>(calendar)
        waitFor("morning verse of the day") { page.binding.tvMorningVerseRef.text.toString() == VerseRepository.getReference(verse) }
        page.binding.sectionMorning.performClick()
        // The morning section must open TodayVerseActivity for today with amen type 3.
        val open = nextOf<TodayVerseActivity>()
        assertEquals(today, open.getStringExtra("date_str"))
        assertEquals(3, open.getIntExtra("amen_type", 0))

        val pageIndex = calendar.binding.viewPager.currentItem
        calendar.binding.btnNextMonth.performClick()
        idle()
        // After the next-month tap, the selected day stays today's day of month and the pager
        // stays on the same page.
        assertEquals(c.get(Calendar.DAY_OF_MONTH), calendar.binding.calendarView.selectedCalendar.day)
        assertEquals(pageIndex, calendar.binding.viewPager.currentItem)
    }
}
