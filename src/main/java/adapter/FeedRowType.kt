package adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a multi-type list: its itemType picks the row layout in BRVAH's multi-item adapters. */
interface FeedRowType : MultiItemEntity
