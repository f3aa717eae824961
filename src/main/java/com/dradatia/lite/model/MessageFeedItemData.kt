package com.dradatia.lite.model

import adapter.FeedRowType

data class MessageFeedItemData(
    override val itemType: Int
) : FeedRowType {
    /**
     * Declared in the body, so message is left out of equals, hashCode and copy.
     */
    var message: MessageFeedItem? = null

    companion object {
        const val TYPE_EMPTY = 2
        const val TYPE_ITEM = 1
    }
}
