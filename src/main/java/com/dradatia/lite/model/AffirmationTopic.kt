/*
 * A selectable topic with a drawable icon and a mutable selected flag.
 */
package com.dradatia.lite.model

import androidx.annotation.DrawableRes

data class AffirmationTopic(
    val id: String,
    val name: String,
    @DrawableRes val iconRes: Int,
    var isSelected: Boolean = false
)
