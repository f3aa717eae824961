/*
 * Mutable holder for a download's total size, downloaded size and a downloading flag. The values
 * are stored as given, and nothing checks one size against the other.
 */
package com.dradatia.lite.data;

public class DownloadStatusData {
    private long totalSize;
    private long downloadSize;
    private boolean isDownloading;

    /**
     * This constructor leaves isDownloading at Java's default of false, so use the three-argument
     * form when the flag has to start as true.
     */
    public DownloadStatusData(long total, long download) {
        this.totalSize = total;
        this.downloadSize = download;
    }

    public DownloadStatusData(long total, long download, boolean state) {
        this.totalSize = total;
        this.downloadSize = download;
        this.isDownloading = state;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Each setter replaces one value on its own, so a progress update can change downloadSize
     * without touching totalSize or the flag.
     */
    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
