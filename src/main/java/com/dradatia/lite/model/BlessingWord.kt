/*
 * Serializable blessing text with its id; both string fields are nullable.
 */
package com.dradatia.lite.model

import java.io.Serializable

data class BlessingWord(
    val id: Long,
    val blessing_words: String?,
    val created_at: String?
) : Serializable
