package com.dradatia.lite.utils

import java.util.Calendar

/** Month grids for the amen calendar. */
object CalendarUtils {

    /** One day of a grid: solar = [year, month (1-12), day]. */
    class DateCell(val solar: IntArray, val isToday: Boolean)

    /**
     * The weeks (Sunday first) covering [month] (1-12) of [year], seven cells a row, filled with
     * the neighbouring months' days.
     */
    @JvmStatic
    fun buildMonthGrid(year: Int, month: Int): List<DateCell> {
        val today = Calendar.getInstance()
        val cal = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }
        val lead = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val cells = (lead + days + 6) / 7 * 7
        cal.add(Calendar.DAY_OF_MONTH, -lead)
        val grid = ArrayList<DateCell>(cells)
        repeat(cells) {
            val y = cal.get(Calendar.YEAR)
            val m = cal.get(Calendar.MONTH)
            val d = cal.get(Calendar.DAY_OF_MONTH)
            val isToday = y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) &&
                d == today.get(Calendar.DAY_OF_MONTH)
            grid.add(DateCell(intArrayOf(y, m + 1, d), isToday))
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return grid
    }
}
