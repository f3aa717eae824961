/*
 * Concrete splash: it uses the SPLASH ad placement without preview, always allows the onboarding
 * guide until it has been shown, starts app initialisation in the background after the base setup,
 * and ends by opening the today tab.
 */
package com.dradatia.lite.view.welcome

import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.repository.AppInitializer
import com.dradatia.lite.today.TodayTabActivity

/**
 * 启动首页
 *
 */
class SplashActivity : BaseStartActivity() {

    override fun previewAdWhenShowed(): Boolean {
        return false
    }

    override fun initEvent() {
        super.initEvent()
        AppInitializer.initAsync()
    }

    override fun adPosition(): AdPlacement {
        return AdPlacement.SPLASH
    }

    override fun handleReminderLogic(): Boolean {
        // Always true, so the onboarding guide depends only on whether it has been shown before.
        return true
    }

    override fun handleJumpActivity() {
        TodayTabActivity.start(this)
        finish()
    }

}
