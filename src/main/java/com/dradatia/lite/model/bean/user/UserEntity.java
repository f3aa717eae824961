/*
 * Serializable data holder for a user profile: ids, display name, email, token, photo URL, and the
 * user's invites kept both as a count and as a list of InviteUserEntity. Fields start as null or
 * zero and are filled through the setters; the two-argument constructor sets only the invite count
 * and the uid.
 */
package com.dradatia.lite.model.bean.user;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Serializable {
    /**
     * Stored apart from inviteUserList, and nothing in this class keeps it equal to the list's
     * size.
     */
    private int inviteNum;
    private String uid;
    private String bibleId;
    private String displayName;
    private String email;
    private String token;
    private List<InviteUserEntity> inviteUserList;
    private String photoUrl;

    public UserEntity() {
    }

    public String getBibleId() {
        return bibleId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    /**
     * Returns the stored list reference itself, or null if it was never set, so a caller that
     * changes the list changes this object too.
     */
    public List<InviteUserEntity> getInviteUserList() {
        return inviteUserList;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public void setBibleId(String bibleId) {
        this.bibleId = bibleId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public void setInviteUserList(List<InviteUserEntity> inviteUserList) {
        this.inviteUserList = inviteUserList;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Leaves the token out of the output; the invite list prints through the list's own
        // toString, which for standard lists calls InviteUserEntity.toString on each element.
        return "UserEntity{" +
                "inviteNum=" + inviteNum +
                ", uid='" + uid + '\'' +
                ", bibleId='" + bibleId + '\'' +
                ", displayName='" + displayName + '\'' +
                ", email='" + email + '\'' +
                ", inviteUserList='" + inviteUserList + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                '}';
    }

    public UserEntity(int inviteNum, String uid) {
        this.inviteNum = inviteNum;
        this.uid = uid;
    }
}
