/*
 * Shows a dialog that invites the user to apply for a pastor badge. Its confirm button logs an
 * event through AdEventLogger, prepares an email draft with the user's name and ID, and then
 * dismisses the dialog.
 */
package com.dradatia.lite.community

import app.util3.sendEmail
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogPastorVerificationBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.UserManager
import app.resources.ResourceIdBankD

class PastorVerificationDialog : BaseDialogFragment<DialogPastorVerificationBinding, BaseViewModel>() {

    override fun initViewBinding(): DialogPastorVerificationBinding {
        return DialogPastorVerificationBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this ).get(BaseViewModel::class.java)
    }

    override fun initView() {
        binding.btnVerifyEmail.setOnClickListener {
            AdEventLogger.logEvent2(context, "CommunityTab_PastorModalConfirm_Click")
            // The email is built and sent before dismiss(), so requireContext() and getString()
            // run while the fragment is still attached.
            openEmailClient()
            dismiss()
        }
    }

    private fun openEmailClient() {
        val targetEmail = "info@service.example"
        // The subject comes from a string resource. Only the body text is written inline.
        val subject = getString(ResourceIdBankD.pastor_verification_email_subject)
        // trimIndent removes the shared leading indent so the lines start at column zero. The
        // username and ID are read from UserManager.getInstance().getUserInfo() at click time. The blank
        // line after the proof line is left for the user to fill in.
        val body = """
            Hi Team,

            I would like to apply for the Pastor Badge.

            Below is my information:
            App Username:${UserManager.getInstance().getUserInfo().userName}
            App User ID: ${UserManager.getInstance().getUserInfo().id}
            Proof of Pastoral Status (Certificate / Church Website Link):

            Thank you for your review and support.
        """.trimIndent()
        // The address, subject and body are passed as plain strings to sendEmail, along with the
        // fragment's context.
        sendEmail(requireContext(),targetEmail ,subject,body)
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // Each call creates a new instance. The tag lets the FragmentManager find the dialog
            // later.
            val dialog = PastorVerificationDialog()
            dialog.show(fragmentManager, "pastor_verification")
        }
    }
}
