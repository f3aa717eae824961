/*
 * One stored mood entry: a numeric mood with text, source and version strings, the day split into
 * year, month and day, plus a millisecond timestamp. Mood ids map to icon resources both through
 * the companion lookup and the moodRes property.
 */
package com.dradatia.lite.data

import app.resources.ResourceIdBankB
import io.objectbox.annotation.Entity
import java.text.SimpleDateFormat

@Entity
data class MoodData(
    var id: Long = 0,
    var moodId: Int = 0,
    var moodStr: String = "",
    var moodFrom: String = "",
    var moodVer: String = "",
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var moodDateInMillis: Long = 0,
) {

    companion object {
        /**
         * Four-digit year then two-digit month, six characters with no separator.
         */
        val MOOD_DATE_YEAR_MONTH_FORMAT = "yyyyMM"

        /**
         * Ids 1 to 6 get their own icon; any other id, including the default 0, falls back to the
         * first icon.
         */
        fun getMoodRes(moodId: Int): Int {
            return when (moodId) {
                1 -> ResourceIdBankB.moodOneIcon
                2 -> ResourceIdBankB.moodTwoIcon
                3 -> ResourceIdBankB.moodThreeIcon
                4 -> ResourceIdBankB.moodFourIcon
                5 -> ResourceIdBankB.moodFiveIcon
                6 -> ResourceIdBankB.moodSixIcon
                else -> ResourceIdBankB.moodOneIcon
            }
        }
    }

    fun getDateStr(): String {
        // Uses the default time zone and locale; an unset timestamp of 0 formats as the epoch.
        return SimpleDateFormat("HH:mm dd/MM/yyyy").format(moodDateInMillis)
    }

    /**
     * Declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    var verseList: ArrayList<String> = arrayListOf()

    // Derived from moodId; assignments are ignored.
    var moodRes: Int
        get() = when (moodId) {
            1 -> ResourceIdBankB.moodOneIcon
            2 -> ResourceIdBankB.moodTwoIcon
            3 -> ResourceIdBankB.moodThreeIcon
            4 -> ResourceIdBankB.moodFourIcon
            5 -> ResourceIdBankB.moodFiveIcon
            6 -> ResourceIdBankB.moodSixIcon
            else -> ResourceIdBankB.moodOneIcon
        }
        set(value) {}
}
