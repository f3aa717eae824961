/*
 * Serializable notification payload; forceShow is false unless passed.
 */
package com.dradatia.lite.data

import java.io.Serializable

data class NormalNotificationData(
    val title: String?,
    val body: String?,
    val clickAction: String?,
    val route: String?,
    val fromFcm : Boolean,
    val forceShow: Boolean = false,
) : Serializable
