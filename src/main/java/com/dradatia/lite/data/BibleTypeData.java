/*
 * Describes one downloadable text entry from the server plus its local download state. That state
 * comes from an attached OkGo Progress object rather than from stored flags.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

import com.lzy.okgo.model.Progress;

public class BibleTypeData {
	/**
	 * Carries no annotation and is set through setProgress; every download query below reads it.
	 */
	private Progress mProgress;
	/**
	 * Written by setDownloaded but read by no getter here; isDownloaded derives its answer from
	 * the name and mProgress instead.
	 */
	private boolean mDownloaded;
	@SerializedName("created_at")
	private String mCreatedAt;
	@SerializedName("description")
	private String mDescription;
	@SerializedName("download_url")
	private String mDownloadUrl;
	@SerializedName("id")
	private int mId;
	@SerializedName("name")
	private String mName;
	@SerializedName("updated_at")
	private String mUpdatedAt;

	public String getCreatedAt() {
		return mCreatedAt;
	}

	public String getDescription() {
		return mDescription;
	}

	public String getDownloadUrl() {
		return mDownloadUrl;
	}

	public int getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public Progress getProgress() {
		return mProgress;
	}

	/**
	 * Returns currentSize over totalSize as a fraction, e.g. 250 of 1000 bytes gives 0.25; a null
	 * progress or a total of -1 gives 0.
	 */
	public float getProgressFloat() {
		if (mProgress == null) return 0;
		if (mProgress.totalSize == -1) return 0;
		return mProgress.currentSize * 1f / mProgress.totalSize;
	}

	public String getUpdatedAt() {
		return mUpdatedAt;
	}

	public boolean isDownloaded() {
		// The entry named "KJV" always counts as downloaded, whatever its progress.
		if ("KJV".equals(mName)) {
			return true;
		}
		if (mProgress == null) {
			return false;
		}
		// status 5 marks a finished download
		return mProgress.status == 5;
	}

	public boolean isDownloading() {
		if (mProgress == null) {
			return false;
		}
		int status = mProgress.status;
		// Any status other than 0 and 5 counts as in progress, so an entry not named KJV that has
		// no progress or has status 0 is neither downloading nor downloaded.
		return status != 0 && status != 5;
	}

	public void setCreatedAt(String createdAt) {
		mCreatedAt = createdAt;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setDownloadUrl(String downloadUrl) {
		mDownloadUrl = downloadUrl;
	}

	public void setDownloaded(boolean downloaded) {
		mDownloaded = downloaded;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setProgress(Progress progress) {
		mProgress = progress;
	}

	public void setUpdatedAt(String updatedAt) {
		mUpdatedAt = updatedAt;
	}
}
