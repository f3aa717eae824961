// Plain stand-in for AppsFlyer's attribution SDK (an analytics service, not rebuilt here): the real
// af-android-sdk fails to load on the JVM host without Xiaomi's GetApps referrer library, which no
// registry serves. Only the calls BibleApp makes; nothing is sent anywhere.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    public void setDebugLog(boolean debug) {
    }
}
