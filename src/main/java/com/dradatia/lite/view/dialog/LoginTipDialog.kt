package com.dradatia.lite.view.dialog

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import app.dialog.BaseDialog
import com.dradatia.lite.community.SignInDialog
import com.dradatia.lite.databinding.LoginTipDialogBinding

/**
 * Invites a signed-out user to sign in: a picture, a tip and a sign-in button that opens the
 * sign-in dialog. Close only dismisses.
 */
class LoginTipDialog(
    private val activity: FragmentActivity,
    private val tip: String,
    @DrawableRes private val imageRes: Int
) : BaseDialog<LoginTipDialogBinding>(activity) {

    override fun createBinding(): LoginTipDialogBinding =
        LoginTipDialogBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvAction.setOnClickListener {
            dismiss()
            SignInDialog.show(activity.supportFragmentManager) {}
        }
    }

    override fun bindContent() {
        binding.ivBg.setImageResource(imageRes)
        binding.tvTips.text = tip
    }
}
