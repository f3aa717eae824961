/*
 * Gson reads the JSON keys id, verse_id and color_type into serverId, verseId and colorType, while
 * dt matches by its own name.
 */
package com.dradatia.lite.data

import com.google.gson.annotations.SerializedName

data class SyncDownHighlight(
    @SerializedName("id") var serverId:Long,
    @SerializedName("verse_id") var verseId:Long,
    @SerializedName("color_type") var colorType:Int,
    var dt:Long
)
