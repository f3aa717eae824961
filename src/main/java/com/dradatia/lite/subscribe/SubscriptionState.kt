package com.dradatia.lite.subscribe

import androidx.lifecycle.LiveData

/**
 * Subscription state for screens: the flag and its changes, both from SubscriptionManager.
 */
object SubscriptionState {
    val isSubscribed: Boolean
        get() = SubscriptionManager.isSubscribed()

    val subscriptionLiveData: LiveData<Boolean>
        get() = SubscriptionManager.subscribedLiveData
}
