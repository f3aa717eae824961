/*
 * Wraps a server reply as a numeric code, a generic payload and a message, where success means
 * code 0.
 */
package com.dradatia.lite.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppApiResponse<T> implements Serializable {
	@SerializedName("code")
	private int mCode;
	@SerializedName("data")
	private T mData;
	@SerializedName("message")
	private String mMessage;


	/**
	 * Autoboxes the int field, so this never returns null; an absent "code" reads as 0 and so
	 * counts as success.
	 */
	public Integer getCode() {
		return mCode;
	}

	@Nullable
	public T getData() {
		return mData;
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isSuccess() {
		return mCode == 0;
	}

	/**
	 * Unboxes into the int field, so a null argument throws NullPointerException.
	 */
	public void setCode(Integer code) {
		mCode = code;
	}

	public void setData(T data) {
		mData = data;
	}

	public void setMessage(String message) {
		mMessage = message;
	}
}
