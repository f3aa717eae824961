/*
 * Holds one check-in entry for a day, with a mutable done flag, and maps its title key to a string
 * resource id.
 */
package com.dradatia.lite.today

import app.resources.ResourceIdBankD

data class StreakEntryItem(
    val type: TodayContentType,
    val slot: DailyTimeSlot,
    val title: String,
    val text: String,
    val ref: String,
    val thoughtId: Int,
    val amenType: Int,
    var isDone: Boolean
) {
    fun getTitleResId(): Int {
        // Only these three exact title keys map to an id; any other title, including an empty one,
        // returns 0.
        return when (title) {
            "morning_prayer" -> ResourceIdBankD.morningPrayerTitle
            "evening_verse" -> ResourceIdBankD.eveningVerseTitle
            "devotion" -> ResourceIdBankD.devotionTitle
            else -> 0
        }
    }
}
