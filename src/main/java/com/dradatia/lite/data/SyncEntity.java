/*
 * Holds one synced annotation record that Gson maps to and from JSON, with each field bound to an
 * "n_"-style key by @SerializedName rather than by its Java name. It extends BaseDbData, whose
 * server_id and n_state fields toString also prints. Getters return stored values unchanged,
 * except getColorType and getNotes, which turn null into an empty string. Book, chapter and verse
 * positions are kept as strings, not numbers.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

public class SyncEntity extends BaseDbData {

    @SerializedName("n_bible_type")
    private String bible_type = "KJV";

    @SerializedName("n_book_name")
    private String bookName;

    @SerializedName("n_book_id")
    private String book_id;

    @SerializedName("n_chapter_id")
    private String chapter_id;

    @SerializedName("n_section_id")
    private String section_id;

    @SerializedName("n_start_section_id")
    private String start_section_id;

    @SerializedName("n_notes")
    private String notes;

    /**
     * A plain int, so a missing n_id key leaves 0.
     */
    @SerializedName("n_id")
    private int id;

    @SerializedName("color_type")
    private String colorType;

    @SerializedName("n_create_time")
    private String createTime;

    @SerializedName("n_update_time")
    private String updateTime;

    @SerializedName("n_sectionStr")
    private String sectionStr;

    public String getBible_type() {
        return bible_type;
    }

    public String getBookName() {
        return bookName;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public String getColorType() {
        // Maps a null colour to "" so callers can compare or concatenate without a null check; the
        // field itself can still hold null.
        return colorType == null ? "" : colorType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getNotes() {
        // Same null-to-empty rule as getColorType, so a note that was never set reads as "".
        return notes == null ? "" : notes;
    }

    public String getSectionStr() {
        return sectionStr;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getStart_section_id() {
        return start_section_id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setBible_type(String bible_type) {
        this.bible_type = bible_type;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSectionStr(String sectionStr) {
        this.sectionStr = sectionStr;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public void setStart_section_id(String start_section_id) {
        this.start_section_id = start_section_id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // The label reads "MarksEntity" and server_id is printed under the name "service_id", so
        // log searches must use those strings. Book, chapter, section, id and colorType values are
        // printed without quotes, and notes prints its raw field, so a null shows as "null" here
        // even though getNotes returns "".
        return "MarksEntity{" +
                "sectionStr='" + sectionStr + '\'' +
                ", bookName='" + bookName + '\'' +
                ", service_id='" + server_id + '\'' +
                ", n_state='" + n_state + '\'' +
                ", bible_type='" + bible_type + '\'' +
                ", book_id=" + book_id +
                ", chapter_id=" + chapter_id +
                ", section_id=" + section_id +
                ", start_section_id=" + start_section_id +
                ", notes='" + notes + '\'' +
                ", id=" + id +
                ", colorType=" + colorType +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
