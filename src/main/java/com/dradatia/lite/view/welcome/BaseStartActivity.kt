/*
 * Runs a splash screen that plays a Lottie animation and then chooses one path: an upgrade guide,
 * the onboarding guide, an interstitial ad or the subclass's next screen. initEvent starts ad
 * loading, schedules a 9 s fallback message and plays the animation. The end, cancel or failure of
 * the animation calls nextAction. When no ad is cached yet, nextAction sets mPendingAd and waits
 * up to 1.5 s; a successful preload shows the ad sooner. PendingHandler and the preload callback
 * share mPendingAd, and most paths clear the handler's queue first so that only one route
 * proceeds.
 */
package com.dradatia.lite.view.welcome

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import resources.LayoutIds
import resources.RawIds
import app.resources.ResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.dradatia.lite.ad.AdConstantNew
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.ad.InterstitialAdManager
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.upgrade.UpgradeGuideActivity
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.NotificationUtils
import com.dradatia.lite.utils.PermissionRequester
import com.gyf.immersionbar.ImmersionBar

/**
 * 启动首页
 *
 */
abstract class BaseStartActivity : AppCompatActivity() {

    /**
     * True only while nextAction is waiting for an ad that was not cached; both the preload
     * callback and the delayed message clear it before showing.
     */
    private var mPendingAd = false

    /**
     * Fallback delay of 9000 ms so that nextAction still runs if the animation never reports an
     * end.
     */
    private val ANIMTE_END_HOLD_BACK: Long = 9000

    /**
     * How long nextAction waits, 1500 ms, for an uncached ad before trying to show it anyway.
     */
    private val AD_PENDING: Long = 1500

    /**
     * Posts on the main looper, so its messages run on the same thread as the animation and
     * preload callbacks.
     */
    private var mPendingHandler: PendingHandler = PendingHandler(Looper.getMainLooper())

    private val MESSAGE_HOLD_BACK: Int = 1

    private val MESSAGE_AD_BACK: Int = 2

    private val lottieView: LottieAnimationView by lazy {
        findViewById(ResourceIds.lottieView)
    }

    private fun initView() {
        ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(false).init()
        // A failed animation load skips straight to the next step instead of leaving the screen
        // stuck.
        lottieView.setFailureListener {
            nextAction()
        }


        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                nextAction()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                nextAction()
            }
        })

        lottieView.setAnimation(RawIds.splashAnimation)
    }

    /**
     * Order: ad setup and preload first, then the 9 s fallback, then playback; the notification
     * check only logs an event and, on API 33 and above, asks for permission.
     */
    open fun initEvent() {
        AdConstantNew.initAds(this, true)

        InterstitialAdManager.getInstance().preloadByPosition(adPosition().adPosition, adLoadCallback)

        mPendingHandler.sendEmptyMessageDelayed(MESSAGE_HOLD_BACK, ANIMTE_END_HOLD_BACK)

        lottieView.playAnimation()

        if (!NotificationUtils.areNotificationsEnabled(this)) {
            if (Build.VERSION.SDK_INT >= 33) {
                PermissionRequester(this)
                    .setPermission(
                        Manifest.permission.POST_NOTIFICATIONS,

                        )
                    .request { _, _ ->
                    }
            }

            // Logged from the state before any request, so it records denied even when a prompt is
            // about to appear.
            AdEventLogger.logEvent2(this, "App_Notify_Denied")

        } else {
            AdEventLogger.logEvent2(this, "App_Notify_Granted")
        }

    }

    private inner class PendingHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Clearing the queue first means the fallback and the ad wait cannot both act on one
            // splash.
            removeCallbacksAndMessages(null)
            if (msg.what == MESSAGE_HOLD_BACK) {
                nextAction()
            } else if (msg.what == MESSAGE_AD_BACK) {
                mPendingAd = false
                handleShowAd()
            }
        }
    }


    /**
     * Removes pending messages before showing; the next screen is opened on a failed show, or 250
     * ms after the ad is dismissed.
     */
    private fun handleShowAd() {
        mPendingHandler.removeCallbacksAndMessages(null)

        InterstitialAdManager.getInstance().showInterstitial(
            adPosition(),
            this,
            previewAdWhenShowed(),
            object : InterstitialAdManager.ShowCallback {
                override fun onShowResult(success: Boolean) {
                    if (!success) {
                        handleJumpActivity()
                    }
                }

                override fun onDismissed() {
                    AppPrefs.saveLastSplashTime()
                    //手动跳转
                    Handler(Looper.getMainLooper()).postDelayed({
                        BaseViewBindingActivity.markResumeFromInterstitialAd()
                        handleJumpActivity()
                    }, 250)
                }
            })
    }

    private fun nextAction() {
        //splash 开关
        val showAd =
            AppPrefs.getBoolean("boot_splash_ad", true)

        val guideShown = AppPrefs.isGuideShown()


        // True when a login date is stored and the older upgrade guide has not been marked as
        // seen.
        val needUpdate = AppPrefs.getLong("login_date") > 0 && !AppPrefs.getBoolean("old_upgrade_guide", false)

        // Checked in priority order: upgrade guide, then onboarding guide when the subclass allows
        // it and it has not been shown, then the ad, then the subclass's next screen.
        if (needUpdate) {
            mPendingHandler.removeCallbacksAndMessages(null)
            UpgradeGuideActivity.start(this)
            finish()

        } else if (handleReminderLogic() && !guideShown) {
            mPendingHandler.removeCallbacksAndMessages(null)
            GuideActivity.start(this)
            finish()

        } else if (showAd) {
            // No cached ad: wait for the preload callback or the 1500 ms message, whichever comes
            // first.
            if (!InterstitialAdManager.getInstance()
                    .hasCachedAd(adPosition().adPosition)
            ) {
                mPendingAd = true
                mPendingHandler.sendEmptyMessageDelayed(MESSAGE_AD_BACK, AD_PENDING)
                return
            }

            handleShowAd()
        } else {
            mPendingHandler.removeCallbacksAndMessages(null)
            handleJumpActivity()
        }

    }


    val adLoadCallback = object : InterstitialAdManager.PreloadCallback {
        override fun onPreloadResult(success: Boolean, configId: Int) {
            // Ignores results that arrive after the activity is finishing or destroyed.
            if (isDestroyed || isFinishing) {
                return
            }

            if (mPendingAd) {
                // A failed preload does nothing here; the delayed AD_BACK message still tries the
                // show.
                if (success) {
                    mPendingAd = false
                    handleShowAd()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the app already has a task and the launcher opens it again, this extra splash
        // closes at once instead of starting the flow again.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        setContentView(LayoutIds.activityStart)
        initView()
        initEvent()
    }

    override fun onDestroy() {
        mPendingHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * Placement used both for preloading and for showing, so both refer to the same cached ad.
     */
    abstract fun adPosition(): AdPlacement

    abstract fun handleReminderLogic(): Boolean

    abstract fun handleJumpActivity()

    abstract fun previewAdWhenShowed(): Boolean
}
