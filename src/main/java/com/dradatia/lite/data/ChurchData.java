/*
 * Church record from the server: identity, name, address, icon, coordinates, a group id, follow
 * and check-in counts, rank, flags, and a distance held both as server text and as a locally
 * formatted form. Two records are equal when their "id" values match, and hashCode hashes only
 * that id, so sets and maps treat copies with different counts or follow state as the same church.
 * The display helpers shorten large counts to a k form and cut the distance to one decimal.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 教会类
 *
 */
public class ChurchData implements Serializable {
	/**
	 * This id alone decides equals and hashCode; changing it on an object already stored in a
	 * HashSet or HashMap leaves that object under its old hash.
	 */
	@SerializedName("id")
	private int mId;
	@SerializedName("osm_id")
	private long mOsmId;
	@SerializedName("church_name")
	private String mChurchName;
	@SerializedName("church_addr")
	private String mChurchAddr;
	@SerializedName("icon")
	private String mIcon;
	@SerializedName("lon")
	private double mLon;
	@SerializedName("lat")
	private double mLat;
	@SerializedName("im_group_id")
	private String mIMGroupId;
	@SerializedName("num_totalCheckin")
	private int mNumTotalCheckin;
	@SerializedName("num_followed")
	private int mNumFollowed;
	@SerializedName("num_todayCheckin")
	private int mNumTodayCheckin;
	@SerializedName("rankOfCheckIn")
	private int mRankOfCheckIn;
	@SerializedName("followed")
	private boolean mFollowed;
	@SerializedName("distance")
	private double mDistance;
	@SerializedName("distance_text")
	private String mDistanceText;
	@SerializedName("is_new")
	private boolean isNew;
	@SerializedName("is_hot")
	private boolean isHot;
	@SerializedName("userName")
	private String userName;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		ChurchData that = (ChurchData) o;
		return mId == that.mId;
	}

	public String getChurchAddr() {
		return mChurchAddr;
	}

	public String getChurchName() {
		return mChurchName;
	}

	public double getDistance() {
		return mDistance;
	}

	/**
	 * Cuts rather than rounds to one decimal: 2.37 gives "2.3km" and 0.04 gives "0.0km".
	 * DecimalFormat uses the default locale, so the separator may be a comma.
	 */
	public String getDistanceStr() {
		DecimalFormat df = new DecimalFormat("#0.0");
		df.setRoundingMode(RoundingMode.DOWN);
		return df.format(mDistance) + "km";
	}

	public String getDistanceText() {
		return mDistanceText;
	}

	public String getIMGroupId() {
		return mIMGroupId;
	}

	public String getIcon() {
		return mIcon;
	}

	public int getId() {
		return mId;
	}

	public double getLat() {
		return mLat;
	}

	public double getLon() {
		return mLon;
	}

	public int getNumFollowed() {
		return mNumFollowed;
	}

	/**
	 * Below 1000 this prints the plain number; from 1000 up it divides by 1000 and shows two
	 * decimals with a k suffix, e.g. 1234 gives "1.23k" and 1500 gives "1.50k".
	 */
	public String getNumFollowedStr() {
		if (mNumFollowed < 1000) return String.valueOf(mNumFollowed);
		DecimalFormat df = new DecimalFormat("#0.00k");
		return df.format(mNumFollowed * 1.0f / 1000);
	}

	public int getNumTodayCheckin() {
		return mNumTodayCheckin;
	}

	public int getNumTotalCheckin() {
		return mNumTotalCheckin;
	}

	/**
	 * Uses the same formatting as getNumFollowedStr for the total check-in count, e.g. 999 stays
	 * "999" and 2500 becomes "2.50k".
	 */
	public String getNumTotalCheckinStr() {
		if (mNumTotalCheckin < 1000) return String.valueOf(mNumTotalCheckin);
		DecimalFormat df = new DecimalFormat("#0.00k");
		return df.format(mNumTotalCheckin * 1.0f / 1000);
	}

	public long getOsmId() {
		return mOsmId;
	}

	public int getRankOfCheckIn() {
		return mRankOfCheckIn;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Objects.hash over the id alone keeps this consistent with equals.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(mId);
	}

	public boolean isFollowed() {
		return mFollowed;
	}

	public boolean isHot() {
		return isHot;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setChurchAddr(String churchAddr) {
		mChurchAddr = churchAddr;
	}

	public void setChurchName(String churchName) {
		mChurchName = churchName;
	}

	public void setDistance(double distance) {
		mDistance = distance;
	}

	/**
	 * Widens the int into the double field, so setDistance(3) stores 3.0.
	 */
	public void setDistance(int distance) {
		mDistance = distance;
	}

	public void setDistanceText(String distanceText) {
		mDistanceText = distanceText;
	}

	public void setFollowed(boolean followed) {
		mFollowed = followed;
	}

	public void setHot(boolean hot) {
		isHot = hot;
	}

	public void setIMGroupId(String IMGroupId) {
		mIMGroupId = IMGroupId;
	}

	public void setIcon(String icon) {
		mIcon = icon;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setLat(double lat) {
		mLat = lat;
	}

	public void setLon(double lon) {
		mLon = lon;
	}

	public void setNew(boolean aNew) {
		isNew = aNew;
	}

	public void setNumFollowed(int numFollowed) {
		mNumFollowed = numFollowed;
	}

	public void setNumTodayCheckin(int numTodayCheckin) {
		mNumTodayCheckin = numTodayCheckin;
	}

	public void setNumTotalCheckin(int numTotalCheckin) {
		mNumTotalCheckin = numTotalCheckin;
	}

	public void setOsmId(long osmId) {
		mOsmId = osmId;
	}

	public void setRankOfCheckIn(int rankOfCheckIn) {
		mRankOfCheckIn = rankOfCheckIn;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
