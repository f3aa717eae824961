package com.dradatia.lite.view.dialog

import android.content.Context
import app.dialog.BaseDialog
import com.dradatia.lite.databinding.AppConfirmDialogBinding

/**
 * Asks to confirm a delete. The left button closes the dialog; the right one hands the dialog to
 * the callback, which dismisses it and does the work.
 */
class ConfirmDialog(context: Context) : BaseDialog<AppConfirmDialogBinding>(context) {

    private var message: String = ""
    private var callback: ConfirmCallback? = null

    override fun createBinding(): AppConfirmDialogBinding =
        AppConfirmDialogBinding.inflate(layoutInflater)

    fun setMessage(message: String): ConfirmDialog {
        this.message = message
        return this
    }

    fun setCallback(callback: ConfirmCallback): ConfirmDialog {
        this.callback = callback
        return this
    }

    fun setConfirmCallback(callback: ConfirmCallback): ConfirmDialog = setCallback(callback)

    override fun initViews() {
        binding.tvLeft.setText(android.R.string.cancel)
        binding.tvRight.setText(android.R.string.ok)
        binding.tvLeft.setOnClickListener { dismiss() }
        binding.tvRight.setOnClickListener { callback?.onConfirm(this) }
    }

    override fun bindContent() {
        binding.tvContent.text = message
    }

    open class ConfirmCallback {
        open fun onConfirm(dialog: ConfirmDialog) {}
    }
}
