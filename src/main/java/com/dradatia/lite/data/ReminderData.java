/*
 * Serializable holder of two title and body pairs and a style string; the second pair replaces the
 * first wherever it has text.
 */
package com.dradatia.lite.data;

import android.text.TextUtils;

import java.io.Serializable;

public class ReminderData implements Serializable {
    public long receiveTime;
    public String title1;
    public String body1;
    public String title2;
    public String body2;
    public String style1;

    public ReminderData(long receiveTime, String title1, String body1, String title2, String body2, String style1) {
        this.receiveTime = receiveTime;
        this.title1 = title1;
        this.body1 = body1;
        this.title2 = title2;
        this.body2 = body2;
        this.style1 = style1;
    }

    public String getNotificationBody() {
        // TextUtils.isEmpty is true for null or "", so a body2 of "" falls back to body1, which
        // may itself be null; getNotificationTitle treats the titles the same way.
        return TextUtils.isEmpty(body2) ? body1 : body2;
    }

    public String getNotificationTitle() {
        return TextUtils.isEmpty(title2) ? title1 : title2;
    }
}
