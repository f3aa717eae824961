/*
 * Holds one prayer request row; only blessCount and isBlessed can change after creation.
 */
package com.dradatia.lite.model

data class PrayerRequest(
    val id: String,
    val userId: Long = 0L,
    val userName: String,
    val userAvatar: String,
    val content: String,
    var blessCount: Int,
    var isBlessed: Boolean,
    val hasPastorReply: Boolean,
    val pastorReplyCount: Int,
    val category: String,
    val createdAtMillis: Long = 0L,
    val countryFlag: String? = "",
    val isAnonymous: Boolean = false,
    val isMine: Boolean = false
)
