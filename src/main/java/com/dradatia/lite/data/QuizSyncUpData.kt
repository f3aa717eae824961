/*
 * Carries the same quiz fields as QuizSyncDownData, plus a server_id and an integer status.
 */
package com.dradatia.lite.data

data class QuizSyncUpData(
    var id: Long,
    var verseId: Int,
    var borderIndex: Int,
    var themeIndex: Int,
    var finishTimeInMillis: Long,
    var server_id:Long,
    var status:Int
)
