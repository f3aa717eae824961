// Stand-in for OkGo's DownloadManager: only what this app calls. The records are those of the store e.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.List;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Every stored download record. */
    public List<Progress> getAll() {
        return e.q().n();
    }
}
