/*
 * User profile that is Serializable; every field except id may be null.
 */
package com.dradatia.lite.model

import java.io.Serializable

data class PrayerUser(
    val id: Long, val user_name: String?, val email: String?,
    val picture: String?, val country: String?, val country_flag: String?
) : Serializable
