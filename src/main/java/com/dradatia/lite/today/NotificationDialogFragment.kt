/*
 * Bottom sheet that asks the user to turn on notifications. Building the view records the current
 * time under getNotificationKey. Turn On leads to one of three paths: if notifications are already
 * on, it dismisses and calls the granted listener; on Android 13 and later, it asks for the
 * runtime permission; on older versions, it dismisses and opens the notification settings. The
 * permission result dismisses the sheet and then either calls the listener or opens settings.
 */
package com.dradatia.lite.today

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.base.BaseDialogFragment
import com.dradatia.lite.base.viewmodel.BaseViewModel
import com.dradatia.lite.databinding.BottomSheetNotificationBinding
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.NotificationUtils

class NotificationDialogFragment : BaseDialogFragment<BottomSheetNotificationBinding, BaseViewModel>() {

    /**
     * Missing arguments count as false, which keeps the layout's own texts.
     */
    private val isAppShow by lazy { arguments?.getBoolean("appShow") ?: false }

    /**
     * Registered as a property initializer, so it runs while the fragment is constructed, which is
     * before creation as registerForActivityResult requires.
     */
    private val notificationPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        this@NotificationDialogFragment.dismiss()
        if (granted) {
            AdEventLogger.logEvent2(context, "App_PushPermission_Granted")
            onPermissionGrantedListener?.invoke()
        } else {
            AdEventLogger.logEvent2(context, "App_PushPermission_Denied")
            // After a denial the user is sent to the system settings to enable notifications
            // there.
            startActivity(NotificationUtils.getNotificationSettingsIntent(requireContext()))
        }
    }

    private var onPermissionGrantedListener: (() -> Unit)? = null

    fun setOnPermissionGrantedListener(listener: () -> Unit) {
        onPermissionGrantedListener = listener
    }

    override fun initView() {
        // Stamped on every showing, so other code can read the key to tell when the sheet was last
        // shown.
        AppPrefs.setLong(getNotificationKey(), System.currentTimeMillis())

        if (!NotificationUtils.areNotificationsEnabled3(requireContext())) {
            AdEventLogger.logEvent2(context,"App_PushPermission_NotDetermined",)
        }
        binding.btnTurnOn.setOnClickListener {
            AdEventLogger.logEvent2(context,"TodayTab_Notification_TurnOn_Click",)
            requestNotificationPermission()
        }

        if (isAppShow) {
            binding.tvTitle.setText("Build Your Daily Faith Habit")
            binding.tvSubTitle.setText("Turn on notifications to keep your devotion streak going")
            binding.btnTurnOn.setText("Turn on notifications")
        }

    }

    private fun requestNotificationPermission() {
        if (NotificationUtils.areNotificationsEnabled3(requireContext())) {
            this@NotificationDialogFragment.dismiss()
            onPermissionGrantedListener?.invoke()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            this@NotificationDialogFragment.dismiss()
            startActivity(NotificationUtils.getNotificationSettingsIntent(requireContext()))
        }
    }

    override fun initViewModel(): BaseViewModel {
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun initViewBinding(): BottomSheetNotificationBinding {
        return BottomSheetNotificationBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * appShow true swaps in the habit-building title, subtitle and button text in initView.
         */
        fun newInstance(appShow: Boolean = false) = NotificationDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("appShow", appShow)
            }
        }

        fun getNotificationKey() = "show_notification_dialog"

        const val TAG = "NotificationDialogFragment"

    }
}
