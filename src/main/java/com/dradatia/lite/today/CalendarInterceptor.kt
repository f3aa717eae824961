/*
 * Stops the calendar view from selecting dates later than now; clicks on blocked dates are
 * ignored.
 */
package com.dradatia.lite.today

import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

class CalendarInterceptor : CalendarView.OnCalendarInterceptListener {
    // Dates in the future cannot be selected
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        val time = System.currentTimeMillis()
        val date = calendar.timeInMillis
        // Returning true marks the date as intercepted.
        return time < date
    }

    override fun onCalendarInterceptClick(
        calendar: Calendar,
        isClick: Boolean
    ) {

    }
}
