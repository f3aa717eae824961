/*
 * Edits the user's name in a dialog. On start, the field is filled from UserManager's stored user
 * info and the keyboard opens after a short delay. A text watcher updates a length counter and
 * enables Save only for non-empty text. Save passes the name to ProfileViewModel.updateUserName.
 * The dialog closes itself when a value arrives on the "user_info" LiveEventBus channel.
 */
package com.dradatia.lite.view.main.profile

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.R
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.databinding.ProfileEditNameDialogBinding
import com.dradatia.lite.utils.ClipboardUtils
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.utils.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus

class ProfileEditNameDialog : BaseDialogFragment<ProfileEditNameDialogBinding, ProfileViewModel>() {

    override fun initViewBinding(): ProfileEditNameDialogBinding {
        return ProfileEditNameDialogBinding.inflate(layoutInflater)
    }

    override fun initViewModel(): ProfileViewModel {
        return ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun initLifeCycles(lifecycle: Lifecycle) {
        super.initLifeCycles(lifecycle)
        // The observer follows this dialog's lifecycle, and the value is ignored, so posting true
        // or false both dismiss it.
        LiveEventBus.get<Boolean>("user_info").observe(this) {
            dismiss()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        super.initView()

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The counter shows the length over 18, for example "5/18". The 18 is only
                // displayed here; nothing in this code caps the input.
                binding.tvLimit.text = "${s?.length}/18"
                if (s?.toString().isNullOrEmpty()) {
                    binding.save.alpha = 0.4f
                    binding.save.isEnabled = false
                } else {
                    binding.save.alpha = 1f
                    binding.save.isEnabled = true
                }
            }
        })

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.save.setOnClickListener {
            val name = binding.etName.text.toString()
            // This backs up the watcher, which already disables Save for empty text.
            // Whitespace-only names pass both checks.
            if (name.isEmpty()) {
                ToastUtils.show(getString(R.string.invalid_name))
                return@setOnClickListener
            }
            ClipboardUtils.hideKeyboard(binding.etName)
            viewModel.updateUserName(name)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This hides the keyboard through the activity rather than the field, since dismissal can
        // come from the event bus as well as the buttons.
        ClipboardUtils.hideKeyboard(requireActivity())
        super.onDismiss(dialog)
    }

    override fun onInnerDismiss() {
        super.onInnerDismiss()
        ClipboardUtils.hideKeyboard(binding.etName)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the dialog discards unsaved edits. setText
        // also fires the watcher, which sets the counter and the Save state.
        binding.etName.setText(UserManager.instance.getUserInfo().userName)
        binding.etName.setSelection(binding.etName.text.toString().length)
        // Show the keyboard once the dialog has been laid out
        binding.etName.postDelayed({
            ClipboardUtils.showKeyboard(binding.etName)
        }, 200)
    }
}
