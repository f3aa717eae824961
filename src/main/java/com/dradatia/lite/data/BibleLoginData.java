/*
 * Login reply holding an access token, a refresh token and the user profile, mapped by Gson from
 * the keys "AccessToken", "Refresh_Token" and "userinfo".
 */
package com.dradatia.lite.data;

import com.dradatia.lite.data.profile.BibleUserData;
import com.google.gson.annotations.SerializedName;

public class BibleLoginData {
	/**
	 * These keys mix capitals and underscores and must match the JSON exactly, since Gson compares
	 * keys case-sensitively.
	 */
	@SerializedName("AccessToken")
	private String mAccessToken;
	@SerializedName("Refresh_Token")
	private String mRefreshToken;
	@SerializedName("userinfo")
	private BibleUserData mUserInfo;

	public String getAccessToken() {
		return mAccessToken;
	}

	public String getRefreshToken() {
		return mRefreshToken;
	}

	public BibleUserData getUserInfo() {
		return mUserInfo;
	}

	public void setAccessToken(String accessToken) {
		mAccessToken = accessToken;
	}

	public void setRefreshToken(String refreshToken) {
		mRefreshToken = refreshToken;
	}

	public void setUserInfo(BibleUserData userInfo) {
		mUserInfo = userInfo;
	}
}
