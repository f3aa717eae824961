/*
 * Keeps a shared cache of AdMob interstitial ads, keyed by ad unit id, and shows them for numbered
 * ad positions. Preloading walks a position's ad units one stage at a time, lowest stage first,
 * and tags each loaded ad with its stage as its priority. Showing takes the highest-priority ad
 * that has not expired, removes it from the cache, and shows it. Show attempts are skipped for
 * subscribers and within a placement's minimum interval. Loads per position are throttled to one
 * per 60 seconds.
 */
package com.dradatia.lite.ad

import android.app.Activity
import android.text.TextUtils
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.base.AppPrefs
import com.dradatia.lite.utils.ActivityTracker
import com.dradatia.lite.utils.AdEventLogger
import com.dradatia.lite.utils.AppLogger
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.resources.DebugFlags
import java.util.Collections
import java.util.NoSuchElementException

class InterstitialAdManager {

    companion object {
        private var managerInstance: InterstitialAdManager? = null
        /**
         * Creates the single instance lazily on first call and returns the same object afterwards.
         */
        fun getInstance(): InterstitialAdManager {
            if (managerInstance == null) {
                managerInstance = InterstitialAdManager()
            }
            return managerInstance!!
        }
        /**
         * Maps each ad position to its ad unit ids. Only preloadWithRetry fills it, so lookups for
         * a position that was never preloaded find no ads.
         */
        private val interstitialAdIdMap: MutableMap<Int, List<String>> =
            Collections.synchronizedMap(HashMap<Int, List<String>>())
        /**
         * Maps each ad unit id to its loaded ads. The outer map is synchronized, but the lists
         * stored in it are plain mutable lists.
         */
        private val interstitialAdList: MutableMap<String, MutableList<CachedAd>> =
            Collections.synchronizedMap(HashMap<String, MutableList<CachedAd>>())
        /**
         * Shared by all instances and starts at 0, so the first show attempt always passes the
         * interval check.
         */
        private var lastShownTime = 0L
    }

    interface ShowCallback {
        fun onShowResult(isSuccess: Boolean)
        fun onDismissed()
    }

    interface PreloadCallback {
        /**
         * May be called once per stage during one preload chain, and totalCount receives the stage
         * number, not a count.
         */
        fun onPreloadResult(success: Boolean, totalCount: Int)
    }

    /**
     * Stores the start time of the last load per position, for the 60-second throttle. A finished
     * load, successful or failed, resets it to 0.
     */
    private val lastLoadTimes: HashMap<Int, Long> = hashMapOf()

    private fun logDebug(message: String) {
        // Logging is on in debug builds, or when the stored beta-mode preference is true.
        val isBetaMode = AppPrefs.getBoolean("app_beta_mode", false)
        if (DebugFlags.isDebug || isBetaMode) {
            AppLogger.instance.log(message)
        }
    }

    private fun logSilently(message: String) {
        if (DebugFlags.isDebug) {
        }
    }

    /**
     * Gathers the cached ads of every ad unit for the position and sorts them highest priority
     * first. Expired ads are dropped on the way, and the first fresh one is returned.
     */
    private fun takeCachedAd(adPosition: Int): CachedAd? {
        val now = System.currentTimeMillis()
        val adIds = interstitialAdIdMap[adPosition]
        if (adIds != null) {
            val adList = mutableListOf<CachedAd>()
            for (adId in adIds) {
                val ads = interstitialAdList[adId] ?: mutableListOf()
                adList.addAll(ads)
            }
            // 按 priority 降序（高层级优先）
            if (adList.size > 1) {
                adList.sortWith(
                    Comparator { o1, o2 -> compareValues(o2.priority, o1.priority) }
                )
            }
            for (ad in adList) {
                // 3000_00 * 10 = 3,000,000 ms, so an ad loaded more than 50 minutes ago is removed
                // from the cache and skipped.
                if (now - ad.loadedAt > 3000_00 * 10L) {
                    interstitialAdList[ad.adUnitId]?.remove(ad)
                    continue
                } else {
                    // The ad is removed before it is returned, so each cached ad is handed out at
                    // most once.
                    interstitialAdList[ad.adUnitId]?.remove(ad)
                    return ad
                }
            }
        }
        return null
    }

    /**
     * Reports whether any fresh ad exists for the position, optionally only ads whose stage equals
     * level. Expired ads it meets are deleted, but fresh ones stay cached.
     */
    fun hasCachedAd(adPosition: Int, level: Int? = null): Boolean {
        val now = System.currentTimeMillis()
        val adIds = interstitialAdIdMap[adPosition]
        var validAd: CachedAd? = null
        if (adIds != null) {
            for (adId in adIds) {
                val ads = interstitialAdList[adId]
                if (ads != null) {
                    val iterator = ads.iterator()
                    while (iterator.hasNext()) {
                        val ad = iterator.next()
                        // 层级过滤
                        if (level != null && ad.priority != level) continue
                        // Removal goes through the iterator, so the cache list can shrink safely
                        // during the loop.
                        if (now - ad.loadedAt > 3000_00 * 10L) {
                            iterator.remove()
                        } else {
                            validAd = ad
                            break
                        }
                    }
                }
            }
        }
        return validAd != null
    }

