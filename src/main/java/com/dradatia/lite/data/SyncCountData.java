/*
 * Holds five int counts read from JSON by Gson. Each @SerializedName maps a snake_case JSON key to
 * an m-prefixed field, and plain getters and setters expose the values.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

public class SyncCountData {

    @SerializedName("id")
    private int mId;

    /**
     * Gson fills these fields by reflection, not through the setters. JSON such as {"quiz_level":
     * 4} makes getQuizLevel return 4, and a missing key leaves the field at 0.
     */
    @SerializedName("quiz_level")
    private int mQuizLevel;

    @SerializedName("total_amen")
    private int mTotalAmen;

    @SerializedName("total_days")
    private int mTotalDays;

    /**
     * The annotation fixes the JSON key, so renaming the Java field does not change which key
     * fills it.
     */
    @SerializedName("total_duration")
    private int mTotalDuration;

    public int getId() {
        return mId;
    }

    public int getQuizLevel() {
        return mQuizLevel;
    }

    public int getTotalAmen() {
        return mTotalAmen;
    }

    public int getTotalDays() {
        return mTotalDays;
    }

    public int getTotalDuration() {
        return mTotalDuration;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setQuizLevel(int quizLevel) {
        mQuizLevel = quizLevel;
    }

    public void setTotalAmen(int totalAmen) {
        mTotalAmen = totalAmen;
    }

    public void setTotalDays(int totalDays) {
        mTotalDays = totalDays;
    }

    public void setTotalDuration(int totalDuration) {
        mTotalDuration = totalDuration;
    }
}
