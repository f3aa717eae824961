package com.dradatia.lite.model

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * A prayer request as the prayer server sends it. isAmened is this device's own amen, set locally
 * after loading; amened is the same value under the name the list screens set it by.
 */
data class RequestPrayerData(
    val id: Long?,
    val user_id: Long?,
    val user: PrayerUser?,
    val content: String?,
    val tags: String?,
    val is_anonymous: Boolean?,
    val is_mine: Boolean?,
    val amen_count: Int?,
    val comment_count: Int?,
    val created_at: String?,
    val recent_amen_user_ids: List<Long>?,
    val comments: List<RequestPrayerComment>?
) : Serializable {
    var isAmened: Boolean = false

    var amened: Boolean
        @JvmName("getAmenedValue") get() = isAmened
        @JvmName("setAmenedValue") set(value) { isAmened = value }

    /** created_at (ISO-8601 with offset) in epoch millis; 0 when it is missing. */
    val createTimeInMillis: Long
        get() = if (created_at.isNullOrEmpty()) 0L else OffsetDateTime.parse(created_at).toInstant().toEpochMilli()
}
