/*
 * One cell of a calendar grid: a kind code, a year/month/day array, check-in data and flags for
 * having a check-in, being today and falling after today. setSolar both stores the date and works
 * out the after-today flag, so it must run before any manual setAfterToday call that should win.
 */
package com.dradatia.lite.model.bean.book;

import com.dradatia.lite.utils.DateUtils;
import com.dradatia.lite.utils.NumberFormatUtils;

public class DateBean {

    private AmenClockEntity amenClock;//log
    private int type;//0名称 1上个月后几天 2正常 3这个月后几天
    /**
     * Null until setSolar runs; after that it is always three entries, year, month and day.
     */
    private int[] solar;//年 月 日
    private boolean hasClock = false;//是否有打卡 默认false
    private boolean isToday = false;//是否为今天


    /**
     * Written both by setAfterToday and as a side effect of setSolar, so the value set last is the
     * one kept.
     */
    private boolean isAfterToday = false;//是否在今天之后

    public AmenClockEntity getAmenClock() {
        return amenClock;
    }

    public int[] getSolar() {
        return solar;
    }

    public int getType() {
        return type;
    }

    public boolean isAfterToday() {
        return isAfterToday;
    }

    public boolean isHasClock() {
        return hasClock;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setAfterToday(boolean afterToday) {
        isAfterToday = afterToday;
    }

    public void setAmenClock(AmenClockEntity amenClock) {
        this.amenClock = amenClock;
    }

    public void setHasClock(boolean hasClock) {
        this.hasClock = hasClock;
    }

    public void setSolar(int year, int monthOfYear, int dayOfMonth) {
        // Builds a year-month-day string, with month and day passed through padTwoDigits, and
        // stores DateUtils.isBeforeToday of that string in isAfterToday, replacing any value set
        // earlier.
        isAfterToday = DateUtils.isBeforeToday(year + "-" + NumberFormatUtils.Companion.padTwoDigits(monthOfYear) +
                "-" + NumberFormatUtils.Companion.padTwoDigits(dayOfMonth));
        // A new array is made on each call; monthOfYear is stored exactly as passed, with no shift
        // between zero-based and one-based months.
        this.solar = new int[]{year, monthOfYear, dayOfMonth};
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setType(int type) {
        this.type = type;
    }
}
