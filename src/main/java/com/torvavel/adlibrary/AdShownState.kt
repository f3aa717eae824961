/*
 * Process-wide holder, created lazily, that records whether an ad was just shown and whether ads
 * are enabled.
 */
package com.torvavel.adlibrary

class AdShownState {

    var isShown: Boolean = false

    var enabled: Boolean = true

    companion object {
        private var instance: AdShownState? = null

        /**
         * Synchronized so concurrent first calls share one instance.
         */
        @Synchronized
        fun getOrCreate() = instance ?: AdShownState().also { instance = it }
    }
}
