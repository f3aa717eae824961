/*
 * Mutable verse highlight record that pairs a local ID and a Server_id with Color_Type, DT and
 * Status.
 */
package com.dradatia.lite.data

data class HighLightSyncUpData(var ID: Long,
                               var Verse_id: Int,
                               var Server_id: Long,
                               var Color_Type: Int,
                               var DT: Long,
                               var Status: Int)
