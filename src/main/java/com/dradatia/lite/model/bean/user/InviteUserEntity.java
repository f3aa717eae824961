/*
 * Serializable data holder for one invited user: an id, a display name, a photo URL and a login
 * time. It is filled either field by field through the no-argument constructor and setters, or all
 * at once through the four-argument constructor.
 */
package com.dradatia.lite.model.bean.user;

import java.io.Serializable;

public class InviteUserEntity implements Serializable {

    private String uid;
    private String displayName;
    private String photoUrl;
    /**
     * Kept as a plain long whose unit is not fixed here; toString prints it inside quotes like the
     * string fields.
     */
    private long loginTime;


    public InviteUserEntity() {
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getUid() {
        return uid;
    }
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Builds a one-line debug string; a null field prints as the text null, so an unset uid
        // gives uid='null'.
        return "InviteUserEntity{" +
                "uid='" + uid + '\'' +
                ", displayName='" + displayName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", loginTime='" + loginTime + '\'' +
                '}';
    }

    public InviteUserEntity(String uid, String displayName, String photoUrl, long loginTime) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.loginTime = loginTime;
    }
}
