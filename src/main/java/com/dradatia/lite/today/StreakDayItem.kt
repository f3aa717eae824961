package com.dradatia.lite.today

import java.util.Calendar

/**
 * Data class representing a single day in the week streak strip.
 */
data class StreakDayItem(
    val dateStr: String, // yyyy-MM-dd
    val dayOfWeek: Int, // Calendar.SUNDAY..Calendar.SATURDAY
    val dayOfMonth: Int, // 1..31
    val isToday: Boolean,
    val hasMorningCheckin: Boolean, // amenType == 3
    val hasEveningCheckin: Boolean, // amenType == 4
    val hasDevotionCheckin: Boolean, // amenType == 8 (devotion)
    val entries: List<StreakEntryItem> // All checkin entries for this day
) {
    fun hasMorningOrEveningCheckin(): Boolean = hasMorningCheckin || hasEveningCheckin
    
    /** Returns true if any of the checkin types (verse or devotion) is present. */
    fun hasAnyCheckin(): Boolean = hasMorningOrEveningCheckin() || hasDevotionCheckin

    /**
     * Only the month comes from dateStr; weekday and day number come from the fields. Example:
     * dayOfWeek 2, month part "03", dayOfMonth 5 gives dayNames[1], monthNames[2] and 5.
     */
    fun formatDisplayDate(): String {
        val calendar = Calendar.getInstance()
        val parts = dateStr.split("-")
        if (parts.size == 3) {
            // A non-numeric year returns dateStr unformatted, while a bad month or day falls back
            // to 1.
            val year = parts[0].toIntOrNull() ?: return dateStr
            val month = (parts[1].toIntOrNull() ?: 1) - 1
            val day = parts[2].toIntOrNull() ?: 1
            calendar.set(year, month, day)
        }

        // Calendar.SUNDAY=1, so (dayOfWeek - 1) gives 0=SUN, 1=MON, ... 6=SAT
        val index = (dayOfWeek - 1) % 7
        val dayName = WeekStripAdapter.getDayNames().getOrNull(index) ?: ""
        val monthName = WeekStripAdapter.getMonthNames()[calendar.get(Calendar.MONTH) % 12]
        return "$dayName, $monthName $dayOfMonth"
    }
}
