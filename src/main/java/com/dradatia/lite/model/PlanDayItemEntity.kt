/*
 * Pairs a day number and a position within that day with a name and completed and locked flags.
 */
package com.dradatia.lite.model

data class PlanDayItemEntity(
    val day: Int,
    val versePositionInDay: Int,
    val name: String,
    val isCompleted: Boolean,
    val isLock: Boolean,
)
