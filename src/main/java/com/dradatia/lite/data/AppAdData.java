/*
 * Holds one record of banner and interstitial settings read from JSON through Gson, which fills
 * the private fields by the key in each @SerializedName annotation rather than by field name. The
 * class is Serializable, so instances can be passed whole between components.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppAdData implements Serializable {
	/**
	 * Gson matches the key "banner_1" to mBanner1, so renaming the Java field keeps parsing
	 * unchanged, while editing the annotation string changes which JSON key is read.
	 */
	@SerializedName("banner_1")
	private String mBanner1;
	@SerializedName("banner_2")
	private String mBanner2;
	@SerializedName("banner_3")
	private String mBanner3;
	@SerializedName("banner_4")
	private String mBanner4;
	@SerializedName("banner_5")
	private String mBanner5;
	@SerializedName("banner_6")
	private String mBanner6;
	/**
	 * A missing "id" key leaves this at 0, since Gson does not assign absent fields and an int
	 * defaults to 0.
	 */
	@SerializedName("id")
	private int mId;
	@SerializedName("inter_1")
	private String mInter1;
	@SerializedName("inter_2")
	private String mInter2;
	@SerializedName("inter_3")
	private String mInter3;
	/**
	 * The value = form is equivalent to the plain annotation; both interval keys are read as ints,
	 * so a missing key leaves 0.
	 */
	@SerializedName(value = "interval")
	private int mInterval;
	@SerializedName(value = "interval_inter")
	private int mIntervalInter;

	public String getBanner1() {
		return mBanner1;
	}

	public String getBanner2() {
		return mBanner2;
	}

	public String getBanner3() {
		return mBanner3;
	}

	public String getBanner4() {
		return mBanner4;
	}

	public String getBanner5() {
		return mBanner5;
	}

	public String getBanner6() {
		return mBanner6;
	}

	public int getId() {
		return mId;
	}

	public String getInter1() {
		return mInter1;
	}

	public String getInter2() {
		return mInter2;
	}

	public String getInter3() {
		return mInter3;
	}

	public int getInterval() {
		return mInterval;
	}

	public int getIntervalInter() {
		return mIntervalInter;
	}

	public void setBanner1(String banner1) {
		mBanner1 = banner1;
	}

	public void setBanner2(String banner2) {
		mBanner2 = banner2;
	}

	public void setBanner3(String banner3) {
		mBanner3 = banner3;
	}

	public void setBanner4(String banner4) {
		mBanner4 = banner4;
	}

	public void setBanner5(String banner5) {
		mBanner5 = banner5;
	}

	public void setBanner6(String banner6) {
		mBanner6 = banner6;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setInter1(String inter1) {
		mInter1 = inter1;
	}

	public void setInter2(String inter2) {
		mInter2 = inter2;
	}

	public void setInter3(String inter3) {
		mInter3 = inter3;
	}

	public void setInterval(int anInterval) {
		mInterval = anInterval;
	}

	public void setIntervalInter(int intervalInter) {
		mIntervalInter = intervalInter;
	}
}
