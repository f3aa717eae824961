/*
 * Links a local id to a server_id, with an integer status code.
 */
package com.dradatia.lite.data

data class SyncUpResult(
    var id:Long,
    var server_id:Long,
    var status:Int
)
