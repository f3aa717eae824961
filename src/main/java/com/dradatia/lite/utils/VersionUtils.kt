package com.dradatia.lite.utils

/** The version helpers of [AppVersionUtils] under the name the about screen imports. */
typealias VersionUtils = AppVersionUtils
