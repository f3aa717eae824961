/*
 * Holds a letter label next to the DateBean for that day, both null until set.
 */
package com.dradatia.lite.model.bean.book;

//每周打卡的list数据
public class WeekAmenClockEntity {
    private String letter;
    private DateBean dateBean;

    public DateBean getDateBean() {
        return dateBean;
    }

    public String getLetter() {
        return letter;
    }

    public void setDateBean(DateBean dateBean) {
        this.dateBean = dateBean;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
