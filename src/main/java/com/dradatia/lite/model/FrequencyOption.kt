package com.dradatia.lite.model

// 数据模型
data class FrequencyOption(
    val hours: Int,
    val title: String,
    val tag: String,
    val isRecommended: Boolean = false,
    var isSelected: Boolean = false
)
