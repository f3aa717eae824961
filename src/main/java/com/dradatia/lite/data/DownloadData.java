/*
 * Tree nodes for an expandable download list built on the adapter library's node classes.
 * DownloadData is a book-level group whose child nodes are its list, and DownloadChild is a
 * chapter leaf with a URL, a length, and display and finish flags. Each level keeps its own check
 * and finish flags, and nothing here links a parent's flags to its children.
 */
package com.dradatia.lite.data;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class DownloadData extends BaseExpandNode {
	private List<BaseNode> list;
	private String bookName;
	private long length;
	private boolean mDisplayCheck;
	private boolean mFinish;

	public String getBookName() {
		return bookName;
	}

	/**
	 * getChildNode and getList return the same list object, so both reflect any edit made through
	 * either. The list stays null until setList is called.
	 */
	@Nullable
	@Override
	public List<BaseNode> getChildNode() {
		return list;
	}

	public long getLength() {
		return length;
	}

	public List<BaseNode> getList() {
		return list;
	}

	public boolean isDisplayCheck() {
		return mDisplayCheck;
	}

	public boolean isFinish() {
		return mFinish;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setDisplayCheck(boolean displayCheck) {
		mDisplayCheck = displayCheck;
	}

	public void setFinish(boolean finish) {
		mFinish = finish;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public void setList(List<BaseNode> list) {
		this.list = list;
	}

	public static class DownloadChild extends BaseNode {
		private String chapterName;
		private String downloadUrl;
		private long length;
		private boolean mDisplayCheck;
		private boolean mFinish;

		public String getChapterName() {
			return chapterName;
		}

		/**
		 * Returning null marks a chapter as a leaf with nothing to expand.
		 */
		@Nullable
		@Override
		public List<BaseNode> getChildNode() {
			return null;
		}

		public String getDownloadUrl() {
			return downloadUrl;
		}

		public long getLength() {
			return length;
		}

		public boolean isDisplayCheck() {
			return mDisplayCheck;
		}

		public boolean isFinish() {
			return mFinish;
		}

		public void setChapterName(String chapterName) {
			this.chapterName = chapterName;
		}

		public void setDisplayCheck(boolean displayCheck) {
			mDisplayCheck = displayCheck;
		}

		public void setDownloadUrl(String downloadUrl) {
			this.downloadUrl = downloadUrl;
		}

		public void setFinish(boolean finish) {
			mFinish = finish;
		}

		public void setLength(long length) {
			this.length = length;
		}
	}
}
