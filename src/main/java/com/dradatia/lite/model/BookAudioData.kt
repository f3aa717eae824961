/*
 * Root of the book audio JSON: a version plus every book.
 */
package com.dradatia.lite.model

data class BookAudioData(
    val version: Int,
    val data: List<BookAudio>
)
