/*
 * Sender name, avatar and prayer request id for a message, each nullable.
 */
package com.dradatia.lite.model

import java.io.Serializable

data class MessageExtraData(
    val pray_request_id: Long?,
    val sender_name: String?,
    val sender_avatar: String?
) : Serializable
