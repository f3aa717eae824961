package com.torvavel.adlibrary

/**
 * Ad slots of the flow ad library. FlowAdConstant.applyAdConfig fills each slot's unit ids and
 * interval from the config whose id matches.
 */
enum class AdSlot(val id: Int) {
    INTERSTITIAL(1),
    BANNER1(2),
    NATIVE_BANNER(3);

    val adIds: MutableList<String> = ArrayList()

    var interval: Long = 0L
}
