/*
 * Describes one book as a tree: the book holds ChaptersBean entries, and each chapter holds
 * VerseBean entries. Each level carries its own status code for reading progress. The book also
 * serves as a feed row through FeedRowType, reporting its row kind from the public itemType field.
 */
package com.dradatia.lite.model.bean.book;

import java.util.List;

import adapter.FeedRowType;

/**
 * FeedRowType requires getItemType, which here just returns the itemType field.
 */
public class BookEntity implements FeedRowType {
    private int chapter_num;
    private List<ChaptersBean> chapters;
    /**
     * Numeric id of the book; separate from chapter_num, which is stored and not computed from the
     * chapters list.
     */
    private int id;
    private String name;
    /**
     * The status codes are plain ints; nothing here checks the value is one of the listed codes.
     */
    private int status = 0;//0 未解锁 未阅读 1 下载完成 未解锁 2 已阅读 未下载 3 下载完成 已阅读 4 未下载 下载中 5 未解锁 下载中
    /**
     * Public and mutable, so list code can set the row kind directly; getItemType returns whatever
     * value it holds, 0 by default.
     */
    public int itemType = 0;

    public int getChapter_num() {
        return chapter_num;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setChapter_num(int chapter_num) {
        this.chapter_num = chapter_num;
    }

    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One chapter: its id and number, its verses, a play index and a read status. The chapter's
     * status is stored separately and is not worked out from its verses' statuses.
     */
    public static class ChaptersBean {
        private int id;
        private int num;
        private List<VerseBean> verses;

        /**
         * Defaults to 0 and is neither checked against the size of the verses list nor updated
         * when the list changes.
         */
        private int playIndex;

        private int status = 0;//0 未阅读状态 1 已阅读

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public int getPlayIndex() {
            return playIndex;
        }

        public int getStatus() {
            return status;
        }

        public List<VerseBean> getVerses() {
            return verses;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPlayIndex(int playIndex) {
            this.playIndex = playIndex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVerses(List<VerseBean> verses) {
            this.verses = verses;
        }
    }

    /**
     * One verse with only an id and a read flag; its text is not held here.
     */
    public static class VerseBean {
        private int id;
        private int status = 0;//0 未阅读状态 1 已阅读

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
