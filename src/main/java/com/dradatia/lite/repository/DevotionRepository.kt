/*
 * Turns a date string into a day index counted from a fixed start day, then loads that day's
 * devotion from DataManager.
 */
package com.dradatia.lite.repository

import com.elvishew.xlog.XLog
import com.garmevik.maser.lib.DataManager
import com.garmevik.maser.lib.Devotion

object DevotionRepository {
  fun dayIndex(dayStr: String): Int {
    var index: Int
    try {
      val dayTimeMilli = VerseRepository.getDateFormat().parse(dayStr)!!.time
      val startDayTimeMill = VerseRepository.getDateFormat().parse("2021-12-10")!!.time
      val diffTimeMilli = dayTimeMilli - startDayTimeMill
      // Whole days since the start day, at 86,400,000 ms per day and truncated. Three days after
      // the start gives 3, and days before it give zero or negative values.
      index = (diffTimeMilli / (1000 * 3600 * 24)).toInt()
      XLog.e(
        "getVerseDayIndex1 dayStr:$dayStr dayTimeMilli:$dayTimeMilli startDayTimeMill:$startDayTimeMill diffTimeMilli:$diffTimeMilli dayIndex:$index"
      )
    } catch (ex: Exception) {
      // Unparseable input falls back to index 1.
      index = 1
    }
    return index
  }

  /**
   * 灵修
   */
  fun getDevotion(dayStr: String): Devotion {
    val index = dayIndex(dayStr)
    return DataManager.getInstance().getDevotion(index)
  }
}
