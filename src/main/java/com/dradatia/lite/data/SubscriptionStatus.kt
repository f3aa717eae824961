/*
 * Room entity with one row per primaryKey and product pair, holding a purchase token and its
 * ownership and acknowledgement flags.
 */
package com.dradatia.lite.data

import androidx.room.Entity

@Entity(primaryKeys = ["primaryKey", "product"])
data class SubscriptionStatus(
    var primaryKey: Long = 0L,
    var subAlreadyOwned: Boolean = false,
    var isLocalPurchase: Boolean = false,
    var product: String ="",
    var purchaseToken: String? = null,
    var isAcknowledged:Boolean = false
) {
    /** The form the billing manager saves a purchase with. */
    constructor(isSubscribed: Boolean, isActiveState: Boolean, productId: String, lastPurchaseToken: String?) :
            this(0L, isSubscribed, isActiveState, productId, lastPurchaseToken)
}
