/*
 * Holds one highlighted verse's ids, reference, verse text and color type, passed from the view
 * model to each list row.
 */
package com.dradatia.lite.tools.highlights

data class HighlightItem(
    val id: Long,
    val bookId: Long,
    val chapterId: Long,
    val verseId: Long,
    val bookName: String,
    val chapterNum: Int,
    val verseNum: Int,
    val verseText: String,
    val highlightType: Int  // colorType: 1=cream, 2=sage, 3=sky, 4=rose
)
