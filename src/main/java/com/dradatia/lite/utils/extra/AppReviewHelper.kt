package com.dradatia.lite.utils.extra

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialog
import com.dradatia.lite.databinding.VerseFontDialogBinding
import com.dradatia.lite.today.RateGuideDialog

/** The rating prompt and the font-size picker of the verse and devotion pages. */
object AppReviewHelper {
    fun showReview(activity: FragmentActivity) {
        if (!RateGuideDialog.shouldShowRateGuide()) return
        RateGuideDialog.createInstance().show(activity.supportFragmentManager, "rate_guide")
    }

    /** Opens the size slider at [level]; each step the user picks is handed to [onChange]. */
    fun showFontSizePicker(anchor: View, level: Int, onChange: (Int) -> Unit) {
        object : BaseDialog<VerseFontDialogBinding>(anchor.context) {
            override fun createBinding() = VerseFontDialogBinding.inflate(layoutInflater)
            override fun initViews() {
                binding.seekFont.setCurrentStep(level)
                binding.seekFont.setStepChange { onChange(it) }
            }
        }.show()
    }
}
