/*
 * Holds one verse as shown on screen: id, text, book name, a selection flag, an optional label
 * with its marks, notes and colour, and a position index. hasLabel and label are set separately,
 * so a true flag does not ensure the label is non-null.
 */
package com.dradatia.lite.model.bean.book;

public class SectionsEntity {

    private int id;
    private String content;
    private boolean isSelect;//是否被选中
    private String bookname;
    /**
     * An independent flag; setting label does not change it, and setting it does not create a
     * label.
     */
    private boolean hasLabel;//是否有标签
    /**
     * Null until setLabel is called.
     */
    private SectionsLabelEntity label;//经文标签实体
    /**
     * A value of -1 means setVersePosition has not yet set a real position, which keeps it apart
     * from index 0.
     */
    private int versePosition = -1;//默认为-1

    public String getBookname() {
        return bookname;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public SectionsLabelEntity getLabel() {
        return label;
    }

    public int getVersePosition() {
        return versePosition;
    }

    public boolean isHasLabel() {
        return hasLabel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHasLabel(boolean hasLabel) {
        this.hasLabel = hasLabel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(SectionsLabelEntity label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVersePosition(int versePosition) {
        this.versePosition = versePosition;
    }

    @Override
    public String toString() {
        // versePosition is left out. The label is printed through SectionsLabelEntity, which has
        // no toString override, so only its class name and hash code appear.
        return "SectionsEntity{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", isSelect=" + isSelect +
                ", bookname='" + bookname + '\'' +
                ", hasLabel=" + hasLabel +
                ", label=" + label +
                '}';
    }
}
