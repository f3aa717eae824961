package com.torvavel.linearflow

/** Told when the app banner is shown or clicked; netKey names the banner's network. */
interface FlowListener {
    fun onBannerView(netKey: String)

    fun onBannerClick(isHitInstalled: Boolean, netKey: String)
}
