/*
 * Builds the music list from a bundled raw JSON array, turning each element into a MusicItem and
 * deriving VIP flags from the subscription state.
 */
package com.dradatia.lite.model

import app.resources.ResourceIdBankC
import com.dradatia.lite.application.BibleApp
import com.dradatia.lite.subscribe.SubscriptionManager
import org.json.JSONArray

object MusicDataProvider {

    /**
     * Assigned by position: index 0 gets coral, index 5 coral again, index 6 gold.
     */
    private val colorTypes = listOf("coral", "gold", "sage", "lavender", "sky")

    /**
     * 从 raw 资源读取音乐列表，读取失败时返回空列表
     */
    fun getMusicList(): List<MusicItem> {
        val isSubscribed = SubscriptionManager.isSubscribed()
        return try {
            val inputStream = BibleApp.getInstance().resources.openRawResource(ResourceIdBankC.music)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonArray = JSONArray(jsonString)
            (0 until jsonArray.length()).map { index ->
                val obj = jsonArray.getJSONObject(index)
                // The id is the 1-based position. The first track is never VIP. Later tracks are
                // VIP only when isSubscribed, read once above, was false.
                MusicItem(
                    id = index + 1,
                    // JSON 中的字段名是 name、image、url
                    title = obj.getString("name"),
                    isVip = index > 0 && !isSubscribed,
                    colorType = colorTypes[index % colorTypes.size],
                    imageUrl = obj.getString("image"),
                    musicUrl = obj.getString("url")
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including one element missing a field, discards the whole list rather
            // than returning the items parsed so far.
            emptyList()
        }
    }
}
