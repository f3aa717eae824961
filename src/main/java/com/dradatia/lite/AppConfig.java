package com.dradatia.lite;

import app.resources.DebugFlags;

/** Build switches, as DebugFlags holds them. */
public final class AppConfig {
    public static final boolean DEBUG = DebugFlags.DEBUG;
    public static final boolean LogDebug = DebugFlags.LogDebug;

    private AppConfig() {
    }
}
