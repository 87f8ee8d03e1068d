/*
 * Pairs a sig string with a userId; both stay null until their setters are called, and nothing
 * checks their values.
 */
package com.telmeria.android.entity;

/**
 * 腾讯记录对象
 *
 */
public class TxUserSignBean {
    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String sig;
    private String userId;
}
