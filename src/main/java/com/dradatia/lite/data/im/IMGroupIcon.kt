/*
 * Gson reads im_church_id, picture, groupName and numberFollowed; the name and count are nullable,
 * so they stay null when those keys are absent.
 */
package com.dradatia.lite.data.im

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IMGroupIcon(
    @SerializedName("im_church_id")
    val churchId: String,
    @SerializedName("picture")
    val picture: String,
    @SerializedName("groupName")
    val churchName: String?,
    @SerializedName("numberFollowed")
    val memberCount: Int?
): Serializable
