package com.dradatia.lite.community

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogPrayerReplyInputBinding
import com.dradatia.lite.utils.ToastUtils

class PrayerReplyDialog : BaseDialogFragment<DialogPrayerReplyInputBinding, BaseViewModel>() {

    /**
     * Set by show(), and by the host again when it is recreated with the dialog open; while it is
     * null Send still dismisses the dialog.
     */
    internal var onSendReply: ((String) -> Unit)? = null

    /**
     * Initializes send action for reply input and callback delivery.
     */
    override fun initView() {
        binding.btnSend.setOnClickListener {
            // A null text becomes empty, and trimming makes whitespace-only input count as empty
            // too.
            val content = binding.etReplyInput.text?.toString()?.trim() ?: ""
            if (content.isEmpty()) {
                ToastUtils.showToast("Please write your guidance")
            } else {
                onSendReply?.invoke(content)
                // The dialog closes only after valid content, so on empty input it stays open for
                // editing.
                dismiss()
            }
        }
    }

    /**
     * Provides ViewModel for this dialog.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    /**
     * Creates view binding for this dialog.
     */
    override fun initViewBinding(): DialogPrayerReplyInputBinding {
        return DialogPrayerReplyInputBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Runs the show flow.
         *
         * @param fragmentManager Fragment manager used to own this dialog.
         * @param onSend Callback invoked with the trimmed reply text.
         */
        fun show(fragmentManager: FragmentManager, onSend: (String) -> Unit) {
            val dialog = PrayerReplyDialog()
            dialog.onSendReply = onSend
            dialog.show(fragmentManager, "prayer_reply")
        }
    }
}
