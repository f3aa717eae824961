package com.dradatia.lite.model

/**
 * A user's public profile as the server sends it (getMyInfo, BatchGetProfiles). Every field has a
 * default, so UserProfileData() is an empty profile.
 */
data class UserProfileData(
    val id: Long = 0L,
    val userName: String = "",
    val avatar: String = "",
    val countryFlag: String? = null,
    val extra: UserProfileExtra? = null
)
