// Stand-in for OkServer's OkDownload: only what this app calls.
package com.lzy.okserver;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

/** The download tasks by tag; a tag with a stored record gets its task back after a restart. */
public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private final List<OnAllTaskEndListener> endListeners = new CopyOnWriteArrayList<>();

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task of the tag, made for the request when there is none. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        synchronized (INSTANCE) {
            DownloadTask task = INSTANCE.getTask(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.build().url().toString();
                INSTANCE.tasks.put(tag, task = new DownloadTask(progress));
            }
            return task;
        }
    }

    /** The pool the download tasks run on. */
    public ThreadPoolExecutor getThreadPool() {
        return DownloadTask.POOL;
    }

    /** Gives the stored records their tasks again, as after a restart. */
    public static List<DownloadTask> restore(List<Progress> records) {
        List<DownloadTask> restored = new ArrayList<>();
        for (Progress p : records) restored.add(INSTANCE.getTask(p.tag));
        return restored;
    }

    public synchronized DownloadTask getTask(String tag) {
        DownloadTask task = tasks.get(tag);
        Progress stored = task == null ? DownloadManager.getInstance().get(tag) : null;
        if (stored != null) tasks.put(tag, task = new DownloadTask(stored));
        return task;
    }

    private synchronized List<DownloadTask> all() {
        for (Progress p : DownloadManager.getInstance().getDownloading()) getTask(p.tag);
        return new ArrayList<>(tasks.values());
    }

    /** Starts every unfinished task. */
    public void startAll() {
        for (DownloadTask task : all()) if (task.progress.status != Progress.FINISH) task.start();
    }

    /** Pauses every task. */
    public void pauseAll() {
        for (DownloadTask task : all()) task.pause();
    }

    /** Adds a listener told when a task finishes and none is left waiting or running. */
    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        endListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        endListeners.remove(listener);
    }

    /** The tasks made or restored so far, by tag. */
    public synchronized Map<String, DownloadTask> getTaskMap() {
        return new LinkedHashMap<>(tasks);
    }

    public synchronized void removeTask(String tag) {
        tasks.remove(tag);
    }

    public void taskEnded() {
        for (DownloadTask task : all()) {
            if (task.progress.status == Progress.WAITING || task.progress.status == Progress.LOADING) return;
        }
        for (OnAllTaskEndListener listener : endListeners) listener.onAllTaskEnd();
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
