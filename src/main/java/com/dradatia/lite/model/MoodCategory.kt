package com.dradatia.lite.model

import androidx.annotation.StringRes

/**
 * The name is a string resource id, not text, so it needs resolving before display.
 */
data class MoodCategory(
    @param:StringRes val categoryNameResId: Int,
    val moods: List<MoodItem>
)
