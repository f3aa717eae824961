/*
 * Applies lifecycle events to a FlowAdNativeControl. On resume it hides every template when daily
 * limits are reached or ads are removed. On destroy it marks the owner destroyed, destroys each
 * native ad, strips the template views and clears the template list.
 */
package com.torvavel.adlibrary

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.nativead.NativeAd

class NativeLifecycleObserver(
    private val owner: FlowAdNativeControl
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            FlowAdNativeControl.logNative("【原生Banner】OnLifecycleEvent : ON_RESUME")
            // Unlike the banner observer, this check does not consult FlowLinear.adNoLimit, so the
            // daily caps always apply to native ads.
            if (!(FlowAdConstant.isBannerAllowed() && FlowAdConstant.isInterAllowed()) || FlowAdConstant.adRemoved) { //超出展示上限或广告已移除时，隐藏广告
                for (templateView in owner.templateViews) {
                    templateView?.hideAd()
                }
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            FlowAdNativeControl.logNative("【原生Banner】OnLifecycleEvent : ON_DESTROY")
            owner.setNativeDestroyed(true)
            for ((_, nativeAd) in owner.nativeAds) {
                (nativeAd as NativeAd?)?.destroy()
            }
            for (viewGroup in owner.templateViews) {
                (viewGroup as ViewGroup?)?.removeAllViews()
            }
            // Only nativeTemplates is cleared here; templateViews and nativeAds keep their
            // entries.
            owner.nativeTemplates.clear()
        }
    }
}
