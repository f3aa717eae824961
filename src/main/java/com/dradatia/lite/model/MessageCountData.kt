/*
 * Community activity counts parsed from JSON under Kotlin names that differ from the wire keys:
 * likes are received amens, replies are received comments, and prayer_sent is given amens. Any key
 * missing from the JSON stays null rather than zero.
 */
package com.dradatia.lite.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageCountData(

    @SerializedName(value = "community_engagement_count")
    val community_engagement_count: Int?,

    @SerializedName(value = "received_amen_total")
    val like_total: Int?,

    @SerializedName(value = "received_amen_unread")
    val like_unread: Int?,

    @SerializedName(value = "received_comment_total")
    val reply_total: Int?,

    @SerializedName(value = "received_comment_unread")
    val reply_unread: Int?,

    @SerializedName(value = "given_amen_total")
    val prayer_sent: Int?
) : Serializable
