package com.garmevik.maser.lib

/** Told of every failed read of the Bible text database, before the error goes on to the caller. */
fun interface DbErrorCallback {
    fun onDbError(e: Exception)
}
