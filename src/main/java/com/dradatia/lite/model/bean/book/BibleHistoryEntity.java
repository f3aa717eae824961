/*
 * Records a place in the Bible by book name and numeric book, chapter and section ids, with
 * mutable fields and getters and setters. It can be built empty or with all four values at once.
 */
package com.dradatia.lite.model.bean.book;

public class BibleHistoryEntity {
    private String bookName;
    private int bookId;
    private int chapterId;
    private int sectionId;

    /**
     * Leaves bookName null and the three ids at 0 until the setters are called.
     */
    public BibleHistoryEntity() {
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Fills all four fields in one step; no range check is made on the ids.
     */
    public BibleHistoryEntity(String bookName, int bookId, int chapterId, int sectionId) {
        this.bookName = bookName;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
    }
}
