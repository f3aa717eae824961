package com.dradatia.lite.utils

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks for runtime permissions: setPermission/permissions name them, request asks and reports
 * (allGranted, permanentlyDenied); already granted permissions are reported at once. It registers
 * with the activity's result registry at request time, so it can be made at any point of the
 * activity's life.
 */
open class PermissionRequester(private val activity: ComponentActivity) {
    private var permissions: Array<out String> = emptyArray()

    fun setPermission(vararg permissions: String): PermissionRequester = apply { this.permissions = permissions }

    fun permissions(vararg permissions: String): PermissionRequester = setPermission(*permissions)

    fun request(callback: (isGranted: Boolean, isPermanent: Boolean) -> Unit) {
        val wanted = permissions
        val missing = wanted.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callback(true, false)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permission_request_" + NEXT_KEY.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = result.filterValues { !it }.keys
            val permanent = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            callback(denied.isEmpty(), denied.isNotEmpty() && permanent)
        }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        val NEXT_KEY = AtomicInteger()
    }
}
