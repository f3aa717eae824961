/*
 * Splits a configuration reply into an ad section under "ad_config" and an app section under
 * "app_config"; either getter returns null when its key was absent.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

public class AppConfigData {
	@SerializedName("ad_config")
	private AppAdData mAppAdData;
	@SerializedName("app_config")
	private AppProfileData mAppProfileData;

	public AppAdData getAppAdData() {
		return mAppAdData;
	}

	public AppProfileData getAppProfileData() {
		return mAppProfileData;
	}

	public void setAppAdData(AppAdData appAdData) {
		mAppAdData = appAdData;
	}

	public void setAppProfileData(AppProfileData appProfileData) {
		mAppProfileData = appProfileData;
	}
}
