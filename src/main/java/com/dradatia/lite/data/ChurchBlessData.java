package com.dradatia.lite.data;

/**
 * A plain holder. Both fields are public and stay mutable after construction.
 */
public class ChurchBlessData {
	public long userId;
	public boolean checkIn;

	public ChurchBlessData(long userId, boolean checkIn) {
		this.userId = userId;
		this.checkIn = checkIn;
	}
}
