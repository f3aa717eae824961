/*
 * Mutable badge record with a local id, a server_id and a status.
 */
package com.dradatia.lite.data

data class BadgeSyncUpData(
    var id: Long,
    var badgeid: Int,
    var timeInMilli: Long,
    var dateString: String?,
    var server_id: Long,
    var status: Int)
