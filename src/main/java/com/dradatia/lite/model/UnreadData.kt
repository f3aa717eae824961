package com.dradatia.lite.model

import java.io.Serializable

/** Unread count of a message feed; null when the server leaves it out. */
data class UnreadData(
    val total: Int?
) : Serializable
