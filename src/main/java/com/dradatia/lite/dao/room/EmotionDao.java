package com.dradatia.lite.dao.room;

import com.dradatia.lite.data.SubscriptionStatus;
import com.dradatia.lite.data.emotion.EmotionData;

import java.util.List;

/**
 * Rows of the user database "bible_app": mood entries and subscription statuses.
 */
public interface EmotionDao {
	/**
	 * 清空所有数据
	 */
	void clearAll();

	/**
	 * 插入数据
	 */
	long insert(EmotionData data);

	/**
	 * This is varargs, so a call may pass any number of rows, including none.
	 */
	void insertSubscriptions(SubscriptionStatus... rows);

	/**
	 * The mood entries of one day, newest first (month 1-12).
	 */
	List<EmotionData> queryByDate(int year, int month, int day);
}
