/*
 * Holds one track's display and playback data. Both URLs default to empty.
 */
package com.dradatia.lite.model

data class MusicItem(
    val id: Int,
    val title: String,
    val isVip: Boolean,
    val colorType: String,
    val imageUrl: String = "",       // 封面图 URL
    val musicUrl: String = ""        // 音频 URL
)
