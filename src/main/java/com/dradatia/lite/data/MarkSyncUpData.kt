/*
 * Same fields as HighLightSyncUpData without Color_Type: a verse, local and server ids, DT and
 * Status.
 */
package com.dradatia.lite.data

data class MarkSyncUpData(var ID: Long,
                          var Verse_id: Int,
                          var Server_id: Long,
                          var DT: Long,
                          var Status: Int)
