// Stand-in for OkGo's Progress: only what this app calls.
package com.lzy.okgo.model;

import java.io.Serializable;

/** The record of one download, keyed by tag. */
public class Progress implements Serializable {
    public static final int NONE = 0, WAITING = 1, LOADING = 2, PAUSE = 3, ERROR = 4, FINISH = 5;
    public String tag, url, folder, fileName;
    public long totalSize = -1, currentSize;
    public int status = NONE;
    public Serializable extra1;
    public transient Throwable exception;
}
