/*
 * ObjectBox entity that stores a group's id, name, member count and avatar; it is also
 * Serializable.
 */
package com.dradatia.lite.data.im

import io.objectbox.annotation.Entity

import java.io.Serializable

@Entity
data class IMGroup(
    var Id: Long,
    var groupId: String,
    var groupName: String,
    var groupCount: Int,
    var groupAvatar: String
): Serializable
