/*
 * Gson reads the JSON key id into serverId; verse_ids is a nullable array of verse ids.
 */
package com.dradatia.lite.data

import com.google.gson.annotations.SerializedName

data class SyncDownNote(
    @SerializedName("id") var serverId:Long,
    var note:String,
    var verse_ids: LongArray?,
    var dt:Long
)
