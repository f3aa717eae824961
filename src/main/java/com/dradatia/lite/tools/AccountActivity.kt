/*
 * Shows the signed-in user's name, email, avatar and ID, and offers copy-ID, sync, sign-out and
 * delete-account actions. initView wires the screen: it fills views from UserManager's stored user
 * info, attaches click listeners and subscribes to the LiveEventBus "sync_complete" channel and to
 * the view model's delete result. Sign-out and delete share one confirm dialog, and isLogoutDialog
 * is set just before it opens so its buttons log the matching event. Both paths end by logging out
 * through UserManager, posting false on "user_login" and finishing; deletion first waits for the
 * view model to report success.
 */
package com.dradatia.lite.tools

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.resources.ColorRes2
import app.resources.ResourceIdBankD

import com.bumptech.glide.Glide
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.base.BaseViewModelActivity
import com.dradatia.lite.databinding.ActivityAccountBinding
import com.dradatia.lite.databinding.DialogAccountConfirmBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.DisplayUtils
import com.dradatia.lite.utils.SyncRepository
import com.dradatia.lite.utils.UserManager
import com.jeremyliao.liveeventbus.LiveEventBus

class AccountActivity : BaseViewModelActivity<ActivityAccountBinding, AccountViewModel>() {
    
    // Tells the confirm dialog which action it belongs to, for event logging
    private var isLogoutDialog = false
    
    override fun initStatusBar(): BaseViewBindingActivity.StatusBarStyle = BaseViewBindingActivity.StatusBarStyle.FULLDARK

    override fun initViewBinding(): ActivityAccountBinding = ActivityAccountBinding.inflate(layoutInflater)

    override fun initViewModel(): AccountViewModel = ViewModelProvider(this).get(AccountViewModel::class.java)

    /**
     * User info is read when initView runs and nothing in this class refreshes it afterwards.
     */
    override fun initView() {
        AdEventLogger.trackEvent(this, "Account_View")
        setupNavBar()
        loadUserInfo()
        setupUserId()
        setupClickListeners()
        observeSyncComplete()
        observeDeleteResult()
    }
    
    private fun observeDeleteResult() {
        // Only a true result acts, running the same logout, "user_login" false post and finish as
        // performSignOut; false, from a failed request or a response whose isSuccess is not true,
        // leaves the screen open.
        viewModel.deleteAccountResult.observe(this) { success ->
            if (success) {
                UserManager.getInstance().logout { _ ->
                    LiveEventBus.get("user_login", Boolean::class.java).post(false)
                    finish()
                }
            }
        }
    }

    private fun setupNavBar() {
        val statusBarHeight = DisplayUtils.getStatusBarHeight(this)
        val params = binding.navBar.layoutParams as ConstraintLayout.LayoutParams
        // Shifts the nav bar down by the status bar height, e.g. a 24 px status bar gives a 24 px
        // top margin, so it is not drawn under the status bar.
        params.topMargin = statusBarHeight
        binding.navBar.layoutParams = params

        binding.btnBack.setOnClickListener { 
            AdEventLogger.trackEvent(this, "Account_Back_Click")
            finish() 
        }
    }

    private fun loadUserInfo() {
        val userInfo = UserManager.getInstance().getUserInfo()
        val name = userInfo.userName
        // A null or empty name falls back to the accountNoName string; an empty email hides its
        // view, and each avatar branch sets both the image and its placeholder so only one of them
        // is visible.
        if (name.isNullOrEmpty()) {
            binding.tvUserName.text = getString(ResourceIdBankD.accountNoName)
        } else {
            binding.tvUserName.text = name
        }

        val email = userInfo.email
        if (email.isNullOrEmpty()) {
            binding.tvUserEmail.visibility = View.GONE
        } else {
            binding.tvUserEmail.text = email
            binding.tvUserEmail.visibility = View.VISIBLE
        }

        val avatar = userInfo.avatar
        if (!avatar.isNullOrEmpty()) {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAvatarPlaceholder.visibility = View.GONE
            // Glide loads the avatar string asynchronously, tied to this activity, and crops it to
            // a circle.
            Glide.with(this).load(avatar).circleCrop().into(binding.ivAvatar)
        } else {
            binding.ivAvatar.visibility = View.GONE
            binding.ivAvatarPlaceholder.visibility = View.VISIBLE
        }
    }

    private fun setupUserId() {
        // The ID string is captured once here and the copy listener reuses that same value on
        // every tap.
        val userId = UserManager.getInstance().getUserInfo().id.toString()
        binding.tvUserId.text = userId
        
        binding.btnCopyUserId.setOnClickListener {
            copyUserIdToClipboard(userId)
        }
    }
    
