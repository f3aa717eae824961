package com.dradatia.lite.utils

/** The date helpers of [DateUtils] under the name the reminder code imports. */
typealias DateHelper = DateUtils
