/*
 * Counters for blessings, friends, check-ins and followed churches, either parsed from JSON or
 * built locally with most counters set to -1.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BlessData implements Serializable {
	@SerializedName("new_bless")
	private int mBlessNewCount;
	@SerializedName("receive_bless")
	private int mReceiveBless;
	@SerializedName("friend_num")
	private int mFriendCount;
	@SerializedName("check_in_num")
	private int mCheckInNum;          // 连续签到
	@SerializedName("check_in_num_total")
	private int mCheckInNumTotal;// 累计签到
	@SerializedName("church_followed")
	private int mChurchFollowSize;
	/**
	 * Public field set to false by the constructor; no method here changes it.
	 */
	public boolean isCache;

	/**
	 * Sets only the new-blessing count. It fills received blessings, both check-in counts and the
	 * followed-church count with -1, so they differ from a real 0, while the friend count stays 0.
	 * Gson does not run this constructor for a class without a no-args constructor, so objects it
	 * parses keep 0 and false wherever the JSON is silent.
	 */
	public BlessData(int blessNewCount) {
		mBlessNewCount = blessNewCount;
		mReceiveBless = -1;
		mCheckInNum = -1;
		mCheckInNumTotal = -1;
		mChurchFollowSize = -1;
		this.isCache = false;
	}

	public int getBlessNewCount() {
		return mBlessNewCount;
	}

	public int getCheckInNum() {
		return mCheckInNum;
	}

	public int getCheckInNumTotal() {
		return mCheckInNumTotal;
	}

	public int getChurchFollowSize() {
		return mChurchFollowSize;
	}

	public int getFriendCount() {
		return mFriendCount;
	}

	public int getReceiveBless() {
		return mReceiveBless;
	}

	public void setBlessNewCount(int blessNewCount) {
		mBlessNewCount = blessNewCount;
	}

	public void setCheckInNum(int checkInNum) {
		mCheckInNum = checkInNum;
	}

	public void setCheckInNumTotal(int checkInNumTotal) {
		mCheckInNumTotal = checkInNumTotal;
	}

	public void setChurchFollowSize(int churchFollowSize) {
		mChurchFollowSize = churchFollowSize;
	}

	public void setFriendCount(int friendCount) {
		mFriendCount = friendCount;
	}

	public void setReceiveBless(int receiveBless) {
		mReceiveBless = receiveBless;
	}
}