    private fun copyUserIdToClipboard(userId: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("User ID", userId)
        clipboard.setPrimaryClip(clip)
        
        binding.btnCopyUserId.text = getString(ResourceIdBankD.accountIdCopied)
        // Another tap within the 2000 ms window posts a second reset, so the label returns to idle
        // 2 s after the first tap, not the last.
        binding.btnCopyUserId.delegate.setNormalColor(ContextCompat.getColor(this, ColorRes2.copyDoneBackground))
        
        Handler(Looper.getMainLooper()).postDelayed({
            binding.btnCopyUserId.text = getString(ResourceIdBankD.accountCopyId)
            binding.btnCopyUserId.delegate.setNormalColor(ContextCompat.getColor(this, ColorRes2.copyIdleBackground))
        }, 2000)
    }

    private fun observeSyncComplete() {
        LiveEventBus.get("sync_complete", Int::class.java).observe(this) { tag ->
            if (tag > 1) {
                stopSyncAnimation()
            }
        }
    }

    private fun setupClickListeners() {
        binding.layerSync.setOnClickListener { onSyncClick() }
        binding.layerSignOut.setOnClickListener { onSignOutClick() }
        binding.layerDelete.setOnClickListener { onDeleteClick() }
    }

    private fun onSyncClick() {
        AdEventLogger.trackEvent(this, "Account_Sync_Click")
        // The spinner starts before the sync call and is cleared only by observeSyncComplete.
        startSyncAnimation()
        SyncRepository.startSync(true)
    }

    private fun onSignOutClick() {
        AdEventLogger.trackEvent(this, "Account_Logout_Click")
        // Set before the dialog opens because its button listeners read the flag at click time,
        // not when the dialog is built.
        isLogoutDialog = true
        showConfirmDialog(
            title = getString(ResourceIdBankD.accountSignOutTitle),
            message = getString(ResourceIdBankD.accountSignOutMessage),
            confirmText = getString(ResourceIdBankD.accountSignOutConfirm),
            onConfirm = { performSignOut() }
        )
    }

    private fun onDeleteClick() {
        AdEventLogger.trackEvent(this, "Account_Delete_Click")
        isLogoutDialog = false
        showConfirmDialog(
            title = getString(ResourceIdBankD.accountDeleteTitle),
            message = getString(ResourceIdBankD.accountDeleteMessage),
            confirmText = getString(ResourceIdBankD.accountDeleteConfirm),
            onConfirm = { performDeleteAccount() }
        )
    }

    private fun showConfirmDialog(
        title: String,
        message: String,
        confirmText: String,
        onConfirm: () -> Unit
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding =
            DialogAccountConfirmBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)

        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is 85% of the screen width, e.g. 1080 px gives 918 px, and height wraps the
            // content; the transparent drawable replaces the default window background.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialogBinding.tvTitle.text = title
        dialogBinding.tvMessage.text = message
        dialogBinding.btnConfirm.text = confirmText

        dialogBinding.btnCancel.setOnClickListener {
            if (isLogoutDialog) {
                AdEventLogger.trackEvent(this, "Account_LogoutCancel_Click")
            } else {
                AdEventLogger.trackEvent(this, "Account_DeleteCancel_Click")
            }
            dialog.dismiss()
        }
        dialogBinding.btnConfirm.setOnClickListener {
            if (isLogoutDialog) {
                AdEventLogger.trackEvent(this, "Account_LogoutConfirm_Click")
            } else {
                AdEventLogger.trackEvent(this, "Account_DeleteConfirm_Click")
            }
            // The dialog is dismissed before the action runs, which matters for performSignOut
            // because that finishes the activity.
            dialog.dismiss()
            onConfirm.invoke()
        }

        dialog.show()
    }

    private fun performSignOut() {
        // The logout callback's argument is ignored, so "user_login" gets false and the activity
        // closes whatever the callback reports.
        UserManager.getInstance().logout { _ ->
            LiveEventBus.get("user_login", Boolean::class.java).post(false)
            finish()
        }
    }

    private fun performDeleteAccount() {
        viewModel.deleteAccount()
    }

    private fun startSyncAnimation() {
        // Turns the icon one full turn per second about its own centre (pivots 0.5, 0.5 relative
        // to itself), linearly and endlessly until clearAnimation; a new call replaces any
        // animation already on the view.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        binding.ivSyncing.startAnimation(rotateAnimation)
    }

    private fun stopSyncAnimation() {
        binding.ivSyncing.clearAnimation()
    }

    companion object {
        /**
         * Opens this screen from any context with a plain explicit intent carrying no extras.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, AccountActivity::class.java))
        }
    }
}
