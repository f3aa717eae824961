/*
 * Holds one book's id, name and chapter count, with a selection flag that can be changed in place.
 */
package com.dradatia.lite.today.bible

data class BookItem(
    val id: Int,
    val name: String,
    val chapterCount: Int,
    var isSelected: Boolean
)
