package com.dradatia.lite.model

/**
 * Only amenCount and isAmened are var; every other field is fixed.
 */
data class PastorReply(
    val id       : Long,
    val authorId : Long = 0L,          // id of the reply's author
    val pastorName   : String,
    val pastorAvatar : String,
    val pastorCountry: String?,
    val verse    : String,
    val verseRef : String,
    val prayer   : String,
    var amenCount: Int,
    var isAmened : Boolean,
    val createdAt: String? = null
) {
    /** The same value as isAmened, under the name the detail screen sets it by. */
    var amened: Boolean
        @JvmName("getAmenedValue") get() = isAmened
        @JvmName("setAmenedValue") set(value) { isAmened = value }
}
