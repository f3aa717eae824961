package com.torvavel.linearflow

import android.content.Context
import android.content.pm.PackageManager
import okhttp3.OkHttpClient

/** The library's entry point: its HTTP client and the install check of its app list. */
class FlowLinear {
    companion object {
        val client: OkHttpClient by lazy { OkHttpClient() }

        @JvmStatic
        fun isInstall(context: Context, packageName: String): Boolean = try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
