/*
 * Reports the lock-screen state through the application context.
 */
package com.dradatia.lite.utils

import android.app.KeyguardManager
import android.content.Context
import com.dradatia.lite.application.BibleApp

object KeyguardUtils {

    /** Whether the lock screen is showing. */
    @JvmStatic
    fun isKeyguardLocked(): Boolean {
        // Uses the app context, so it needs no activity and can run from any component.
        val manager = BibleApp.getAppContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return manager.isKeyguardLocked
    }
}
