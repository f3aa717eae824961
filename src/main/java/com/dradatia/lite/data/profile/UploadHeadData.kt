/*
 * Gson maps the JSON key upload_Url onto uploadUrl, which otherwise keeps its default.
 */
package com.dradatia.lite.data.profile

import com.google.gson.annotations.SerializedName

class UploadHeadData {
    @SerializedName("upload_Url")
    var uploadUrl: String = ""
}
