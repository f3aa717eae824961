// Stand-in for XLog's XLog: only what this app calls, written to android.util.Log.
package com.elvishew.xlog;

import android.util.Log;

import com.elvishew.xlog.printer.Printer;

public class XLog {
    static final String TAG = "XLog";

    /**
     * Skips init's level, tag and printers, unlike XLog, which routes d through them.
     */
    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void c(String msg) {
        Log.d(TAG, msg);
    }

    public static void f(String msg) {
        Log.i(TAG, msg);
    }

    private static LogConfiguration config = new LogConfiguration.Builder().build();
    private static Printer[] printers = {new com.elvishew.xlog.printer.AndroidPrinter()};

    /** Sets the level, tag, border and printers the calls below log with. */
    public static void init(LogConfiguration configuration, Printer... toPrinters) {
        config = configuration;
        printers = toPrinters;
    }

    public static void e(String msg) {
        if (Log.ERROR < config.logLevel) return;
        String line = msg;
        if (config.withBorder && config.borderFormatter != null) {
            String[] parts = {msg};
            if (config.stackTraceDepth > 0) {
                StackTraceElement[] trace = new Throwable().getStackTrace();
                // Adds only the calling frame, whatever depth was set.
                if (trace.length > 1) parts = new String[]{msg, String.valueOf(trace[1])};
            }
            line = config.borderFormatter.format(parts);
        }
        for (Printer p : printers) p.println(Log.ERROR, config.tag, line);
    }
}
