package com.dradatia.lite.model

import androidx.annotation.ColorRes

/**
 * 心情應許資料。
 *
 * @param moodId      對應 MoodDataProvider 的心情 ID
 * @param userText    使用者心境
 * @param verse       經文段落
 * @param verseRef    經文出處
 * @param insight     靈修回應
 * @param prayer      禱告詞
 * @param bgColorRes  背景顏色資源 ID
 */
data class MoodPromise(
    val moodId: String,
    val userText: String,
    val verse: String,
    val verseRef: String,
    val insight: String,
    val prayer: String,
    @ColorRes val bgColorRes: Int
)
