/*
 * Applies a host's lifecycle events to the banners held by a FlowAdBannerControl. On resume it
 * tears banners down when limits or removal forbid ads. Otherwise it consumes the one-shot isShown
 * flag from AdShownState to defer display, or it makes banners visible again. On destroy it frees
 * every AdView and empties both maps. On pause it schedules a check that hides banners while
 * AdActivity is on top.
 */
package com.torvavel.adlibrary

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torvavel.linearflow.FlowLinear
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView

class BannerLifecycleObserver(
    private val owner: FlowAdBannerControl
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        FlowAdBannerControl.logDebug("OnLifecycleEvent : event :$event")
        if (event == Lifecycle.Event.ON_RESUME) {
            // Ads are blocked unless adNoLimit is set or both the banner and interstitial daily
            // counts are under their caps; adRemoved blocks regardless. && binds tighter than ||.
            if (!(FlowLinear.adNoLimit || FlowAdConstant.isBannerAllowed() && FlowAdConstant.isInterAllowed()) || FlowAdConstant.adRemoved) { //超出展示上限或广告已移除时，不展示
                //移除所有广告
                for ((view, adView) in owner.bannerViews) {
                    (view as View).visibility = View.GONE
                    (view as ViewGroup).removeAllViews()
                    (adView as AdView?)?.destroy()
                }
                return
            }

            // Consuming the flag means only the first resume after an ad was shown marks the show
            // as pending; the next resume takes the else branch.
            if (AdShownState.getOrCreate().isShown) {
                AdShownState.getOrCreate().isShown = false
                owner.setShowPending(true)
            } else if (owner.shouldShowBanners()) { // 每次进入前台时，评估是否需要清除挂起任务
                owner.setShowPending(false)
                if (!owner.isAdHidden()) { //如果广告未隐藏
                    for ((view, _) in owner.bannerViews) {
                        (view as View).visibility = View.VISIBLE
                    }
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            owner.markDestroyed(true)
            for ((view, adView) in owner.bannerViews) {
                (view as ViewGroup).removeAllViews()
                (adView as AdView?)?.destroy()
            }
            // Both maps are emptied after destroying, so no destroyed AdView stays reachable from
            // the owner.
            owner.bannerViews.clear()
            owner.bannerCache.clear()
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // 延迟检查最上层页面是否为广告页面
            owner.handler.removeCallbacksAndMessages(null)
            // Every pending callback on the owner's handler is removed first, not only earlier
            // checks. The 500 ms delay lets the next activity become topmost before
            // FlowLinear.topActivity is read.
            owner.handler.postDelayed({ hideBannersOnAdActivity(owner) }, 500)
        }
    }

    companion object {

        /**
         * 广告页面在最上层时隐藏 Banner
         */
        private fun hideBannersOnAdActivity(
            owner: FlowAdBannerControl
        ) {
            FlowAdBannerControl.logBanner("【Banner】", "top activity:" + FlowLinear.topActivity?.javaClass?.name)

            // Compared by class name. INVISIBLE keeps the layout space, unlike the GONE used on
            // resume when ads are blocked.
            if (FlowLinear.topActivity?.javaClass?.name == AdActivity::class.java.name) { //在展示广告页面时，隐藏banner
                FlowAdBannerControl.logBanner("【Banner】", "展示开屏广告 隐藏Banner")
                for ((view, _) in owner.bannerViews) {
                    (view as View).visibility = View.INVISIBLE
                }
            }
        }
    }
}
