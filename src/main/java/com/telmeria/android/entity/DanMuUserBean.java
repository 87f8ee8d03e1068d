/*
 * Holds a sender's name and phone, with getters only and no setters.
 */
package com.telmeria.android.entity;

/**
 * 弹幕发送者信息
 *
 */
public class DanMuUserBean {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
