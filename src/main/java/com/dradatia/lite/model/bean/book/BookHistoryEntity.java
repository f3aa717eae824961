package com.dradatia.lite.model.bean.book;

/**
 * The last reading position of the Bible tab (book id, chapter, verse), kept in the preferences as
 * JSON.
 */
public class BookHistoryEntity {
    private int id;
    private int chapterId;
    private int sectionId;

    public BookHistoryEntity(int id, int chapterId, int sectionId) {
        this.id = id;
        this.chapterId = chapterId;
        this.sectionId = sectionId;
    }

    public int getId() {
        return id;
    }

    public int getChapterId() {
        return chapterId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
