/*
 * Gson reads the JSON keys id and badge_id into serverId and badgeId, and count keeps its own
 * name.
 */
package com.dradatia.lite.data

import com.google.gson.annotations.SerializedName

data class BadgeSyncDownData(@SerializedName("id") var serverId : Long,
                             @SerializedName("badge_id") var badgeId : Long,
                             var count : Int)
