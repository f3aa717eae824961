/*
 * Carries one integer count in a public field, with no behaviour of its own.
 */
package com.dradatia.lite.data;

public class ChurchFollowSize {
	/**
	 * 获取教会用户数
	 */
	public int count;
}
