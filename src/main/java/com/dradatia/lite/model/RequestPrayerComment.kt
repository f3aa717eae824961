package com.dradatia.lite.model

import java.io.Serializable

/**
 * Every constructor field is nullable, and changing like_count changes equals and hashCode.
 */
data class RequestPrayerComment(
    val id: Long?,
    val thread_id: Long?,
    val author_id: Long?,
    val body: String?,
    var like_count: Int?,
    val created_at: String?,
    val author: PrayerUser?
) : Serializable {
    // 本地点赞状态，不参与 equals/hashCode
    var isLiked: Boolean = false

    /** The same value as isLiked, under the name the detail screen sets it by. */
    var liked: Boolean
        @JvmName("getLikedValue") get() = isLiked
        @JvmName("setLikedValue") set(value) { isLiked = value }
}
