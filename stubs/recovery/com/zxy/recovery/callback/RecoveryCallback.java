// Stand-in for Recovery's RecoveryCallback: only what this app calls.
package com.zxy.recovery.callback;

public interface RecoveryCallback {
    /** Told of an uncaught throwable before the main page restarts. */
    default void throwable(Throwable throwable) {
    }
}
