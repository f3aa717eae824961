package com.dradatia.lite.model

import java.time.OffsetDateTime
import java.io.Serializable

data class MessageFeedItem(
    val id: Long?,
    val source: String?,
    val title: String?,
    val content_preview: String?,
    val schema: String?,
    val category: String?,
    val priority: String?,
    val merge_count: Int?,
    val is_read: Boolean?,
    val extra_data: MessageExtraData?,
    val created_at: String?
) : Serializable {

    /**
     * Null and empty titles both fall back to "Someone".
     */
    val displayName: String
        get() = this.title?.takeIf { it.isNotEmpty() } ?: "Someone"

    val avatarInitial: String
        get() = this.displayName.firstOrNull()?.toString()?.uppercase() ?: "S"

    /**
     * Returns 0 when created_at is null, empty or not ISO-8601 with an offset, so a bad time is
     * indistinguishable from the epoch.
     */
    val createTimeInMillis: Long
        get() {
            if (this.created_at.isNullOrEmpty()) return 0L
            return try {
                val offsetDateTime = OffsetDateTime.parse(this.created_at)
                offsetDateTime.toInstant().toEpochMilli()
            } catch (e: Exception) {
                0L
            }
        }
}
