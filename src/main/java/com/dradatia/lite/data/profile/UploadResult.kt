/*
 * Pairs an integer index with an upload URL string.
 */
package com.dradatia.lite.data.profile

data class UploadResult(val id_index: Int,val upload_Url: String)
