package com.dradatia.lite.model.bean.book;

/**
 * A devotion the user opened: its list position and date (a row of db_devotion).
 */
public class DevotionEntity {
    private int pos;
    private String date;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
