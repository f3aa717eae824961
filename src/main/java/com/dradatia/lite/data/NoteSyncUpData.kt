/*
 * Note record carrying verse ids, server id, timestamp, visibility and status.
 */
package com.dradatia.lite.data

data class NoteSyncUpData(
    var ID: Long,
    var VerseIds: Array<Long>,
    var Server_id: Long,
    var Note: String,
    var DT: Long,
    var IsPublic: Boolean,
    var Status: Int
)
