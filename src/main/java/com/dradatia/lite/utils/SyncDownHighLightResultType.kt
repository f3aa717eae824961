/*
 * Gson type token that lets highlight download pages be parsed with their full generic type.
 */
package com.dradatia.lite.utils

import com.dradatia.lite.base.callback.ApiResponse
import com.dradatia.lite.data.AppListData
import com.dradatia.lite.data.SyncDownHighlight
import com.google.gson.reflect.TypeToken

internal class SyncDownHighLightResultType :
    TypeToken<ApiResponse<AppListData<SyncDownHighlight>>?>() {
}
