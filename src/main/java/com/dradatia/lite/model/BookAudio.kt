/*
 * One book's name with its chapters' audio entries, in chapter order.
 */
package com.dradatia.lite.model

data class BookAudio(
    val name: String,
    val chapters: List<ChapterAudio>
)
