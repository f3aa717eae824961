/*
 * Holds one day's check-in tally as four separate counters plus a flag for the calendar view.
 * getPrayCount derives the day's total from those counters instead of storing it.
 */
package com.dradatia.lite.model.bean.book;

public class AmenClockEntity {
    private String date;//打卡日期
    private int morning;//早祷告次数
    private int night;//晚上祷告次数
    private int devotion;//灵修次数
    private int bible;//读经次数
    /**
     * Starts false; only setClockTypeChange flips it, and the counters never read it.
     */
    private boolean clockTypeChange = false;//日历打卡切换


    public int getBible() {
        return bible;
    }

    public String getDate() {
        return date;
    }

    public int getDevotion() {
        return devotion;
    }

    public int getMorning() {
        return morning;
    }

    public int getNight() {
        return night;
    }

    /**
     * Sums all four counters with no weighting, so morning 1, night 2, devotion 0 and bible 3 give
     * 6. Nothing resets or clamps the counters, so a negative value set through a setter lowers
     * the total.
     */
    public int getPrayCount() {
        return night + morning + devotion + bible;
    }

    public boolean isClockTypeChange() {
        return clockTypeChange;
    }

    public void setBible(int bible) {
        this.bible = bible;
    }

    public void setClockTypeChange(boolean clockTypeChange) {
        this.clockTypeChange = clockTypeChange;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDevotion(int devotion) {
        this.devotion = devotion;
    }

    public void setMorning(int morning) {
        this.morning = morning;
    }

    public void setNight(int night) {
        this.night = night;
    }
}
