/*
 * Serializable notification payload with an id and an optional params map; Java serialization
 * succeeds only if the map and its values are serializable.
 */
package com.dradatia.lite.data

import java.io.Serializable

data class NotificationData(
    val title: String?,
    val body: String?,
    val clickAction: String?,
    val pushClickAction: String?,
    val params: Map<String, Any>?,
    val normalStyle: Boolean,
    val notificationId: Int,
    val fromFcm: Boolean,
    val forceShow: Boolean = false
) : Serializable
