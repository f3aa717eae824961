/*
 * Reads the installed app's package info on each call, with no caching, and returns its version
 * code or name.
 */
package com.dradatia.lite.utils

import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.dradatia.lite.application.BibleApp

/** The installed app's version code and name. */
object AppVersionUtils {

    /**
     * Flags 0 ask for the basic package info only.
     */
    private fun packageInfo(): PackageInfo {
        val context = BibleApp.getAppContext()
        return context.packageManager.getPackageInfo(context.packageName, 0)
    }

    /**
     * The long version code is narrowed with toInt, so any bits above 32 are dropped.
     */
    @JvmStatic
    fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()

    @JvmStatic
    fun getVersionName(): String? = packageInfo().versionName
}
