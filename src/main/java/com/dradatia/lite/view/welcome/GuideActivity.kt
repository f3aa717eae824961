/*
 * Shows a one-time onboarding screen that records itself as shown and then sends the user to the
 * today tab by skip, continue or a double back press. Continue sets jumpForReminder and leaves at
 * once if the overlay permission is already granted; otherwise the next onResume with the flag set
 * does the navigation. The screen also shows a pulsing continue button and a privacy text with
 * clickable links, and on API 33 and above it asks for notification permission.
 */
package com.dradatia.lite.view.welcome

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.resources.ResourceIds
import resources.StringIds
import app.util3.addClickableLink
import app.util3.checkOverlayPermission
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.GuideActivityBinding
import com.dradatia.lite.today.TodayTabActivity
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.PermissionRequester
import com.dradatia.lite.utils.ToastUtils

/**
 * 引导页面
 */

class GuideActivity : BaseViewModelActivity<GuideActivityBinding, BaseViewModel>() {

    private var mLastBackPressTime: Long = 0

    /**
     * Two back presses within 1500 ms leave for the today tab; for example, presses at 10000 and
     * 11200 ms differ by 1200, so the second exits. A press 2000 ms later instead shows the toast
     * again and restarts the window.
     */
    fun doubleClickExit() {
               val thisTime = System.currentTimeMillis()
        if (thisTime - mLastBackPressTime > 1500) {
            mLastBackPressTime = thisTime
            ToastUtils.showToast(getString(StringIds.pressAgainToExit))
        } else {
            // Reset to 0 so that a later single press starts a new window.
            mLastBackPressTime = 0
            TodayTabActivity.start(this)
            finish()
        }
    }

  companion object {
        fun start(context: Context) {
            val intent = Intent(context, GuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initViewBinding(): GuideActivityBinding {
        return GuideActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle {
        return BaseViewBindingActivity.StatusBarStyle.FULLDARK
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    /**
     * Set by the continue button and read in onResume, so returning to this screen after continue
     * still navigates.
     */
    var jumpForReminder = false

    override fun initView() {
        // Marked as soon as the view is built, so BaseStartActivity's guideShown check skips this
        // screen on later launches even if the user leaves at once.
        AppPrefs.markGuideShown()

        AdEventLogger.logEvent2(this, "Onboarding_NotifyPage_View")

        findViewById<ImageView>(ResourceIds.ivClose).setOnClickListener {
            // The close button only finishes this screen and opens no other one.
            finish()
        }

        findViewById<TextView>(ResourceIds.tvSkip).setOnClickListener {
            AdEventLogger.logEvent2(this, "FloatNotifyGuidePage_SkipClick")
            TodayTabActivity.start(this)
            finish()
        }

        findViewById<TextView>(ResourceIds.tvContinue).apply {
            setOnClickListener {
                AdEventLogger.logEvent2(this@GuideActivity, "FloatNotifyGuidePage_ContinueClick")
                jumpForReminder = true

                if (checkOverlayPermission(this@GuideActivity)) {
                    TodayTabActivity.start(this@GuideActivity)

                    finish()
                }
            }

            // Scales the button between 100% and 98%, 400 ms each way, reversing without end, so
            // one full pulse takes 800 ms.
            ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.98f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.98f)
            ).apply {
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                duration = 400
                start()
            }

        }



        val agreePrivacy = SpannableStringBuilder(getString(StringIds.agreePrivacyPolicy))

        // Each call makes the named substring of the text a link to the given URL, in the same
        // color.
        agreePrivacy.addClickableLink(
                this,
                getString(StringIds.privacyPolicy),
                getString(StringIds.privacyPolicyUrl),
                Color.parseColor("#ffb27754"),
                true
            )

        agreePrivacy.addClickableLink(
                this,
                getString(StringIds.termsOfService),
                getString(StringIds.termsOfServiceUrl),
                Color.parseColor("#ffb27754"),
                true
            )
        // The movement method is needed for taps on the link spans to be handled.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance())
        binding.tvPrivacy.text = agreePrivacy

        if (Build.VERSION.SDK_INT >= 33) {
            PermissionRequester(this)
                .setPermission(
                    Manifest.permission.POST_NOTIFICATIONS
                )
                .request { _, _ ->

                }
        }

    }


    override fun onBackPressed() {
        doubleClickExit()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before navigating so that a later resume does not start the today
        // tab twice.
        if (jumpForReminder) {
            jumpForReminder = false
            TodayTabActivity.start(this)
            finish()
        }
    }
}
