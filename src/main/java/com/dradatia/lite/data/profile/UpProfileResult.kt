/*
 * Pairs a display name with an optional picture value.
 */
package com.dradatia.lite.data.profile

data class UpProfileResult(val displayName:String,val picture:String?)
