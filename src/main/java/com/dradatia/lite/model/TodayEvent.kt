package com.dradatia.lite.model

/** A church-calendar event of one day (raw JSON history events). */
data class TodayEvent(
    val date: String,
    val type: String,
    val text: String
)
