package com.dradatia.lite.view.dialog

import android.app.Activity
import android.view.View
import app.dialog.BaseDialog
import com.dradatia.lite.R
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.databinding.AppNotificationTipDialogBinding
import com.dradatia.lite.utils.NotificationUtils
import com.dradatia.lite.view.setting.PrayReminderActivity

/**
 * The old main page's prompt dialog. Built with a message and a confirm action it asks a question
 * (quit); built with a tag, or none, it asks to turn notifications on or to set a prayer
 * reminder, opening the matching settings page.
 */
class CommonDialog private constructor(
    private val activity: Activity,
    private val tag: String?,
    private val title: String?,
    private val message: String?,
    private val cancelableByBack: Boolean,
    private val onConfirm: (() -> Unit)?
) : BaseDialog<AppNotificationTipDialogBinding>(activity) {

    constructor(activity: Activity) : this(activity, NOTIFY_PERMISSION_TAG)

    constructor(activity: Activity, tag: String) :
            this(activity, tag, null, null, true, null)

    constructor(
        activity: Activity,
        title: String?,
        message: String,
        cancelable: Boolean,
        onConfirm: () -> Unit
    ) : this(activity, null, title, message, cancelable, onConfirm)

    override fun createBinding(): AppNotificationTipDialogBinding =
        AppNotificationTipDialogBinding.inflate(layoutInflater)

    override fun isCancelableByBack(): Boolean = cancelableByBack

    override fun initViews() {
        binding.tvCancel.setText(android.R.string.cancel)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvTurnOn.setOnClickListener {
            dismiss()
            when {
                onConfirm != null -> onConfirm.invoke()
                tag == REMINDER_TAG -> PrayReminderActivity.start(activity)
                else -> activity.startActivity(NotificationUtils.getNotificationSettingsIntent(activity))
            }
        }
    }

    override fun bindContent() {
        when {
            onConfirm != null -> {
                binding.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
                binding.tvTitle.text = title
                binding.tvSubTitle.text = message
                binding.tvTurnOn.setText(android.R.string.ok)
            }
            tag == REMINDER_TAG -> {
                binding.tvTitle.setText(R.string.reminder_tip_title)
                binding.tvSubTitle.setText(R.string.enable_prayer_reminder)
                binding.tvTurnOn.setText(R.string.turn_on)
            }
            else -> {
                binding.tvTitle.setText(R.string.notify_tip_title)
                binding.tvSubTitle.setText(R.string.notify_tip_message)
                binding.tvTurnOn.setText(R.string.turn_on)
            }
        }
    }

    override fun show() {
        super.show()
        // The shown time is what the callers read back: the notification prompt at most once a
        // day, the reminder prompt again two days later.
        when {
            onConfirm != null -> {}
            tag == REMINDER_TAG -> AppPrefs.setLong(reminderTimeKey(), System.currentTimeMillis())
            else -> AppPrefs.setLong(lastShownKey(), System.currentTimeMillis())
        }
    }

    companion object {
        private const val NOTIFY_PERMISSION_TAG = "notify_permission"
        private const val REMINDER_TAG = "reminder"

        @JvmStatic
        fun notifyPermissionTag(): String = NOTIFY_PERMISSION_TAG

        @JvmStatic
        fun reminderTag(): String = REMINDER_TAG

        /** When the notification prompt last showed. */
        @JvmStatic
        fun lastShownKey(): String = "common_dialog_notify_time"

        /** When the reminder prompt last showed; the main page seeds it a day back on first run. */
        @JvmStatic
        fun reminderTimeKey(): String = "common_dialog_reminder_time"

        @JvmStatic
        fun initKey(): String = reminderTimeKey()
    }
}
