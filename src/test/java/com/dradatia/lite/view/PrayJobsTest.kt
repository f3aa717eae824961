/*
 * Opens the verse detail screen the way its start helper does from a caller, with today's verse
 * for the current verse type, then taps amen and checks that the prayer result screen is started
 * next.
 */
package com.dradatia.lite.view

import android.app.Activity
import com.dradatia.lite.R
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.DateUtils
import com.dradatia.lite.view.pray.PrayResultLiteActivity
import com.dradatia.lite.view.pray.VerseDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.view.View

/** The older verse detail and its amen, opened as the Home tab opens it. */
@RunWith(RobolectricTestRunner::class)
class PrayJobsTest : OldScreenHost() {
    @Test
    fun verseDetailShowsTheVerseAndItsAmenLeadsToTheResult() {
        val app = RuntimeEnvironment.getApplication()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val today = DateUtils.formatNow(VerseRepository.DAY_FORMAT)
        val verse = runBlocking { VerseRepository.fetchVerseData(today, VerseRepository.getVerseType()) }
        VerseDetailActivity.start(caller, verse)
        val activity = Robolectric.buildActivity(VerseDetailActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitFor(activity, verse.from)
        activity.findViewById<View>(R.id.tv_amen).performClick()
        var next: Intent? = null
        // The result screen starts asynchronously, so the application's recorded starts are polled
        // until one appears; next is assigned inside the lambda.
        until { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(PrayResultLiteActivity::class.java.name, next?.component?.className)
    }
}
