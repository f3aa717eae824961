package com.dradatia.lite.utils

import app.flow.FlowUtils

object Md5Utils {

    /** 32 lowercase hex digits; null or empty text gives "". */
    @JvmStatic
    fun md5(text: String?): String = FlowUtils.md5(text)
}
