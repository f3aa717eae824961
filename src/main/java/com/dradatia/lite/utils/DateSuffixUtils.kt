package com.dradatia.lite.utils

/** Two-digit date parts and English day suffixes. */
object DateSuffixUtils {

    /** 7 gives "07", 12 gives "12". */
    @JvmStatic
    fun format(value: Int): String = NumberFormatUtils.padTwoDigits(value)

    @JvmStatic
    fun formatDatePart(value: Int): String = NumberFormatUtils.padTwoDigits(value)

    object DateFormatter {
        /** 1 gives "1st", 2 "2nd", 3 "3rd", 11 to 13 "11th" to "13th", 22 "22nd". */
        @JvmStatic
        fun getDaySuffix(day: Int): String {
            val suffix = if (day % 100 in 11..13) "th" else when (day % 10) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
            return "$day$suffix"
        }
    }
}
