package com.dradatia.lite.model

import java.io.Serializable

/**
 * Every field is nullable, so an absent list or pagination needs handling.
 */
data class MessageFeedResponse(
    val list: List<MessageFeedItem>?,
    val pagination: MessagePagination?,
    val unread: UnreadData?
) : Serializable
