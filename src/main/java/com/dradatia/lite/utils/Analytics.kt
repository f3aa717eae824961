package com.dradatia.lite.utils

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import android.content.Context

/** Screen and click events; they go where [AdEventLogger] sends its events. */
object Analytics {

    @JvmStatic
    fun logEvent(context: Context?, name: String?) = AdEventLogger.logEvent2(context, name)

    /** Logs the paid value of an ad impression, as [AdEventLogger.AdRevenueListener] does. */
    class PaidEventListener(
        tag: String,
        info: ResponseInfo?,
        adFormat: String,
        adPlacementName: String,
        adUnit: String
    ) : OnPaidEventListener {
        private val revenue = AdEventLogger.AdRevenueListener(tag, info, adFormat, adPlacementName, adUnit)

        override fun onPaidEvent(adValue: AdValue) = revenue.onPaidEvent(adValue)
    }
}
