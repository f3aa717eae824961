/*
 * Holds one mark on a Bible passage, such as a note or colour, with Gson names that map the
 * n_-prefixed JSON keys onto the fields. It extends BaseDbData, whose server_id and n_state are
 * printed by toString. A mark can also hold a content list of further marks for the same passage,
 * so entries can nest one level or more.
 */
package com.dradatia.lite.model.bean.book;

import com.dradatia.lite.data.BaseDbData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarksEntity extends BaseDbData {

    @SerializedName("n_bible_type")
    private String bible_type = "KJV";
    @SerializedName("n_book_id")
    private int book_id;
    @SerializedName("n_chapter_id")
    private int chapter_id;
    /**
     * The covered verse numbers as a list; it is stored separately from start_section_id, and
     * nothing keeps the two in step.
     */
    @SerializedName("n_section_id")
    private List<Integer> section_id;
    @SerializedName("n_start_section_id")
    private int start_section_id;
    @SerializedName("n_notes")
    private String notes;
    /**
     * Mapped from n_id; it is separate from the server_id that comes from BaseDbData.
     */
    @SerializedName("n_id")
    private int id;
    @SerializedName("n_color_type")
    private int colorType;
    @SerializedName("n_create_time")
    private String createTime;
    @SerializedName("n_update_time")
    private String updateTime;

    //一个经文对应的多个标记
    private List<MarksEntity> content;
    @SerializedName("n_book_name")
    private String bookName;
    @SerializedName("n_sectionStr")
    private String sectionStr;

    /**
     * Fills only the location fields and the display text; notes, colour, id, times and section_id
     * keep their defaults (null or 0), and bible_type its initial value.
     */
    public MarksEntity(int book_id, int chapter_id, int start_section_id, String bookName, String sectionStr) {
        this.book_id = book_id;
        this.chapter_id = chapter_id;
        this.start_section_id = start_section_id;
        this.bookName = bookName;
        this.sectionStr = sectionStr;
    }

    /**
     * Leaves every field at its default apart from bible_type; Gson can use it when building the
     * object from JSON.
     */
    public MarksEntity() {
    }

    public String getBible_type() {
        return bible_type;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public int getColorType() {
        return colorType;
    }

    public List<MarksEntity> getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getNotes() {
        return notes;
    }

    public String getSectionStr() {
        return sectionStr;
    }

    public List<Integer> getSection_id() {
        return section_id;
    }

    public int getStart_section_id() {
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

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setContent(List<MarksEntity> content) {
        this.content = content;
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

    /**
     * The list is stored by reference, so later edits to the caller's list change this mark.
     */
    public void setSection_id(List<Integer> section_id) {
        this.section_id = section_id;
    }

    public void setStart_section_id(int start_section_id) {
        this.start_section_id = start_section_id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Includes server_id and n_state from BaseDbData. Printing content calls toString on each
        // nested mark, so deep nesting gives long output.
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
                ", content=" + content +
                '}';
    }
}
