/*
 * Wraps one page of reply messages with pagination and total count.
 */
package com.dradatia.lite.model

import java.io.Serializable

data class PastorReplyMessageResponse(
    val list: List<PastorReplyMessage>?,
    val pagination: MessagePagination?,
    val total: Int?
) : Serializable
