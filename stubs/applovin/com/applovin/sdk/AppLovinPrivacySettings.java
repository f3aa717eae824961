// Stand-in for AppLovin's AppLovinPrivacySettings: the flags are accepted and not kept.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {}

    public static void setHasUserConsent(boolean consent, Context context) {}

    public static void setDoNotSell(boolean doNotSell, Context context) {}
}
