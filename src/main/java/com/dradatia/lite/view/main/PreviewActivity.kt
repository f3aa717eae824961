/*
 * Start screen variant that, after its preview ad, routes onward: it forwards the launch intent to
 * PushNotifier when other app screens are already open, otherwise opens the Today tab, then
 * finishes itself.
 */
package com.dradatia.lite.view.main

import android.os.Bundle

import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.service.PushNotifier
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.utils.ActivityTracker
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.view.welcome.BaseStartActivity

import logging.Logger

class PreviewActivity : BaseStartActivity() {

    override fun adPosition(): AdPlacement {
        return AdPlacement.PREVIEW
    }

    override fun handleReminderLogic(): Boolean {
        return false
    }

    override fun previewAdWhenShowed(): Boolean {
        return true
    }

    override fun handleJumpActivity() {
        var extras: Bundle? = Bundle()
        if (intent != null) {
            extras = intent.extras
        }
        Logger.log(extras)
        // Ad screens are not counted as open activities
        var taskSize = ActivityTracker.activities.size
        // Example: tracked [Main, AdActivity, Preview] gives taskSize 2, so the intent goes to
        // PushNotifier; [Preview] alone gives 1 and opens the Today tab.
        ActivityTracker.activities.run {
            (0 until size).forEach {
                if (this[it].javaClass.simpleName == "AdActivity") {
                    taskSize--
                }
            }
        }
        if (taskSize > 1) {
            PushNotifier.handleIntent(this, intent)
        } else {
            TodayTabActivity.start(this, extras)
        }

        if (intent.hasExtra("from_notification")) {
            AdEventLogger.logEvent2(this, "NotificationBarClick")
        }

        // Finishing after routing removes this screen from the back stack.
        finish()
    }

}
