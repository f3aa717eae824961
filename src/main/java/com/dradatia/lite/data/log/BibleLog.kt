/*
 * ObjectBox entity holding one logged text with its millisecond time and date string.
 */
package com.dradatia.lite.data.log

import io.objectbox.annotation.Entity

@Entity
data class BibleLog(
    var id: Long,
    val content : String,
    val timeMillis : Long,
    val timeDateStr: String
)
