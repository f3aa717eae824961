package com.dradatia.lite.dao.room;

import com.dradatia.lite.data.SubscriptionStatus;
import com.dradatia.lite.data.emotion.EmotionData;

import java.util.List;

/**
 * queryEmotionsPage returns a raw List, so callers must cast its elements themselves.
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
	 * 分页查询数据
	 *
	 * @param page 页码
	 * @param size 页面容量
	 * @return 情绪列表
	 */
	List queryEmotionsPage(int page, int size, int type);
}
