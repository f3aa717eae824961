/*
 * One page of blessings; every field is nullable and needs checking.
 */
package com.dradatia.lite.model

data class BlessingUserList(
    val blessings: List<BlessingUser>?,
    val total: Int?,
    val has_more: Boolean?,
    val next_timestamp: Long?
)
