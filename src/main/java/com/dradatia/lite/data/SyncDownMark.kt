/*
 * Gson reads the JSON key id into serverId, while verseId and dt match by field name.
 */
package com.dradatia.lite.data

import com.google.gson.annotations.SerializedName

data class SyncDownMark(
    @SerializedName("id") var serverId:Long,
    var verseId:Long,
    var dt:Long
)