    /**
     * Checks a single ad unit's list directly and, like hasCachedAd, deletes the expired entries
     * it passes.
     */
    fun hasCachedAdById(adId: String, level: Int?): Boolean {
        val now = System.currentTimeMillis()
        var validAd: CachedAd? = null
        // 直接按 adUnitId 查找
        val ads = interstitialAdList[adId]
        if (ads != null) {
            val iterator = ads.iterator()
            while (iterator.hasNext()) {
                val ad = iterator.next()
                // 层级过滤
                if (level != null && ad.priority != level && ad.adUnitId != adId) continue
                if (now - ad.loadedAt > 3000_00 * 10L) {
                    iterator.remove()
                } else {
                    validAd = ad
                    break
                }
            }
        }
        return validAd != null
    }

    /**
     * Loads one stage and then calls itself with retryCount minus one for the next stage, either
     * after a successful load or when that stage is already cached. A failed load ends the chain.
     */
    private fun preloadWithRetry(
        adPosition: Int,
        retryCount: Int,
        callback: PreloadCallback?
    ) {
        val adIds = AdConstantNew.getAdsForGroup(adPosition)
        interstitialAdIdMap[adPosition] = adIds
        // 层级判断
        val totalStages = adIds.size
        // Example with 3 ad ids: retryCount 3 gives stage 1, then 2 gives stage 2, then 1 gives
        // stage 3.
        val currentStage = totalStages - retryCount + 1 // 1:低, 2:中, 3:高
        // The level name is used only in log text; any stage of 3 or more is logged as "high".
        val level = when (currentStage) {
            1 -> "low"
            2 -> "mid"
            else -> "high"
        }
        var lastLoadTime: Long = lastLoadTimes[adPosition] ?: 0L
        if (AdConstantNew.isSubscribed()) {
            callback?.onPreloadResult(false, currentStage)
            return
        }
        val now = System.currentTimeMillis()
        // Example: a load started 40 s ago for this position gives 40,000 < 60,000, so nothing is
        // requested.
        if (now - lastLoadTime < 60_000) {
            callback?.onPreloadResult(false, currentStage)
            return
        }
        val adUnitId = AdConstantNew.getInterstitialAdUnitByGroup(adPosition, currentStage)
        logDebug("【插屏】插屏预加载 广告位Id->${adPosition} 广告层级->${level} ID:" + adUnitId)
        if (TextUtils.isEmpty(adUnitId)) {
            callback?.onPreloadResult(false, currentStage)
            return
        }
        // A stage that already has a fresh ad needs no request, so the chain moves straight on to
        // the next stage.
        if (hasCachedAdById(adUnitId, currentStage)) {
            logDebug("【插屏】插屏预加载 广告位Id->${adPosition} 广告层级->${level} 有缓存了")
            if (currentStage < totalStages) {
                // 当前层级已有缓存，继续加载下一个层级
                preloadWithRetry(adPosition, retryCount - 1, callback)
            } else {
                // 最后一级且有缓存，预加载结束
                callback?.onPreloadResult(true, currentStage)
            }
            return
        }
        // The time is recorded before the request, so another call for this position within 60 s
        // is throttled while this one is in flight.
        lastLoadTime = System.currentTimeMillis()
        lastLoadTimes[adPosition] = lastLoadTime
        val request = AdRequest.Builder()
            .setHttpTimeoutMillis(15000)
            .build()
        // 优先顶部Activity，否则用appContext
        val topActivity = ActivityTracker.getTopActivity() ?: BibleApp.appContext()
        InterstitialAd.load(
            topActivity,
            adUnitId,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    val now = System.currentTimeMillis()
                    val time = now - lastLoadTime
                    // Clearing the throttle lets the recursive call for the next stage pass the
                    // 60-second check right away.
                    lastLoadTime = 0
                    lastLoadTimes[adPosition] = 0

                    interstitialAd.setOnPaidEventListener(
                        AdEventLogger.AdRevenueListener(
                            "【插屏】",
                            interstitialAd.responseInfo,
                            "Interstitial",
                            "Interstitial",
                            adUnitId
                        )
                    )

                    val loadedAt = System.currentTimeMillis()
                    // Appends to any ads already cached for this unit, so one unit can hold
                    // several ads.
                    val ads = interstitialAdList[adUnitId] ?: mutableListOf()
                    ads.add(CachedAd(interstitialAd, adUnitId, loadedAt, currentStage))
                    interstitialAdList[adUnitId] = ads
                    // Reports success for this stage before the next stage starts loading.
                    callback?.onPreloadResult(true, currentStage)
                    val adapterName = interstitialAd.responseInfo.mediationAdapterClassName
                    logDebug("【插屏】插屏预加载->加载成功 耗时：$time 缓存数量:${ads.size} adapterName:" + adapterName)
                    AdEventLogger.logAdLoaded(
                        interstitialAd.responseInfo,
                        "Interstitial",
                        "Interstitial",
                        adUnitId,
                        0
                    )
                    // 严格顺序：只有当前层级加载成功后再加载下一个
                    if (currentStage < totalStages) {
                        preloadWithRetry(adPosition, retryCount - 1, callback)
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Clearing the throttle allows an immediate retry, and higher stages are not
                    // attempted after a failure.
                    lastLoadTimes[adPosition] = 0
                    logDebug("【插屏】插屏预加载->加载失败:${error}")
                    callback?.onPreloadResult(false, currentStage)
                }
            }
        )
    }

    fun preloadByPosition(adPosition: Int, callback: PreloadCallback? = null) {
        // Throws NoSuchElementException when no AdPlacement has this position. Otherwise it starts
        // with retryCount set to the placement's ad unit count, which makes the first stage 1.
        val adIds = AdPlacement.values().find { it.adPosition == adPosition }
            ?: throw NoSuchElementException("Array contains no element matching the predicate.")
        preloadWithRetry(
            adPosition,
            adIds.adUnitIds.size,
            callback
        )
    }

    fun preload(adPosition: Int) = preloadByPosition(adPosition)

    /**
     * Without a cached ad it reports onShowResult(false) and may start a preload. With a cached ad
     * it attaches callbacks and shows it, and the callbacks later report show, dismissal and
     * failure.
     */
    fun showInterstitial(
        placement: AdPlacement,
        activity: Activity,
        autoPreload: Boolean,
        callback: ShowCallback?
    ) {
        // Subscribers get onDismissed without any ad, so callers continue as if an ad had closed.
        if (AdConstantNew.isSubscribed()) {
            callback?.onDismissed()
            return
        }
        val now = System.currentTimeMillis()
        val timeDiff = now - lastShownTime
        logDebug("插屏尝试显示 展示间隔配置：${placement.intervalSeconds} 间隔->:${timeDiff / 1000}")
        // Example: intervalSeconds 30 and 20 s since the last show gives 20,000 < 30,000, so the
        // attempt is skipped with onDismissed.
        if (timeDiff < placement.intervalSeconds * 1000) {
            callback?.onDismissed()
            return
        }
        // The ad taken here is already removed from the cache, whatever the show later does.
        val cachedAd = takeCachedAd(placement.adPosition)
        if (cachedAd != null) {
            val level = when (cachedAd.priority) {
                1 -> "low"
                2 -> "mid"
                else -> "high"
            }
            logDebug("【插屏】插屏尝试显示 广告位Id->${placement.adPosition} 广告层级->:${level} 有缓存")
            // The callback is set before show() so that no event from the show is missed.
            cachedAd.interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    logDebug("【插屏】onAdClicked")
                    AdEventLogger.logAdClick(
                        cachedAd.interstitialAd.responseInfo,
                        "Interstitial",
                        "Interstitial",
                        cachedAd.adUnitId
                    )
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    // lastShownTime is set again on dismissal, so the interval is counted from
                    // when the ad closed.
                    lastShownTime = System.currentTimeMillis()
                    logSilently("【插屏】onAdDismissedFullScreenContent")
                    callback?.onDismissed()
                    if (autoPreload) {
                        preloadByPosition(placement.adPosition, null)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    logDebug("【插屏】插屏显示失败：$error")
                    // A failed show reports only onShowResult(false), and the ad taken from the
                    // cache is not put back.
                    callback?.onShowResult(false)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    logDebug("【插屏】onAdImpression 插屏显示成功")
                    AdEventLogger.logAdShow(
                        cachedAd.interstitialAd.responseInfo,
                        "Interstitial",
                        "Interstitial",
                        cachedAd.adUnitId
                    )
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    lastShownTime = System.currentTimeMillis()
                    // Each successful show also counts toward the day's interstitial tally.
                    AdShowDayTracker.incrementInterShowDay()
                    callback?.onShowResult(true)
                }
            }
            cachedAd.interstitialAd.show(activity)
        } else {
            callback?.onShowResult(false)
            // When nothing was cached, a preload can refill the cache for the next attempt.
            if (autoPreload) {
                preloadByPosition(placement.adPosition, null)
            }
        }
    }

    // 缓存项，带有 priority 字段
    class CachedAd(
        val interstitialAd: InterstitialAd,
        val adUnitId: String,
        val loadedAt: Long,
        val priority: Int // 1:低, 2:中, 3:高
    )
}
