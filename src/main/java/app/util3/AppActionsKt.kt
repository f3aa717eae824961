@file:JvmName("AppActionsKt")

package app.util3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.BaseViewBindingActivity
import com.dradatia.lite.service.FloatWindowReminder
import com.dradatia.lite.utils.ClipboardUtil
import com.dradatia.lite.utils.ToastUtils
import com.dradatia.lite.view.setting.ReminderAllowActivity
import resources.R

/**
 * Opens an email app with the given address, subject and body.
 * Without an email app, copies the address and opens Gmail in the browser.
 */
fun sendEmail(context: Context, email: String, subject: String, content: String) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI is answered only by apps that handle mailto links.
            data = Uri.parse(String.format("mailto:%s?subject=%s&body=%s", email, Uri.encode(subject), Uri.encode(content)))
        }
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        val fallbackIntent = Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, content)
        }

        // Checking resolveActivity first avoids a second ActivityNotFoundException.
        if (fallbackIntent.resolveActivity(context.packageManager) != null) {
            context.startActivity(fallbackIntent)
        } else {
            // No email app: copy the address to the clipboard
            ClipboardUtil.copyText(context, email)
            // The toast tells the user the address is now on the clipboard, before the browser
            // opens.
            ToastUtils.showToast(context.getString(R.string.email_copied))

            // Open Gmail in browser
            val gmailIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://gmail.com/")
            }
            context.startActivity(gmailIntent)
        }
    }
}

fun tintImage(view: ImageView, color: Int) {
    view.imageTintList = ColorStateList.valueOf(color)
}

/**
 * Requests the notification permission.
 * Where it cannot be requested, opens the notification settings page instead.
 */
fun requestNotificationPermission(context: BaseViewBindingActivity<*>) {
    // Android 13+: Use the new runtime permission dialog
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val permission = android.Manifest.permission.POST_NOTIFICATIONS
        val isDenied = androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_DENIED
        val shouldShowRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(context, permission)

        // Denied with no rationale to show after it was asked once: go straight to settings. A
        // permission never asked reads the same, so the first call asks.
        if (isDenied && !shouldShowRationale && com.dradatia.lite.base.AppPrefs.getBoolean("notification_permission_asked", false)) {
            val intent = com.dradatia.lite.utils.NotificationUtils.getNotificationSettingsIntent(context)
            context.startActivity(intent)
            // The guide is shown after settings is launched and uses the application context, not
            // the activity.
            com.dradatia.lite.view.setting.ReminderAllowActivity.showNotificationGuide(BibleApp.instance)
            return
        }

        com.dradatia.lite.base.AppPrefs.setBoolean("notification_permission_asked", true)
        // The result is passed on but ignored, so nothing here reacts to a grant or a denial.
        context.mPermissionHelper
            .permissions(permission)
            .request { isGranted, isPermanent ->
                onNotificationPermissionResult(isGranted, isPermanent)
            }
    } else {
        // Below Android 13: open the notification settings page
        val intent = com.dradatia.lite.utils.NotificationUtils.getNotificationSettingsIntent(context)
        context.startActivity(intent)
        com.dradatia.lite.view.setting.ReminderAllowActivity.showNotificationGuide(BibleApp.instance)
    }
}

private fun onNotificationPermissionResult(isGranted: Boolean, isPermanent: Boolean) {
    // The result is not used.
}

/**
 * Checks if the app has permission to draw over other apps (Overlay permission).
 * If not, redirects the user to the system settings page.
 * @return true if permission is already granted, false otherwise.
 */
fun checkOverlayPermission(context: FragmentActivity): Boolean {
    // Returns false right after launching the settings page without waiting for the result.
    // Callers must check again once the user comes back.
    if (!Settings.canDrawOverlays(context)) {
        val intent = Intent().apply {
            action = Settings.ACTION_MANAGE_OVERLAY_PERMISSION
            data = Uri.parse("package:${context.packageName}")
        }
        context.startActivity(intent)
        // The activity is registered and the guide shown only after settings is launched.
        FloatWindowReminder.trackActivity(context)
        ReminderAllowActivity.showOverlayGuide(context)
        return false
    }
    return true
}
