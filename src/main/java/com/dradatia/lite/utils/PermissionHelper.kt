package com.dradatia.lite.utils

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/**
 * The share screens' form of [PermissionRequester]: request(permission) names it, onResult asks.
 * Made for a fragment, it asks through the fragment's activity when the request runs.
 */
class PermissionHelper private constructor(private val activity: () -> ComponentActivity) {
    private var permissions: Array<out String> = emptyArray()

    constructor(activity: ComponentActivity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    fun request(vararg permissions: String): PermissionHelper = apply { this.permissions = permissions }

    fun onResult(callback: (isGranted: Boolean, isPermanent: Boolean) -> Unit) {
        PermissionRequester(activity()).setPermission(*permissions).request(callback)
    }
}
