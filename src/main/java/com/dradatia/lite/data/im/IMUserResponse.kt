/*
 * Gson maps the JSON keys user_id, name and picture; the id is a numeric Long here, unlike
 * IMUser's String userId.
 */
package com.dradatia.lite.data.im

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IMUserResponse(
    @SerializedName("user_id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("picture")
    val picture: String
): Serializable
