/*
 * Immutable banner record: a picture, two integers, a schema and an optional note.
 */
package com.dradatia.lite.data

data class BibleBanner(
    val pic: String,
    val l: Int,
    val w: Int,
    val schema: String,
    val note: String?,
)
