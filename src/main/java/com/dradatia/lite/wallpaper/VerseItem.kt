/*
 * Holds one verse as its display text paired with its reference string.
 */
package com.dradatia.lite.wallpaper

data class VerseItem(
    val text: String,
    val reference: String
)
