/*
 * Decides whether the app can post notifications, picking a check by Android version: the runtime
 * permission from Android 13, the system notification switch from Android 7, and otherwise a
 * reflective app-ops lookup. Only areNotificationsEnabled2 is public, and each private helper
 * serves one branch.
 */
package app.util

import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.content.ContextCompat

object NotificationPermission {

    private fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
    }

    private fun isNotificationOpAllowed(context: Context): Boolean {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appInfo = context.applicationInfo
        val pkg = context.applicationContext.packageName
        val uid = appInfo.uid
        return try {
            // Looks up checkOpNoThrow(int, int, String) and the OP_POST_NOTIFICATION constant by
            // name, then asks whether this app's uid and package are allowed that op.
            val appOpsClass = Class.forName(AppOpsManager::class.java.name)
            val checkOpNoThrowMethod = appOpsClass.getMethod(
                "checkOpNoThrow",
                Integer.TYPE,
                Integer.TYPE,
                String::class.java,
            )
            val fieldOp = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
            val value = fieldOp.get(Int::class.java) as Int
            (checkOpNoThrowMethod.invoke(ops, value, uid, pkg) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
            // Any reflection failure, such as a missing method or field, reports notifications as
            // not allowed.
            false
        }
    }

    fun areNotificationsEnabled2(context: Context): Boolean {
        // Order matters: the Android 13 branch must come first because the later conditions also
        // hold on those versions.
        return when {
            // 安卓13及以上，检查运行时通知权限
            VERSION.SDK_INT >= VERSION_CODES.TIRAMISU -> {
                isPermissionGranted(context)
            }

            // 安卓13以下，检查是否开启了消息通知，因为开启消息通知，app才能发消息通知栏
            VERSION.SDK_INT >= VERSION_CODES.N -> {
                val notification = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notification.areNotificationsEnabled()
            }

            // 更低版本通过反射 AppOpsManager 检查
            else -> {
                isNotificationOpAllowed(context)
            }
        }
    }
}
