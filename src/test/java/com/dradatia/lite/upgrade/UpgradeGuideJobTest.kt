/*
 * A returning user, marked by a device login in preferences, is walked through the three upgrade
 * guide screens. The last screen's Begin opens the main screen, closes the guide and sets the
 * old_upgrade_guide flag. A second LaunchApp.start must then go straight to the main screen.
 */
package com.dradatia.lite.upgrade

import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.databinding.FragmentUpgradeGuideScreen1Binding
import com.dradatia.lite.databinding.FragmentUpgradeGuideScreen2Binding
import com.dradatia.lite.databinding.FragmentUpgradeGuideScreen3Binding
import com.dradatia.lite.launch.LaunchApp
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.tools.fragment
import com.dradatia.lite.tools.openNext
import com.dradatia.lite.tools.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpgradeGuideJobTest {

    @Test
    fun aReturningUserIsWalkedThroughTheGuideOnceAndLandsOnTheMainScreen() {
        // Without this, start would not return the guide and the cast would fail.
        AppPrefs.prefs.loginDevice()
        val guide = LaunchApp.start("returning user", System.out) as UpgradeGuideActivity
        // Each Next is followed by settle() so the following screen's fragment exists before it is
        // looked up.
        FragmentUpgradeGuideScreen1Binding.bind(guide.fragment(UpgradeGuideScreen1Fragment::class.java).requireView()).btnNext.performClick()
        settle()
        FragmentUpgradeGuideScreen2Binding.bind(guide.fragment(UpgradeGuideScreen2Fragment::class.java).requireView()).btnNext.performClick()
        settle()
        FragmentUpgradeGuideScreen3Binding.bind(guide.fragment(UpgradeGuideScreen3Fragment::class.java).requireView()).btnBegin.performClick()
        settle()
        openNext(TodayTabActivity::class.java)
        assertTrue(guide.isFinishing)
        assertTrue(AppPrefs.getBoolean("old_upgrade_guide", false))
        // Since the flag is now saved, a later launch skips the guide.
        assertTrue("the next start goes to the main screen", LaunchApp.start("later", System.out) is TodayTabActivity)
    }
}
