/*
 * Pairs a Book from an external library with the chapter number being read. Both are set in the
 * constructor and can be replaced by setters.
 */
package com.dradatia.lite.model.bean.book;

import com.garmevik.maser.lib.Book;

public class BookProgressEntity {
    private Book bookEntity;
    private int readingChapter;

    /**
     * The book reference is stored without a null check and the chapter number without a range
     * check.
     */
    public BookProgressEntity(Book bookEntity, int readingChapter) {
        this.bookEntity = bookEntity;
        this.readingChapter = readingChapter;
    }

    public Book getBookEntity() {
        return bookEntity;
    }

    public int getReadingChapter() {
        return readingChapter;
    }

    public void setBookEntity(Book bookEntity) {
        this.bookEntity = bookEntity;
    }

    public void setReadingChapter(int readingChapter) {
        this.readingChapter = readingChapter;
    }
}
