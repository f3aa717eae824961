/*
 * Outcome of a follow change for one church, where only the action "follow" counts as following.
 */
package com.dradatia.lite.data;

public class ChurchFollowResult {
	public static final String UNFOLLOW = "unfollow";
	public static final String FOLLOW = "follow";
	public String action;
	public int churchId;

	public boolean isFollowAction() {
		return FOLLOW.equals(action);
	}
}
