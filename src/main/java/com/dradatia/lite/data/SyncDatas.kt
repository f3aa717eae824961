package com.dradatia.lite.data

/**
 * Integer codes for sync states and highlight colours; DELETE is -1, the other sync states are 0
 * to 2, and colours run 0 to 4.
 */
const val SYNC_STATE_NIL:Int = 0
const val SYNC_STATE_ALERT:Int = 1
const val SYNC_STATE_DELETE:Int = -1
const val SYNC_STATE_SYNC:Int = 2

const val HIGHLIGHT_NAME_DEFAULT:Int = 0
const val HIGHLIGHT_NAME_GREEN:Int = 1
const val HIGHLIGHT_NAME_RED:Int = 2
const val HIGHLIGHT_NAME_YELLOW:Int = 3
const val HIGHLIGHT_NAME_ORANGE:Int = 4
