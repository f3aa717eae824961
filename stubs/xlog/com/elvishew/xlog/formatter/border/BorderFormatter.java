// Stand-in for XLog's BorderFormatter: joins the parts of a log line (message, thread, stack).
package com.elvishew.xlog.formatter.border;

public interface BorderFormatter {
    String format(String[] segments);
}
