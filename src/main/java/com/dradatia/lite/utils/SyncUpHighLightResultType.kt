/*
 * Gson type token for the list of per-highlight results returned by the upload.
 */
package com.dradatia.lite.utils

import com.dradatia.lite.base.callback.ApiResponse
import com.dradatia.lite.data.SyncUpResult
import com.google.gson.reflect.TypeToken

internal class SyncUpHighLightResultType :
    TypeToken<ApiResponse<List<SyncUpResult>>?>() {
}
