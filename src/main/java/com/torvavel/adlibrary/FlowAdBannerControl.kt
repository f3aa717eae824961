/*
 * Abstract contract that BannerLifecycleObserver drives. Subclasses expose their banner
 * containers, a cache map, a main-thread handler and state hooks, and the companion offers logging
 * helpers.
 */
package com.torvavel.adlibrary

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import app.util.FlowLogger
import com.torvavel.linearflow.FlowLinear
import com.google.android.gms.ads.AdView
import java.util.Collections
import java.util.HashMap

abstract class FlowAdBannerControl {

    companion object {
        private val bannerAds = Collections.synchronizedMap(HashMap<ViewGroup, AdView>())

        private val bannerViewMap = Collections.synchronizedMap(HashMap<ViewGroup, View>())

        private val bannerPending = Collections.synchronizedMap(HashMap<Handler, Boolean>())

        internal fun logDebug(log: String) {
            if (FlowLinear.debug) {
                // 调试信息只拼接，不输出
                StringBuilder().append("【Banner】").append(log)
            }
        }

        /**
         * Always forwards to FlowLogger, whatever the debug setting.
         */
        internal fun logBanner(prefix: String, msg: String) {
            FlowLogger.getInstance().log(prefix, msg)
            if (FlowLinear.debug) {
                StringBuilder().append(prefix).append(msg)
            }
        }
    }

    /** 加载的图片广告的容器 */
    internal abstract val bannerViews: HashMap<ViewGroup, AdView?>

    /**
     * Cleared together with bannerViews on ON_DESTROY; the observer does not read it otherwise.
     */
    internal abstract val bannerCache: HashMap<ViewGroup, AdView?>

    /** 主线程 Handler */
    internal abstract val handler: Handler

    /**
     * Checked on resume; when true, the banners are left in their current visibility.
     */
    internal abstract fun isAdHidden(): Boolean

    internal abstract fun shouldShowBanners(): Boolean

    internal abstract fun markDestroyed(destroyed: Boolean)

    /**
     * The observer sets this to true after an ad was shown, and to false when shouldShowBanners
     * returns true on resume.
     */
    internal abstract fun setShowPending(pending: Boolean)
}
