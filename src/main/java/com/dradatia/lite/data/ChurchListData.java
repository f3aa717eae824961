/*
 * Page of churches with a count. Gson reads the list from either the "church_list" key or the
 * "data" key, and getCount autoboxes, so setCount(null) throws.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChurchListData implements Serializable {
	@SerializedName(value = "church_list", alternate = {"data"})
	private List<ChurchData> mChurchList;
	@SerializedName("count")
	private int mCount;


	public List<ChurchData> getChurchList() {
		return mChurchList;
	}

	public Integer getCount() {
		return mCount;
	}

	public void setChurchList(List<ChurchData> churchList) {
		mChurchList = churchList;
	}

	public void setCount(Integer count) {
		mCount = count;
	}
}
