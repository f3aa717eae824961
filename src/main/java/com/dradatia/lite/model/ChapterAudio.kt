/*
 * One chapter's audio URL and its size as a Long.
 */
package com.dradatia.lite.model

data class ChapterAudio(
    val url: String,
    val size: Long
)
