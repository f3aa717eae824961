/*
 * Shows a dialog with Share and Report buttons and hands each click to a callback from the caller.
 * The companion show() creates the dialog, stores both lambdas in its fields and only then shows
 * it. initView wires each button to dismiss the dialog first and then run its matching callback.
 */
package com.dradatia.lite.community

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogMoreMenuBinding

/**
 * 「更多」弹层：Report / Share。
 */
class MoreMenuDialog : BaseDialogFragment<DialogMoreMenuBinding, BaseViewModel>() {

    /**
     * These callbacks are set only through show(). If one is still null, the safe call means a
     * click just dismisses the dialog.
     */
    private var onReportClick: (() -> Unit)? = null
    private var onShareClick: (() -> Unit)? = null

    override fun initViewBinding(): DialogMoreMenuBinding {
        return DialogMoreMenuBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this ).get(BaseViewModel::class.java)
    }

    override fun initView() {
        binding.btnShare.setOnClickListener {
            dismiss()
            onShareClick?.invoke()
        }
        binding.btnReport.setOnClickListener {
            dismiss()
            onReportClick?.invoke()
        }
    }

    companion object {

        /**
         * 显示 More 菜单。
         * @param onShare 点击 Share 后回调
         * @param onReport 点击 Report 后回调
         */
        fun show(
            fragmentManager: FragmentManager,
            onShare: () -> Unit,
            onReport: () -> Unit
        ) {
            MoreMenuDialog()
                .also {
                    it.onShareClick = onShare
                    it.onReportClick = onReport
                }
                .show(fragmentManager, "more_menu")
        }
    }
}
