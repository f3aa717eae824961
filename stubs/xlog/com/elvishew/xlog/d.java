// Stand-in for XLog's class d (a logger the app calls by that name): only what this app calls.
package com.elvishew.xlog;

import android.util.Log;

public class d {
    public static void b(Object value) {
        Log.d(XLog.TAG, String.valueOf(value));
    }

    public static void c(String msg) {
        Log.d(XLog.TAG, msg);
    }
}
