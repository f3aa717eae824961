/*
 * Plain holder for one quiz result: verse, border and theme indexes, and finish time.
 */
package com.dradatia.lite.data

data class QuizSyncDownData(
    var id: Long,
    var verseId: Int,
    var borderIndex: Int,
    var themeIndex: Int,
    var finishTimeInMillis: Long
)
