/*
 * Carries one item of a sync reply as Gson reads it: the local n_id it refers to, the server_id
 * the server gave it, its new n_state and a success flag. Keys absent from the JSON leave the ints
 * at 0 and success false.
 */
package com.dradatia.lite.data;

import com.google.gson.annotations.SerializedName;

public class SyncResultData {


    @SerializedName("n_id")
    private int mNId;

    @SerializedName("server_id")
    private int mServerId;

    @SerializedName("n_state")
    private int mState;

    @SerializedName("success")
    private boolean mSuccess;

    public int getNId() {
        return mNId;
    }

    public int getServerId() {
        return mServerId;
    }

    public int getState() {
        return mState;
    }

    public boolean isSuccess() {
        return mSuccess;
    }

    public void setNId(int mNId) {
        this.mNId = mNId;
    }

    public void setServerId(int mServerId) {
        this.mServerId = mServerId;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public void setSuccess(boolean mSuccess) {
        this.mSuccess = mSuccess;
    }
}
