/*
 * Abstract contract that NativeLifecycleObserver uses to reach a host's native ad templates, its
 * native ads keyed by container, and a destroyed-state hook.
 */
package com.torvavel.adlibrary

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

abstract class FlowAdNativeControl {

    companion object {
        private val templatesByContainer = Collections.synchronizedMap(HashMap<NestedScrollView, ArrayList<TemplateView?>>())
        private val nativeAdsByContainer = Collections.synchronizedMap(HashMap<ViewGroup, NativeAd?>())
        private val nativeCache = Collections.synchronizedMap(HashMap<ViewGroup, NativeAd?>())

        internal fun logNative(log: String) {
            // 原生广告日志不输出
        }
    }

    /**
     * Cleared on ON_DESTROY after the ads and template views are released.
     */
    internal abstract val nativeTemplates: ArrayList<TemplateView?>

    /**
     * Hidden on resume when limits block ads and emptied of child views on destroy; null entries
     * are skipped both times.
     */
    internal abstract val templateViews: ArrayList<TemplateView?>

    /**
     * Each NativeAd is destroyed on ON_DESTROY, but the map itself is not cleared there.
     */
    internal abstract val nativeAds: HashMap<ViewGroup, NativeAd?>

    internal abstract fun setNativeDestroyed(destroyed: Boolean)
}
