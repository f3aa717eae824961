// Stand-in for XLog's LogConfiguration: the settings this app gives XLog.init.
package com.elvishew.xlog;

import com.elvishew.xlog.formatter.border.BorderFormatter;

public class LogConfiguration {
    public final int logLevel;
    public final String tag;
    public final boolean withBorder;
    public final int stackTraceDepth;
    public final BorderFormatter borderFormatter;

    LogConfiguration(Builder b) {
        logLevel = b.logLevel;
        tag = b.tag;
        withBorder = b.withBorder;
        stackTraceDepth = b.stackTraceDepth;
        borderFormatter = b.borderFormatter;
    }

    public static class Builder {
        private int logLevel = Integer.MIN_VALUE;
        private String tag = XLog.TAG;
        private boolean withBorder;
        private int stackTraceDepth;
        private BorderFormatter borderFormatter;

        public Builder logLevel(int level) { logLevel = level; return this; }
        public Builder tag(String t) { tag = t; return this; }
        public Builder enableBorder() { withBorder = true; return this; }
        public Builder enableStackTrace(int depth) { stackTraceDepth = depth; return this; }
        public Builder borderFormatter(BorderFormatter f) { borderFormatter = f; return this; }
        /**
         * Leaves an unset border formatter null, so e skips the border, unlike XLog, which fills
         * in a default.
         */
        public LogConfiguration build() { return new LogConfiguration(this); }
    }
}
