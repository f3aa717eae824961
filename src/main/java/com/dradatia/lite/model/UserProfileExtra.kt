/*
 * Holds a user's profile counters and pastor flag, each property read by Gson from the snake_case
 * JSON key named in its annotation.
 */
package com.dradatia.lite.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys absent from
 * the JSON stay 0 or false.
 */
data class UserProfileExtra(
    @SerializedName("total_amen")
    val totalAmen: Int = 0,

    @SerializedName("total_days")
    val totalDays: Int = 0,

    @SerializedName("consecutive_pray_days")
    val consecutivePrayDays: Int = 0, // 连续打卡天数

    @SerializedName("received_amen_count")
    val totalReceivedBlessings: Int = 0, // 收到的总祝福数

    @SerializedName("given_amen_count")
    val totalRequestCount: Int = 0,

    @SerializedName("received_comment_count")
    val totalPrayCount: Int = 0,

    @SerializedName("is_pastor")
    val isPastor: Boolean = false
)
