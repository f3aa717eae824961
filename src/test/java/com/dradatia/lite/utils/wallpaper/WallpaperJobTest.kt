package com.dradatia.lite.utils.wallpaper

import android.app.WallpaperManager
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.repository.VerseRepository
import com.dradatia.lite.utils.DateUtils
import com.garmevik.maser.lib.Verse
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wallpaper.WallpaperHelper

@RunWith(RobolectricTestRunner::class)
class WallpaperJobTest {

    /** With a wallpaper image chosen, the hourly update puts today's verse on it and sets it as the wallpaper. */
    @Test
    fun hourlyWallpaperUpdateSetsTodaysVerseOnTheChosenImage() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        AppPrefs.setString("wallpaper_img_id", "wallpaper_01")
        var today: Verse? = null
        thread { // off the main thread, as scheduleHourlyUpdate asks; the first run starts at once
            today = VerseRepository.getVerseForDay(DateUtils.formatNow("yyyy-MM-dd")!!, VerseRepository.getVerseType())
            WallpaperHelper.scheduleHourlyUpdate()
        }.join()
        assertEquals(today!!.id, AppPrefs.getInt("wallpaper_verse_id", -1))
        assertNotNull(shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
