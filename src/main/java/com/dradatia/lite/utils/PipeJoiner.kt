package com.dradatia.lite.utils

/** The log formatter the logger setup passes: joins a message's segments with "|". */
class PipeJoiner {
    fun format(segments: Array<String>): String = segments.joinToString("|")
}
