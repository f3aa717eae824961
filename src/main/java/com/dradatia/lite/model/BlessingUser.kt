/*
 * A blessing with its sender details. isBlessed sits outside equals, and copy resets it to false.
 */
package com.dradatia.lite.model

import java.io.Serializable

data class BlessingUser(
    val sender_id: Long,
    val blessing_id: Long,
    val blessing_words: String?,
    val sender_name: String?,
    val sender_avatar: String?,
    var blessing_count: Int?,
    val created_at: String?
) : Serializable {
    var isBlessed = false
}
