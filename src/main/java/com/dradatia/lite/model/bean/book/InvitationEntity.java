/*
 * Holds an invitation count and a boolean status, both at Java defaults (0 and false) until set.
 */
package com.dradatia.lite.model.bean.book;

public class InvitationEntity {
    private int num;
    private boolean status;

    public int getNum() {
        return num;
    }

    public boolean isStatus() {
        return status;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
