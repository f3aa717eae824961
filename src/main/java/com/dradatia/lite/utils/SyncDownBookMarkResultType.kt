/*
 * Gson type token for a bookmark download response holding a list of marks.
 */
package com.dradatia.lite.utils

import com.dradatia.lite.data.AppApiResponse
import com.dradatia.lite.data.AppListData
import com.dradatia.lite.data.SyncDownMark
import com.google.gson.reflect.TypeToken

internal class SyncDownBookMarkResultType :
    TypeToken<AppApiResponse<AppListData<SyncDownMark>>?>() {
}
