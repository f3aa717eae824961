/*
 * Gson fills accessToken from the JSON key access_token; Serializable lets the token be passed
 * around.
 */
package com.dradatia.lite.data.im

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IM(
    @SerializedName("access_token")
    val accessToken: String
): Serializable
