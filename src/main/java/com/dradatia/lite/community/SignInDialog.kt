package com.dradatia.lite.community

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.DialogSignInBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.AppLoginHelper

class SignInDialog : BaseDialogFragment<DialogSignInBinding, BaseViewModel>() {

    private var onSignInSuccess: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null
    /**
     * Set this before the dialog shows, because initView logs its first event with this prefix.
     */
    var analyticsPrefix: String = "CommunityTab"

    /**
     * Starts Google sign-in and closes the dialog on success.
     */
    private fun performGoogleSignIn() {
        val loginHelper = AppLoginHelper.instance
        val inner = loginHelper.findInner(this)
        // Without a helper for this dialog, the click does nothing and the dialog stays open.
        if (inner != null) {
            inner.showDialog = true
            // Only success runs the callback and dismisses, so after a failed sign-in the dialog
            // stays open for another try.
            inner.loginGoogle { success ->
                if (success) {
                    onSignInSuccess?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Wires the sign-in and cancel buttons.
     */
    private fun setupClickListeners() {
        binding.btnSignInGoogle.setOnClickListener {
            // With the default prefix this logs "CommunityTab_GoogleSignIn_Click".
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_GoogleSignIn_Click")
            performGoogleSignIn()
        }
        binding.btnCancel.setOnClickListener {
            AdEventLogger.logEvent2(context, "${analyticsPrefix}_SignInCancel_Click")
            dismiss()
        }
    }

    /**
     * Initializes the view and its initial content.
     */
    override fun initView() {
        AdEventLogger.logEvent2(context, "${analyticsPrefix}_SignIn_Click")
        // The helper is created ahead of any click, since performGoogleSignIn only looks it up
        // with findInner.
        AppLoginHelper.instance.getOrCreateInner(this)
        setupClickListeners()
    }

    /**
     * Initializes view model.
     */
    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    /**
     * Logs the cancel event and notifies the cancel callback.
     */
    override fun onInnerDismiss() {
        // This uses the same event name as the Cancel button.
        AdEventLogger.logEvent2(context, "${analyticsPrefix}_SignInCancel_Click")
        onCancel?.invoke()
    }

    /**
     * Initializes view binding.
     */
    override fun initViewBinding(): DialogSignInBinding {
        return DialogSignInBinding.inflate(layoutInflater)
    }

    companion object {
        const val TAG = "SignInDialog"

        /**
         * Shows the sign-in dialog.
         *
         * @param fragmentManager Fragment manager used to host the dialog.
         * @param onSignInSuccess Callback invoked when sign-in succeeds.
         */
        fun show(fragmentManager: FragmentManager, onSignInSuccess: () -> Unit) {
            val dialog = SignInDialog()
            dialog.onSignInSuccess = onSignInSuccess
            dialog.show(fragmentManager, "login")
        }

        /**
         * Shows the sign-in dialog with a custom analytics prefix.
         *
         * @param fragmentManager Fragment manager used to host the dialog.
         * @param analyticsPrefix Prefix for the analytics event names.
         * @param onSignInSuccess Callback invoked when sign-in succeeds.
         */
        fun showWithPrefix(fragmentManager: FragmentManager, analyticsPrefix: String, onSignInSuccess: () -> Unit) {
            val dialog = SignInDialog()
            // The prefix is assigned before show(), so initView already logs under it.
            dialog.analyticsPrefix = analyticsPrefix
            dialog.onSignInSuccess = onSignInSuccess
            dialog.show(fragmentManager, "login")
        }
    }
}
