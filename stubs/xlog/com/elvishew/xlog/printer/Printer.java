// Stand-in for XLog's Printer: where a log line goes.
package com.elvishew.xlog.printer;

public interface Printer {
    void println(int logLevel, String tag, String msg);
}
