/*
 * Adapts the native-ad loaded callback from Google Mobile Ads. The eight values captured at
 * construction are held in public final fields. When an ad arrives, they are passed in the same
 * order, followed by the loaded ad, to the static AdNativeControlNew.notifyBannerLoaded.
 */
package com.dradatia.lite.ad;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * 把載入完成的 Native 廣告連同建構時綁定的參數，轉交給
 * {@link AdNativeControlNew#notifyBannerLoaded}。
 */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {

    public final AdNativeControlNew.PendingView control;
    public final AdNativeControlNew.LoadTimer holder;
    public final int position;
    public final String adUnitId;
    public final String label;
    public final AdNativeControlNew owner;
    public final TemplateView templateView;
    public final int index;

    /**
     * Stores the arguments without any checks, so null values are carried through unchanged to
     * notifyBannerLoaded.
     */
    public NativeAdLoadedHandler(AdNativeControlNew.PendingView control,
                                 AdNativeControlNew.LoadTimer holder,
                                 int position,
                                 String adUnitId,
                                 String label,
                                 AdNativeControlNew owner,
                                 TemplateView templateView,
                                 int index) {
        this.control = control;
        this.holder = holder;
        this.position = position;
        this.adUnitId = adUnitId;
        this.label = label;
        this.owner = owner;
        this.templateView = templateView;
        this.index = index;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The fields are final, so every callback on this instance forwards the same context and
        // only the ad argument differs.
        AdNativeControlNew.notifyBannerLoaded(
                control, holder, position, adUnitId, label, owner, templateView, index, ad);
    }
}
