/*
 * Serializable holder of share text. The constructor sets only content, from and prayer, leaving
 * the user fields, noteStr and shareContent null and note false until they are assigned.
 */
package com.dradatia.lite.data;

import java.io.Serializable;

public class ShareData implements Serializable {
    public String content;
    public String from;

    public String prayer;
    public String userName;
    public String userHeadUrl;
    public String userTime;

    public boolean note;
    public String noteStr;

    public String shareContent;

    public ShareData(String content, String from, String prayer) {
        this.content = content;
        this.from = from;
        this.prayer = prayer;
    }
}
