package com.dradatia.lite.model.bean.book;

/**
 * A text to share and where it comes from.
 */
public class ShareEntity {
    private String content;
    private String from;

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }
}
