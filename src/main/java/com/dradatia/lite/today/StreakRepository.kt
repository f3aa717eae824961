package com.dradatia.lite.today

import com.dradatia.lite.data.verse.VerseData
import com.dradatia.lite.data.verse.VerseData_
import com.dradatia.lite.utils.DateUtils
import database.BoxStoreHolder
import io.objectbox.query.QueryBuilder
import logging.Logger
import java.util.Calendar
import java.util.Date

/**
 * Repository for reading and toggling streak data in ObjectBox.
 */
object StreakRepository {

    /**
     * Get the count of days in the past week, today not included, without any checkin.
     */
    fun countNonTodayItems(): Int {
        // The six days before today are counted, so the result ranges from 0 to 6.
        return getWeekStreakDays().count { !it.isToday && !it.hasAnyCheckin }
    }

    /**
     * Get all verses the user has amened on a specific date.
     */
    fun getAmenedVersesForDate(dateStr: String): List<VerseData> {
        // Any store or query error yields an empty list, so that day reads as having no checkin.
        return try {
            val box = BoxStoreHolder.store().boxFor(VerseData::class.java)
            box.query()
                .equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and()
                .equal(VerseData_.isAmen, true)
                .build()
                .find()
        } catch (e: Exception) {
            Logger.error("StreakRepository", "Error getting day checkins for $dateStr", e)
            emptyList()
        }
    }

    /**
     * Get the week's streak data (past 6 days + today).
     * Returns a list of days for the current timeline purely based on ObjectBox DB.
     */
    fun getWeekStreakDays(): List<StreakDayData> {
        val list = mutableListOf<StreakDayData>()
        val calendar = Calendar.getInstance()
        val today = DateUtils.formatDate(calendar.time, "yyyy-MM-dd")
        
        // Generate dates from 6 days ago to today
        for (i in 6 downTo 0) {
            // The calendar is reset to now on each pass so add() offsets from today rather than
            // accumulating.
            calendar.time = Date()
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val dateStr = DateUtils.formatDate(calendar.time, "yyyy-MM-dd")!!
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val isToday = dateStr == today
            
            val checkins = getAmenedVersesForDate(dateStr)
            
            // These flags follow the amenType values noted on StreakDayItem. One query runs per
            // day, seven in all.
            val hasMorning = checkins.any { it.amenType == 3 }
            val hasEvening = checkins.any { it.amenType == 4 }
            val hasDevotion = checkins.any { it.amenType == 8 }
            
            list.add(
                StreakDayData(
                    dateStr = dateStr,
                    dayOfWeek = dayOfWeek,
                    dayOfMonth = dayOfMonth,
                    isToday = isToday,
                    hasMorningCheckin = hasMorning,
                    hasEveningCheckin = hasEvening,
                    hasDevotionCheckin = hasDevotion
                )
            )
        }
        return list
    }

    /**
     * Toggle a daily devotion checkin for a specific date.
     */
    fun toggleDevotionCheckin(dateStr: String, thoughtId: Int): Boolean {
        return try {
            val box = BoxStoreHolder.store().boxFor(com.dradatia.lite.data.verse.VerseData::class.java)

            // The query does not filter on isAmen or thoughtId, so an unchecked row is reused on
            // the next toggle instead of adding a second row. thoughtId is used only when creating
            // one.
            var existing = box.query()
                .equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and()
                .equal(VerseData_.amenType, 8L)
                .build()
                .findFirst()

            if (existing == null) {
                existing = VerseData(thoughtId, dateStr, 8)
            }

            val newState = !existing.isAmen
            existing.isAmen = newState
            // The timestamp is cleared to 0 while unchecked.
            existing.amenDateInMills = if (newState) System.currentTimeMillis() else 0L
            box.put(existing)
            Logger.debug("StreakRepository", "Devotion checkin toggled for $dateStr: $newState")
            newState
        } catch (e: Exception) {
            Logger.error("StreakRepository", "Error toggling devotion checkin for $dateStr", e)
            // false also means failure, so callers cannot tell an error from toggling off.
            false
        }
    }

    /**
     * Toggle a daily verse checkin for a specific date.
     */
    fun toggleVerseCheckin(dateStr: String, thoughtId: Int, amenType: Int): Boolean {
        return try {
            val box = BoxStoreHolder.store().boxFor(com.dradatia.lite.data.verse.VerseData::class.java)

            // This follows the same reuse rule as the devotion toggle. amenType is widened to Long
            // to match the property.
            var existing = box.query()
                .equal(VerseData_.verseDate, dateStr, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and()
                .equal(VerseData_.amenType, amenType.toLong())
                .build()
                .findFirst()

            if (existing == null) {
                existing = VerseData(thoughtId, dateStr, amenType)
            }

            val newState = !existing.isAmen
            existing.isAmen = newState
            existing.amenDateInMills = if (newState) System.currentTimeMillis() else 0L
            box.put(existing)
            Logger.debug("StreakRepository", "Verse checkin toggled for $dateStr: $newState")
            newState
        } catch (e: Exception) {
            Logger.error("StreakRepository", "Error toggling verse checkin for $dateStr", e)
            false
        }
    }
}
