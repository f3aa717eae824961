package com.dradatia.lite.view.main

import android.app.Activity
import app.dialog.BaseDialog
import com.dradatia.lite.ad.AdNativeControlNew
import com.dradatia.lite.ad.AdPlacement
import com.dradatia.lite.databinding.QuitDialogBinding

/**
 * The quit dialog of the old main page: an ad above Quit and Cancel. The result is true when the
 * user quits, by the button or by a second back press within 1500 ms of the one that opened it.
 */
class QuitDialog(
    private val adNativeControl: AdNativeControlNew,
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit
) : BaseDialog<QuitDialogBinding>(activity) {

    private var backPressTime = 0L

    override fun createBinding(): QuitDialogBinding = QuitDialogBinding.inflate(layoutInflater)

    fun setBackPressTime(time: Long) {
        backPressTime = time
    }

    override fun initViews() {
        binding.tvQuit.setOnClickListener {
            dismiss()
            onResult(true)
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            onResult(false)
        }
        adNativeControl.loadBanner(activity, AdPlacement.BANNER_OTHER.key, binding.adView)
    }

    override fun onBackPressed() {
        dismiss()
        onResult(System.currentTimeMillis() - backPressTime <= 1500)
    }
}
