package com.dradatia.lite.model

import java.io.Serializable

/**
 * Both fields are nullable, so callers must decide what null has_more means.
 */
data class MessagePagination(
    val has_more: Boolean?,
    val next_cursor: String?
) : Serializable
