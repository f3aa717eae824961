/*
 * ObjectBox entity that caches a user's id, nickname and avatar; updateTime defaults to zero.
 */
package com.dradatia.lite.data.im

import io.objectbox.annotation.Entity

import java.io.Serializable

@Entity
data class IMUser(
    var Id: Long,
    var userId: String,
    var nickName: String,
    var avatar: String,
    var updateTime: Long = 0
): Serializable
