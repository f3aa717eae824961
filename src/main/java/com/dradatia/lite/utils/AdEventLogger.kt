/*
 * Sends analytics events for ad activity and for named app events. Each ad method builds a Bundle
 * with network, format, placement and ad unit, then passes it to logFirebaseEvent using the app
 * context. The named-event methods log an event with no parameters to both Firebase Analytics and
 * the Facebook App Events logger. AdRevenueListener is attached to an ad as its paid-event
 * listener and logs the value of each paid impression.
 */
package com.dradatia.lite.utils

import android.content.Context
import android.os.Bundle
import com.dradatia.lite.application.BibleApp
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics

object AdEventLogger {

    @JvmStatic
    fun logAdClick(info: ResponseInfo?, adFormat: String, adPlacementName: String, adUnit: String) {
        val b = Bundle()
        // If the response info is null, or it names no adapter class, the network is recorded as
        // "default".
        b.putString("ad_network", info?.mediationAdapterClassName ?: "default")
        b.putString("ad_format", adFormat)
        b.putString("placement", adPlacementName)
        b.putString("adunit", adUnit)
        logFirebaseEvent(BibleApp.getContext(), "ad_click", b)
    }

    @JvmStatic
    fun logAdShow(info: ResponseInfo?, adFormat: String, adPlacementName: String, adUnit: String) {
        val b = Bundle()
        b.putString("ad_network", info?.mediationAdapterClassName ?: "default")
        b.putString("ad_format", adFormat)
        b.putString("placement", adPlacementName)
        b.putString("adunit", adUnit)
        logFirebaseEvent(BibleApp.getContext(), "ad_show", b)
    }

    @JvmStatic
    fun logAdLoaded(
        info: ResponseInfo?,
        adFormat: String,
        adPlacementName: String,
        adUnit: String,
        result: Int
    ) {
        val b = Bundle()
        val network = info?.mediationAdapterClassName
        b.putString("ad_network", network ?: "default")
        b.putString("ad_format", adFormat)
        b.putString("placement", adPlacementName)
        b.putString("adunit", adUnit)
        // The integer result is stored as text under error_code, for example 3 becomes "3".
        b.putString("error_code", result.toString())
        logFirebaseEvent(BibleApp.getContext(), "ad_loaded", b)
    }

    @JvmStatic
    fun logEvent2(context: Context?, name: String?) {
        val b = Bundle()
        // Both arguments are forced non-null, so a null context or name throws
        // NullPointerException and the Facebook call is never reached.
        FirebaseAnalytics.getInstance(context!!).logEvent(name!!, b)
        AppEventsLogger.newLogger(context).logEvent(name)
    }

    @JvmStatic
    fun logEvent(context: Context?, name: String?) = logEvent2(context, name)

    @JvmStatic
    fun trackEvent(context: Context?, name: String?) = logEvent2(context, name)

    @JvmStatic
    fun reportEvent(context: Context?, name: String?) = logEvent2(context, name)

    @JvmStatic
    fun logEventCompat(context: Context?, name: String?) {
        val b = Bundle()
        FirebaseAnalytics.getInstance(context!!).logEvent(name!!, b)
        AppEventsLogger.newLogger(context).logEvent(name)
    }

    fun logFirebaseEvent(context: Context?, name: String?, b: Bundle?) {
        FirebaseAnalytics.getInstance(context!!).logEvent(name!!, b)
    }

    fun logInstallReferrer(context: Context?, b: Bundle?) {
        FirebaseAnalytics.getInstance(context!!).logEvent("install_referrer", b)
    }


    //广告级收益统计监听
    class AdRevenueListener(
        private val TAG: String,
        private val info: ResponseInfo?,
        private val adFormat: String,
        private val adPlacementName: String,
        private val adUnit: String
    ) : OnPaidEventListener {
        /**
         * valueMicros is in millionths of the currency unit, so 1250000 is logged as 1.25.
         */
        override fun onPaidEvent(adValue: AdValue) { //展示广告后收益
            AppLogger.log(TAG + "展示级广告收入:${adValue.valueMicros / 1e6} ${adValue.currencyCode}")
            val params = Bundle().apply {
                putDouble("value", adValue.valueMicros / 1e6)
                putString("currency", adValue.currencyCode)
                // The precision type is sent as its integer written out as text.
                putString("precision_type", "${adValue.precisionType}")
                putString("ad_network", info?.mediationAdapterClassName ?: "default")
                putString("ad_format", adFormat)
                putString("placement", adPlacementName)
                putString("adunit", adUnit)
            }
            // Revenue goes only to Firebase, not to the Facebook logger.
            logFirebaseEvent(BibleApp.getContext(), "ad_impression_revenue", params)
        }
    }
}
