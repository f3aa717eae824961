/*
 * Holds one check-in entry: scripture text and source, personal thoughts and prayer, date, like
 * flag, check-in type and positions in the passage, with amenType recording which of those parts
 * are present. Three setters return this so callers can chain them, while the others return void.
 * clone builds a fresh copy of only the content fields, not the date or check-in state.
 */
package com.dradatia.lite.model.bean.book;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class AmenEntity implements Serializable, Cloneable {

    //0默认状态，无动态 1纯文本动态 2仅圣经
    //1不可编辑，上传无经文，添加经文选择后退到1
    //2可编辑 上传经文，点击编辑，退回3
    //3不可编辑 上传经文
    //prayer,note字段为1
    //verse,from字段为2
    //都存在为3经文无法编辑
    private int amenType = 0;
    //0 native native 1 bible native 2 native bible from note
    private int atyType = 0;
    private String verse;//经文
    private String from;//书名
    private String thoughts;//感想
    private String prayer;//祷告
    private String date;//打卡日期
    private boolean isLike;//是否收藏点赞
    //0 默认未打卡状态
    //1 早祷告
    //2 晚祷告
    //3 灵修
    //4 读经
    private int mor_nig;//打卡类型
    /**
     * Stored by reference with no copy, so changes to the caller's list show up here.
     */
    private List<Integer> posList;//打卡在经文中位置

    public int getAmenType() {
        return amenType;
    }

    public int getAtyType() {
        return atyType;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public int getMor_nig() {
        return mor_nig;
    }

    public List<Integer> getPosList() {
        return posList;
    }

    public String getPrayer() {
        return prayer;
    }

    public String getThoughts() {
        return thoughts;
    }

    public String getVerse() {
        return verse;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Returns this so calls such as setAmenType(...).setDate(...).setMor_nig(...) can be chained.
     */
    public AmenEntity setAmenType(int amenType) {
        this.amenType = amenType;
        return this;
    }

    public void setAtyType(int atyType) {
        this.atyType = atyType;
    }

    public AmenEntity setDate(String date) {
        this.date = date;
        return this;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public AmenEntity setMor_nig(int mor_nig) {
        this.mor_nig = mor_nig;
        return this;
    }

    public void setPosList(List<Integer> posList) {
        this.posList = posList;
    }

    public void setPrayer(String prayer) {
        this.prayer = prayer;
    }

    public void setThoughts(String thoughts) {
        this.thoughts = thoughts;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    @Override
    public String toString() {
        // atyType and isLike are not included in this text.
        return "AmenEntity{" +
                "verse='" + verse + '\'' +
                ", from='" + from + '\'' +
                ", thoughts='" + thoughts + '\'' +
                ", prayer='" + prayer + '\'' +
                ", amenType=" + amenType +
                ", date='" + date + '\'' +
                ", mor_nig=" + mor_nig +
                ", posList=" + posList +
                '}';
    }

    @NonNull
    @Override
    public AmenEntity clone() {
        AmenEntity amenEntity = new AmenEntity();
        amenEntity.setVerse(this.verse);
        amenEntity.setFrom(this.from);
        amenEntity.setThoughts(this.thoughts);
        amenEntity.setPrayer(this.prayer);
        amenEntity.setAmenType(this.amenType);
        return amenEntity;
    }
}
