/*
 * Named audio collection parsed from JSON, whose "chapters" array becomes a list of Audio items,
 * each holding a size and a URL.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AudioEntity implements Serializable {
	@SerializedName("chapters")
	private List<Audio> mChapters;
	@SerializedName("name")
	private String mName;

	public List<Audio> getChapters() {
		return mChapters;
	}

	public String getName() {
		return mName;
	}

	public void setChapters(List<Audio> chapters) {
		mChapters = chapters;
	}

	public void setName(String name) {
		mName = name;
	}

	public class Audio implements Serializable {
		private long size;
		private String url;

		public long getSize() {
			return size;
		}

		public String getUrl() {
			return url;
		}

		public void setSize(long size) {
			this.size = size;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
