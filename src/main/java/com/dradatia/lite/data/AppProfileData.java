/*
 * Gson-mapped app settings: integer values for banner, boot and interstitial ads, forbidden and
 * validity flags, a per-user limit, and server timestamps and a version kept as raw strings.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

public class AppProfileData {
	/**
	 * These three ad fields are ints, not booleans, so the JSON must carry numbers here, and a
	 * missing key leaves 0.
	 */
	@SerializedName("ad_banner")
	private int mAdBanner;
	@SerializedName("ad_boot")
	private int mAdBoot;
	@SerializedName(value = "ad_interstitial")
	private int mAdInterstitial;
	/**
	 * Timestamps stay unparsed strings; this class applies no date format to them.
	 */
	@SerializedName("created_at")
	private String mCreatedAt;
	@SerializedName("is_forbidden")
	private boolean mForbidden;
	@SerializedName("id")
	private int mId;
	/**
	 * The key is spelled "is_Valid" with a capital V, and Gson matches keys case-sensitively, so a
	 * "is_valid" key would not fill this field.
	 */
	@SerializedName("is_Valid")
	private boolean mIsValid;
	@SerializedName("max_pv_per_user")
	private int mMaxPvPerUser;
	@SerializedName("updated_at")
	private String mUpdatedAt;
	@SerializedName("version")
	private String mVersion;

	public int getAdBanner() {
		return mAdBanner;
	}

	public int getAdBoot() {
		return mAdBoot;
	}

	public int getAdInterstitial() {
		return mAdInterstitial;
	}

	public String getCreatedAt() {
		return mCreatedAt;
	}

	public int getId() {
		return mId;
	}

	public int getMaxPvPerUser() {
		return mMaxPvPerUser;
	}

	public String getUpdatedAt() {
		return mUpdatedAt;
	}

	public String getVersion() {
		return mVersion;
	}

	public boolean isForbidden() {
		return mForbidden;
	}

	public boolean isIsValid() {
		return mIsValid;
	}

	public void setAdBanner(int adBanner) {
		mAdBanner = adBanner;
	}

	public void setAdBoot(int adBoot) {
		mAdBoot = adBoot;
	}

	public void setAdInterstitial(int adInterstitial) {
		mAdInterstitial = adInterstitial;
	}

	public void setCreatedAt(String createdAt) {
		mCreatedAt = createdAt;
	}

	public void setForbidden(boolean forbidden) {
		mForbidden = forbidden;
	}

	public void setId(int id) {
		mId = id;
	}

	public void setIsValid(boolean isValid) {
		mIsValid = isValid;
	}

	public void setMaxPvPerUser(int maxPvPerUser) {
		mMaxPvPerUser = maxPvPerUser;
	}

	public void setUpdatedAt(String updatedAt) {
		mUpdatedAt = updatedAt;
	}

	public void setVersion(String version) {
		mVersion = version;
	}
}
