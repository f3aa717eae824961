/*
 * A feed row tagged by itemType, such as ITEM_TYPE_BLESS or ITEM_TYPE_EMPTY. tip and user are
 * declared in the body, so they are set after construction and take no part in equals.
 */
package com.dradatia.lite.model

import adapter.FeedRowType

data class BlessingItemData(
    override val itemType: Int
) : FeedRowType {
    companion object {
        const val ITEM_TYPE_BLESS = 1
        const val ITEM_TYPE_EMPTY = 2
    }

    var tip: String? = null
    var user: BlessingUser? = null
}
