/*
 * Holds one pastor reply message as nullable, Serializable fields and derives display values from
 * them: a fallback name, an avatar initial and the creation time in epoch milliseconds.
 */
package com.dradatia.lite.model

import java.io.Serializable
import java.time.OffsetDateTime

// ─────────────────────────────────────────────────────────────────────────────
// Pastor reply messages
// ─────────────────────────────────────────────────────────────────────────────

data class PastorReplyMessage(
    val id: Long?,
    val pastor_name: String?,
    val pastor_avatar: String?,
    val context_title: String?,
    val thread_id: Long?,
    val created_at: String?
) : Serializable {
    /**
     * A null or empty name falls back to "Pastor", so avatarInitial then yields "P".
     */
    val displayName: String get() = if (!pastor_name.isNullOrEmpty()) pastor_name else "Pastor"

    // Initial of the second word of the name, else of the first word, else "P"
    val avatarInitial: String 
        get() = displayName.split(" ").getOrNull(1)?.firstOrNull()?.uppercase() 
            ?: displayName.split(" ").firstOrNull()?.firstOrNull()?.uppercase() 
            ?: "P"

    val createTimeInMillis: Long
        get() {
            if (created_at.isNullOrEmpty()) return 0L
            return try {
                // Needs an ISO-8601 timestamp with an offset; a missing or unparseable value
                // yields 0.
                OffsetDateTime.parse(created_at).toInstant().toEpochMilli()
            } catch (e: Exception) {
                0L
            }
        }
}
