package com.dradatia.lite.utils

/** Error reports and the app log, as [AppLogger] keeps them. */
object ErrorReporting {
    @JvmField
    val logger: AppLogger = AppLogger

    @JvmStatic
    fun report(e: Throwable) = AppLogger.reportError(e)
}
