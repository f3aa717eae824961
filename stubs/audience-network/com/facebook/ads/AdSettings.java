// Stand-in for Audience Network's AdSettings: test device ids are accepted and not kept.
package com.facebook.ads;

import java.util.Collection;

public final class AdSettings {
    private AdSettings() {}

    public static void addTestDevices(Collection<String> deviceIds) {}
}
