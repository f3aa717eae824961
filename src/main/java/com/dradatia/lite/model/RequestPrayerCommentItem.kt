/*
 * Wraps a comment as a list row whose itemType chooses the empty-state or item view.
 */
package com.dradatia.lite.model

import adapter.FeedRowType

data class RequestPrayerCommentItem(override val itemType: Int) : FeedRowType {
    var comment: RequestPrayerComment? = null  // 存放具体数据
    companion object {
        const val TYPE_EMPTY = 1 // 空状态视图
        const val TYPE_ITEM = 2  // 正常列表视图
    }
}
