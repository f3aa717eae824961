package com.torvavel.linearflow;

import app.flow.PrefsHelper;

/** String cache kept in the library's preferences. */
public final class FlowCache {
    private FlowCache() {
    }

    public static String get(String key) {
        return PrefsHelper.getString(key);
    }

    public static void put(String key, String value) {
        PrefsHelper.putString2(key, value);
    }
}
