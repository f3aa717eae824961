// Stand-in for XLog's XLog: only what this app calls, written to android.util.Log.
package com.elvishew.xlog;

import android.util.Log;

public class XLog {
    static final String TAG = "XLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void c(String msg) {
        Log.d(TAG, msg);
    }

    public static void f(String msg) {
        Log.i(TAG, msg);
    }
}
