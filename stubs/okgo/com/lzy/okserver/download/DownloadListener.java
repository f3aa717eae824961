// Stand-in for OkServer's DownloadListener: only what this app calls.
package com.lzy.okserver.download;

import com.lzy.okgo.model.Progress;

import java.io.File;

/** Told on the main thread of a task's progress and end. */
public abstract class DownloadListener {
    public void onProgress(Progress progress) {
    }

    public void onError(Progress progress) {
    }

    public void onFinish(File file, Progress progress) {
    }
}
