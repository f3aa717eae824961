package com.dradatia.lite.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 心情數據類，包含 ID、文字與圖示資源 ID 及選取狀態。
 */
data class MoodItem(
    val id: String,
    @StringRes val labelResId: Int,
    @DrawableRes val iconResId: Int,
    @StringRes val notificationTitleResId: Int,
    @StringRes val notificationBodyResId: Int,
    @StringRes val notificationReferenceResId: Int,
    var isSelected: Boolean = false
)
