package com.dradatia.lite.utils

import com.elvishew.xlog.formatter.border.BorderFormatter

/** The border formatter the logger setup passes: joins a log line's segments with "|". */
class PipeJoiner : BorderFormatter {
    override fun format(segments: Array<String>): String = segments.joinToString("|")
}
